// Stand-in for react-native-navigation's NavigationApplication: the React Native application base.
package com.reactnativenavigation;

import android.app.Application;

import com.facebook.react.ReactApplication;

public abstract class NavigationApplication extends Application implements ReactApplication {
}
