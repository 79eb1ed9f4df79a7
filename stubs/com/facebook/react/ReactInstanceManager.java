// Stand-in for React Native's ReactInstanceManager. No JavaScript engine runs here: building the
// instance creates every package's native modules and view managers once, with one context, and
// keeps them by name, so that a caller reaches them as JavaScript would.
package com.facebook.react;

import android.util.Log;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ReactInstanceManager {
  private static final String TAG = "ReactInstanceManager";
  private final ReactNativeHost mHost;
  private final Map<String, ViewManager> mViewManagers = new LinkedHashMap<>();
  private ReactApplicationContext mCurrentReactContext;

  ReactInstanceManager(ReactNativeHost host) {
    mHost = host;
  }

  public void createReactContextInBackground() {
    if (mCurrentReactContext != null) {
      return;
    }
    ReactApplicationContext reactContext = new ReactApplicationContext(mHost.getApplication());
    for (ReactPackage reactPackage : mHost.getPackages()) {
      for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
        reactContext.addNativeModule(module);
      }
      for (ViewManager viewManager : reactPackage.createViewManagers(reactContext)) {
        mViewManagers.put(viewManager.getName(), viewManager);
      }
    }
    mCurrentReactContext = reactContext;
    Log.i(TAG, "JS main module " + mHost.getJSMainModuleName()
        + ", developer support " + mHost.getUseDeveloperSupport());
  }

  public ReactContext getCurrentReactContext() {
    return mCurrentReactContext;
  }

  public ViewManager createViewManager(String viewManagerName) {
    return mViewManagers.get(viewManagerName);
  }

  public Set<String> getViewManagerNames() {
    return mViewManagers.keySet();
  }
}
