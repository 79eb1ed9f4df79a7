/*
 * Holds one ad's configuration, filled from a Titanium property dictionary, and turns it into a
 * Google publisher ad request. mergeProperties copies onto an existing instance only the keys
 * present in the dictionary. It converts targeting values to strings, a location map into a
 * Location, color strings into bare hex and size maps into AdSize objects. buildPublisherAdRequest
 * then adds the location and test devices, plus an extras bundle of colors and targeting pairs
 * from getAdRequestBundle when that bundle is not empty.
 */
package ti.dfp;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import java.util.Map;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.common.Log;

public class AdProperties {
	private static final String TAG = "AdProperties";
	private static String PROPERTY_COLOR_BG = "adBackgroundColor";
	private static String PROPERTY_COLOR_BG_TOP = "backgroundTopColor";
	private static String PROPERTY_COLOR_BORDER = "borderColor";
	private static String PROPERTY_COLOR_TEXT = "textColor";
	private static String PROPERTY_COLOR_LINK = "linkColor";
	private static String PROPERTY_COLOR_URL = "urlColor";

	/**
	 * Shared starting value for forceReloadCounter and adIdentifier; both keep -1 unless the
	 * dictionary supplies a number.
	 */
	public static int FORCE_RELOAD_COUNT_INITIAL_VAL = -1;

	public int propTop = 0;
	public int propLeft = 0;
	public int propRight = 0;
	public String propColorBg = null;
	public String propColorBgTop = null;
	public String propColorBorder = null;
	public String propColorText = null;
	public String propColorLink = null;
	public String propColorUrl = null;
	public AdSize customAdSize = null;
	public String[] testDevices = null;
	public String adUnitId = null;
	public Location location = null;
	public Bundle customTargeting = null;
	public Boolean suppressScroll = false;
	public int adHeight = 0;
	public int adWidth = 0;
	public AdSize[] adSizes = null;
	public int forceReloadCounter = FORCE_RELOAD_COUNT_INITIAL_VAL;
	public int adIdentifier = FORCE_RELOAD_COUNT_INITIAL_VAL;
	
	public static AdProperties adPropertiesFromDict(KrollDict propDict) {
		AdProperties props = new AdProperties();
		return mergeProperties(props, propDict);
	}
	
	/**
	 * Mutates and returns the same props object; absent keys leave earlier values in place, so
	 * merging {adHeight: 50} into an instance keeps its adUnitId and colors.
	 */
	public static AdProperties mergeProperties(AdProperties props, KrollDict d) {
		if (d.containsKey("adUnitId")) {
			Log.d(TAG, "has adUnitId: " + d.getString("adUnitId"));
			props.adUnitId = d.getString("adUnitId");
		}
		if (d.containsKey("adHeight")) {
			Log.d(TAG, "has adHeight: " + d.getInt("adHeight"));
			props.adHeight = d.getInt("adHeight");
		}
		if (d.containsKey("adWidth")) {
			Log.d(TAG, "has adWidth: " + d.getInt("adWidth"));
			props.adWidth = d.getInt("adWidth");
		}
		if (d.containsKey("testDevices")) {
			Log.d(TAG, "has test devices");
			props.testDevices = d.getStringArray("testDevices");
		}
		if (d.containsKey("suppressScroll")) {
			Log.d(TAG, "has suppressScroll param: " + d.getBoolean("suppressScroll"));
			props.suppressScroll = d.getBoolean("suppressScroll");
		}
		if (d.containsKey("customTargeting")) {
			KrollDict targetingDict = d.getKrollDict("customTargeting");
			Bundle targeting = new Bundle();
			Log.d(TAG, "has " + targetingDict.size() + " items in customTargeting dictionary:");
			
			for(Map.Entry<String, Object> entry : targetingDict.entrySet()) {
				Log.d(TAG, " - " + entry.getKey() + " => " + entry.getValue());
				// Each value is stored as its toString() text, so a number 3 becomes the string
				// "3".
				targeting.putString(entry.getKey(), entry.getValue().toString());
			}
			
			props.customTargeting = targeting;
		}
		if (d.containsKey("location")) {
			KrollDict locationDict = d.getKrollDict("location");
			// The provider name is empty; latitude, longitude and accuracy are all read from the
			// nested dictionary.
			Location loc = new Location("");
			loc.setLatitude(locationDict.getDouble("latitude"));
			loc.setLongitude(locationDict.getDouble("longitude"));
			// Location accuracy is a float, so the double from the dictionary is narrowed.
			loc.setAccuracy(locationDict.getDouble("accuracy").floatValue());
			
			Log.d(TAG, "has location:");
			Log.d(TAG, "  - latitude:  " + locationDict.getDouble("latitude").toString());
			Log.d(TAG, "  - longitude: " + locationDict.getDouble("longitude").toString());
			Log.d(TAG, "  - accuracy:  " + locationDict.getDouble("accuracy").toString());
			
			props.location = loc;
		}
		
		// Process color properties
		if (d.containsKey(PROPERTY_COLOR_BG)) {
			Log.d(TAG, "has PROPERTY_COLOR_BG: " + d.getString(PROPERTY_COLOR_BG));
			props.propColorBg = convertColorProp(d.getString(PROPERTY_COLOR_BG));
		}
		if (d.containsKey(PROPERTY_COLOR_BG_TOP)) {
			Log.d(TAG, "has PROPERTY_COLOR_BG_TOP: " + d.getString(PROPERTY_COLOR_BG_TOP));
			props.propColorBgTop = convertColorProp(d.getString(PROPERTY_COLOR_BG_TOP));
		}
		if (d.containsKey(PROPERTY_COLOR_BORDER)) {
			Log.d(TAG, "has PROPERTY_COLOR_BORDER: " + d.getString(PROPERTY_COLOR_BORDER));
			props.propColorBorder = convertColorProp(d.getString(PROPERTY_COLOR_BORDER));
		}
		if (d.containsKey(PROPERTY_COLOR_TEXT)) {
			Log.d(TAG, "has PROPERTY_COLOR_TEXT: " + d.getString(PROPERTY_COLOR_TEXT));
			props.propColorText = convertColorProp(d.getString(PROPERTY_COLOR_TEXT));
		}
		if (d.containsKey(PROPERTY_COLOR_LINK)) {
			Log.d(TAG, "has PROPERTY_COLOR_LINK: " + d.getString(PROPERTY_COLOR_LINK));
			props.propColorLink = convertColorProp(d.getString(PROPERTY_COLOR_LINK));
		}
		if (d.containsKey(PROPERTY_COLOR_URL)) {
			Log.d(TAG, "has PROPERTY_COLOR_URL: " + d.getString(PROPERTY_COLOR_URL));
			props.propColorUrl = convertColorProp(d.getString(PROPERTY_COLOR_URL));
		}
		
		if(d.containsKey("adSizes")) {
			Log.d(TAG, "has adSizes:");
			// Expects an array whose elements are maps holding integer width and height entries.
			Object[] sizes = (Object[])d.get("adSizes");
			props.adSizes = new AdSize[sizes.length];
			
			for(int i=0; i<sizes.length; i++) {
				Map<String,Integer> dict = (Map<String,Integer>)sizes[i];
				Log.d(TAG, sizes[i]+"");
				// For example {width: 320, height: 50} becomes new AdSize(320, 50), kept in the
				// same order as the input array.
				props.adSizes[i] = new AdSize(dict.get("width").intValue(), dict.get("height").intValue());
			}
		}
		
		if(d.containsKey("forceReloadCounter")) {
			props.forceReloadCounter = d.getInt("forceReloadCounter");
		}


		if(d.containsKey("adIdentifier")) {
			props.adIdentifier = d.getInt("adIdentifier");
		}
		
		return props;
	}

