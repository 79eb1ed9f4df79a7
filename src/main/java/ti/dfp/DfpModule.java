package ti.dfp;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

@Kroll.module
public class DfpModule extends KrollModule
{
	/*
	 * Required
	 * - This is loaded as a library, therefore we have to provide the entry point
	 *   so it can be bootstrapped onAppCreate()
	 */
	private static final String LCAT = "DfpModule";
	
	
	/**
	 * Called by the library loader when the app is created. It only logs.
	 */
	public static void onAppCreate(TiApplication app) {
		Log.d(LCAT, "inside onAppCreate");
	}
	
    public DfpModule()
    {
        super();
        Log.d(LCAT, "module instantiated");
    }

    /*
	 * Public API
	 */
    @Kroll.getProperty @Kroll.method
    public String getEmulatorId() {
    	// Exposed to JavaScript both as a property and as a method. This is the SDK's device id
    	// for emulators, meant to be passed in testDevices.
    	return PublisherAdRequest.DEVICE_ID_EMULATOR;
    }
    
    
}
