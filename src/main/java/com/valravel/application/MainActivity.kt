/*
 * Startup activity for a React Native Navigation app. onCreate shows the system splash screen,
 * keeps the first frame from drawing for about a second, registers Outbrain with a key from string
 * resources and allows right-to-left layout. Every configuration change is passed on to other
 * components as a broadcast intent.
 */
package com.valravel.application

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.facebook.react.modules.i18nmanager.I18nUtil
import com.outbrain.OBSDK.Outbrain
import com.outbrain.OBSDK.OutbrainException
import com.reactnativenavigation.NavigationActivity

class MainActivity : NavigationActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {

    // The AndroidX splash screen must be installed before super.onCreate so it takes over the
    // launch theme.
    installSplashScreen()
    super.onCreate(savedInstanceState)
    val content: View = findViewById(android.R.id.content)
    val startTime = System.currentTimeMillis()
    content.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
      override fun onPreDraw(): Boolean {
        // Returning false cancels the pending draw, so the splash stays up until more than 1000 ms
        // have passed since onCreate; after that the listener removes itself and lets drawing
        // continue.
        if (System.currentTimeMillis() - startTime > 1000) {
          content.viewTreeObserver.removeOnPreDrawListener(this)
          return true
        }
        return false
      }
    })
    try{
      Outbrain.register(applicationContext, resources.getString(R.string.outbrain_key))

    } catch (e:OutbrainException){
        // not able to register with outbrain...
    }
    I18nUtil.getInstance().allowRTL(applicationContext, true)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // The action is the plain string "onConfigurationChanged"; receivers must use exactly this
    // string.
    val intent = Intent("onConfigurationChanged")
    intent.putExtra("newConfig", newConfig)
    this.sendBroadcast(intent)
  }
}
