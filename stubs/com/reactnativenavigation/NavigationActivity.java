// Stand-in for react-native-navigation's NavigationActivity: shows the navigator's root layout and
// starts the React instance of the application's host.
package com.reactnativenavigation;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.facebook.react.ReactApplication;

public class NavigationActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(new FrameLayout(this));
    ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager().createReactContextInBackground();
  }
}
