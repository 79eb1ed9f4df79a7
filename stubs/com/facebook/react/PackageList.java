// Stand-in for React Native's autolinking output. Autolinking reads package.json, and there is none
// here, so it lists no package.
package com.facebook.react;

import java.util.ArrayList;

public class PackageList {
  public PackageList(ReactNativeHost reactNativeHost) {
  }

  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>();
  }
}
