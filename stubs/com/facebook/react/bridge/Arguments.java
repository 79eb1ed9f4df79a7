// Stand-in for React Native's Arguments: creates the maps that native code sends to JavaScript.
package com.facebook.react.bridge;

import java.util.LinkedHashMap;

public class Arguments {
  public static WritableMap createMap() {
    return new JavaOnlyMap();
  }

  private static class JavaOnlyMap extends LinkedHashMap<String, Object> implements WritableMap {
    @Override
    public void putString(String key, String value) {
      put(key, value);
    }
  }
}
