// Stand-in for React Native's ReactContext. The JavaScript side is a stand-in too: every call on a
// JavaScriptModule is written to logcat under JS_TAG.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ReactContext extends ContextWrapper {
  public static final String JS_TAG = "ReactNativeJS";
  private final Map<String, NativeModule> mNativeModules = new LinkedHashMap<>();

  public ReactContext(Context base) {
    super(base);
  }

  public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
    return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
        (proxy, method, args) -> {
          Log.i(JS_TAG, jsInterface.getSimpleName() + "." + method.getName() + " " + Arrays.toString(args));
          // Every call returns null and runs no JavaScript here. React Native instead passes the
          // call across its bridge to JavaScript.
          return null;
        }));
  }

  public void addNativeModule(NativeModule module) {
    mNativeModules.put(module.getName(), module);
  }

  public NativeModule getNativeModule(String moduleName) {
    return mNativeModules.get(moduleName);
  }

  public Set<String> getNativeModuleNames() {
    return mNativeModules.keySet();
  }
}
