/*
 * Application object that loads native libraries, optionally starts INFONLINE audience
 * measurement, lazily creates the React Native host, hands out one shared Piano client and tracks
 * live activities. onCreate stores itself in the companion's instance, so code reading instance
 * must run after onCreate. Measurement is set up only when the szm offer id resource is non-empty;
 * otherwise IOMB_SESSION stays null.
 */
package com.valravel.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.facebook.react.ReactNativeHost
import com.facebook.soloader.SoLoader
import com.reactnativenavigation.NavigationApplication
import com.reactnativenavigation.react.NavigationReactNativeHost
import de.infonline.lib.IOLSession
import de.infonline.lib.IOLSessionPrivacySetting
import de.infonline.lib.IOLSessionType
import de.infonline.lib.iomb.IOMB
import de.infonline.lib.iomb.measurements.Measurement
import de.infonline.lib.iomb.measurements.iomb.IOMBSetup
import io.piano.android.api.PianoClient
import io.piano.android.composer.Composer

class MainApplication : NavigationApplication(), Application.ActivityLifecycleCallbacks {
  private val activitiesCache: ArrayList<Activity> = arrayListOf()

  /**
   * Built on the first getReactNativeHost call rather than at construction.
   */
  private val mReactNativeHost: NavigationReactNativeHost by lazy {
    MainReactNativeHost(this)
  }

  public override fun getReactNativeHost(): ReactNativeHost {
    return mReactNativeHost
  }

  override fun onCreate() {

    super.onCreate()
    SoLoader.init(this, false)

    val szmOfferId = resources.getString(R.string.szm_offer_id)
    val szmUrl = resources.getString(R.string.szm_url)

    // An empty offer id skips both the SZM session and the IOMB setup, leaving IOMB_SESSION null.
    if (szmOfferId.isNotEmpty()) {
      val szmSession = IOLSession.getSessionForType(IOLSessionType.SZM)
      szmSession.initIOLSession(this,
        szmOfferId, false, IOLSessionPrivacySetting.LIN
      )

      // set up INFONLINE measurement session
      IOMB_SESSION = IOMB.createBlocking(
        IOMBSetup(
          szmUrl,
          szmOfferId,
          null,
          null,
          false
        )
      )

    }


    instance = this
    registerActivityLifecycleCallbacks(this)
  }

  /**
   * The first call creates the client and initialises Composer, passing endpoint for both Composer
   * endpoint arguments. Later calls ignore their arguments and return the existing client.
   */
  fun dequeuePianoClient(aid: String, endpoint: String): PianoClient {
    if (pianoClient == null) {
      pianoClient = PianoClient(endpoint)
      Composer.init(this, aid, Composer.Endpoint(endpoint, endpoint))
    }
    return pianoClient!!
  }

  companion object {
    /**
     * lateinit: reading it before onCreate has run throws.
     */
    lateinit var instance: MainApplication
    private var pianoClient: PianoClient? = null
    var IOMB_SESSION: Measurement? = null
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    // Paired with the removal in onActivityDestroyed, so the list holds activities that are
    // created and not yet destroyed.
    activitiesCache.add(activity);
  }

  override fun onActivityStarted(activity: Activity) {

  }

  override fun onActivityResumed(activity: Activity) {

  }

  override fun onActivityPaused(activity: Activity) {

  }

  override fun onActivityStopped(activity: Activity) {

  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

  }

  override fun onActivityDestroyed(activity: Activity) {
    activitiesCache.remove(activity);
  }
}
