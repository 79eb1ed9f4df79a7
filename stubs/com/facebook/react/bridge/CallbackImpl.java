// Stand-in for the JavaScript side of a callback: what native code hands back is written to logcat.
package com.facebook.react.bridge;

import android.util.Log;

import java.util.Arrays;

public class CallbackImpl implements Callback {
  private final int mCallbackId;

  public CallbackImpl(int callbackId) {
    mCallbackId = callbackId;
  }

  @Override
  public void invoke(Object... args) {
    Log.i(ReactContext.JS_TAG, "callback " + mCallbackId + " " + Arrays.toString(args));
  }
}
