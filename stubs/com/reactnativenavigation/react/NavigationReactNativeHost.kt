// Stand-in for react-native-navigation's NavigationReactNativeHost: the React Native host of a
// navigation application, with its architecture and engine settings.
package com.reactnativenavigation.react

import com.facebook.react.ReactNativeHost
import com.reactnativenavigation.NavigationApplication

abstract class NavigationReactNativeHost(application: NavigationApplication) : ReactNativeHost(application) {
  open val isNewArchEnabled: Boolean
    get() = false

  open val isHermesEnabled: Boolean
    get() = false
}
