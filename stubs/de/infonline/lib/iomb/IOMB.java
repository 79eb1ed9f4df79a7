// Stand-in for the INFOnline IOMB SDK's entry point: creates a measurement that hands each event
// on to logcat.
package de.infonline.lib.iomb;

import android.util.Log;

import de.infonline.lib.iomb.measurements.Measurement;
import de.infonline.lib.iomb.measurements.iomb.IOMBSetup;

public final class IOMB {
	private static final String TAG = "IOMB";

	public static Measurement createBlocking(IOMBSetup setup) {
		Log.i(TAG, "measurement created: offer " + setup.offerIdentifier + " at " + setup.baseUrl);
		return event -> Log.i(TAG, "sent to " + setup.offerIdentifier + ": " + event);
	}
}
