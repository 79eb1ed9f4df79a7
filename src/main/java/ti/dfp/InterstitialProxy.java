/*
 * Exposes a Titanium proxy that loads a Google publisher interstitial and shows it as soon as it
 * loads. requestAd moves to the main thread and creates a new interstitial for the current
 * activity with the configured ad unit. It attaches a listener that turns SDK callbacks into
 * Titanium events, then starts loading. The canShowAd flag lets abortAd suppress display of the
 * next ad that arrives.
 */
package ti.dfp;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.TiMessenger;
import org.appcelerator.titanium.TiApplication;

@Kroll.proxy(creatableInModule = DfpModule.class)
public class InterstitialProxy extends KrollProxy
{
	
	PublisherInterstitialAd mInterstitialAd;
	AdProperties adProperties;

	/**
	 * Set false by abortAd; each listener callback sets it true again, so an abort only holds
	 * until the next callback.
	 */
	public boolean canShowAd = true;
	
	@Override
	public void handleCreationDict(KrollDict d) {
		adProperties = AdProperties.adPropertiesFromDict(d);
		
	}
	
	@Kroll.method
	public void abortAd() {
		canShowAd = false;
	}
	
	@Kroll.method
	public void requestAd() {
		// Ad creation and loading run on the main thread rather than the calling thread.
		TiMessenger.postOnMain(new Runnable() {
			@Override
			public void run() {
				createAndRequestAd();
			}
		});
	}
	
	private void showInterstitial() {
		TiMessenger.postOnMain(new Runnable() {
			@Override
			public void run() {
				// Posted to the main thread, like the request itself.
				mInterstitialAd.show();
			}
		});
	}
	
	private void createAndRequestAd() {
		// Each request builds a new interstitial and replaces the previous one held in
		// mInterstitialAd.
		mInterstitialAd = new PublisherInterstitialAd(TiApplication.getAppCurrentActivity());
		mInterstitialAd.setAdUnitId(adProperties.adUnitId);
		
		mInterstitialAd.setAdListener(new AdListener() {
			private KrollDict getEventObject() {
				KrollDict eventObj = new KrollDict();
				eventObj.put("adUnitId", mInterstitialAd.getAdUnitId());
				return eventObj;
			}
			
			private String errorCodeToString(int errorCode) {
				String error;
				// Unrecognised codes fall through to "Unknown error".
				switch(errorCode) {
					case AdRequest.ERROR_CODE_INTERNAL_ERROR:
						error = "Internal error";
					break;
					case AdRequest.ERROR_CODE_INVALID_REQUEST:
						error = "The ad request was invalid";
					break;
					case AdRequest.ERROR_CODE_NETWORK_ERROR:
						error = "The ad request was unsuccessful due to network connectivity";
					break;
					case AdRequest.ERROR_CODE_NO_FILL:
						error = "The ad request was successful, but no ad was returned";
					break;
					default:
						error = "Unknown error";
					break;
				}
				return error;
			}
			
			@Override
			public void onAdClosed() {
				fireEvent("interstitialDidDismissScreen", getEventObject());
				canShowAd = true;
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				KrollDict eventObj = getEventObject();
				eventObj.put("error", errorCodeToString(errorCode));
				fireEvent("interstitialDidFailToReceiveAd", eventObj);
				canShowAd = true;
			}

			@Override
			public void onAdLeftApplication() {
				fireEvent("interstitialWillLeaveApplication", getEventObject());
				canShowAd = true;
			}

			@Override
			public void onAdLoaded() {
				// When aborted, the loaded ad is neither shown nor reported with
				// interstitialDidReceiveAd.
				if (canShowAd) {
					showInterstitial();
					fireEvent("interstitialDidReceiveAd", getEventObject());
				}
				canShowAd = true;
			}

			@Override
			public void onAdOpened() {
				fireEvent("interstitialWillPresentScreen", getEventObject());
				canShowAd = true;
			}
		
		});
		// Load the interstitial ad.
		requestNewInterstitial();
		
	}
	
    private void requestNewInterstitial() {
    	mInterstitialAd.loadAd(adProperties.buildPublisherAdRequest());
    }
	

}