	/*
	 * Returns a bundle of $extras to apply to this ad request.
	 */
	public Bundle getAdRequestBundle() {
		Bundle extras = new Bundle();
		if (propColorBg != null)
			extras.putString("color_bg", propColorBg);
		if (propColorBgTop != null)
			extras.putString("color_bg_top", propColorBgTop);
		if (propColorBorder != null)
			extras.putString("color_border", propColorBorder);
		if (propColorText != null)
			extras.putString("color_text", propColorText);
		if (propColorLink != null)
			extras.putString("color_link", propColorLink);
		if (propColorUrl != null)
			extras.putString("color_url", propColorUrl);
		// Targeting pairs are added after the colors, so a targeting key such as color_bg would
		// replace the color value.
		if(customTargeting != null) {
			for (String key : customTargeting.keySet()) {
				extras.putString(key, customTargeting.get(key).toString());
			}
		}
		return extras;
	}
	
	public PublisherAdRequest buildPublisherAdRequest() {
		// A fresh builder per call, so each request reflects the current field values.
		PublisherAdRequest.Builder adRequestBuilder = new PublisherAdRequest.Builder();
		
		// Add location
		if (location != null) {
			adRequestBuilder.setLocation(location);
		}
		
		Log.d(TAG, "requestAd()  Ad Unit: " + adUnitId);
		
		// Add test devices
		if(testDevices != null) {
			for (String testDevice: testDevices) {
				adRequestBuilder.addTestDevice(testDevice);
			}
		}

		// Build ad properties extras / custom params
		Bundle extras = getAdRequestBundle();
		// No network extras are attached when neither colors nor targeting were set.
		if (extras.size() > 0) {
			Log.d(TAG, "extras.size() > 0 -- set ad properties");
			adRequestBuilder.addNetworkExtras(new AdMobExtras(extras));
		}
		
		return adRequestBuilder.build();
	}

	/**
	 * Every # is removed and the exact lowercase words white and black become hex: "#FF8800" gives
	 * "FF8800" and "#white" gives "FFFFFF", while "White" is returned unchanged.
	 */
	private static String convertColorProp(String colorProperty) {
		// Remove any # marks
		String colorHex = colorProperty.replace("#", "");
		
		if (colorHex.equals("white"))
			colorHex = "FFFFFF";
		if (colorHex.equals("black"))
			colorHex = "000000";
		
		return colorHex;
	}
	
}
