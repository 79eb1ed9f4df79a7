/*
 * Configures the React Native runtime. It takes the autolinked package list, appends native
 * packages that cannot be autolinked, names "index" as the JS entry module, disables developer
 * support, and reads the new-architecture and Hermes flags from BuildConfig.
 */
package com.valravel.application

import com.facebook.react.PackageList
import com.facebook.react.ReactPackage
import com.reactnativenavigation.react.NavigationReactNativeHost

class MainReactNativeHost(application: MainApplication) :
    NavigationReactNativeHost(application) {
  override fun getPackages(): MutableList<ReactPackage> {
    // The manual packages below are appended after the autolinked ones, in the order listed.
    val packages: MutableList<ReactPackage> = PackageList(this).packages

    // Packages that cannot be autolinked are added manually here
    packages.add(ImagesProcessorPackage())
    packages.add(OutbrainPackage())
    packages.add(ADProcessorPackage())
    packages.add(RNMSPianoPackage())
    packages.add(RNMSPianoWebViewPackage())
    packages.add(FixedZoomWebViewPackage())
    packages.add(INFOnlineProcessorPackage())
    packages.add(ReviewProcessorPackage())
    packages.add(ChartbeatProcessorPackage())
    packages.add(RestartProcessorPackage())
    return packages
  }

  override fun getJSMainModuleName(): String {
    return "index"
  }

  override fun getUseDeveloperSupport(): Boolean {
    // Fixed to false, so developer support is off in every build type.
    return false
  }

  override val isNewArchEnabled: Boolean = BuildConfig.IS_NEW_ARCHITECTURE_ENABLED

  override val isHermesEnabled: Boolean = BuildConfig.IS_HERMES_ENABLED
}
