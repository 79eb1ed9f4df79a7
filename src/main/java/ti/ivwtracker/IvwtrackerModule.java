/*
 * Exposes an IOLSession-based event tracker to Titanium JavaScript. onAppCreate reads the offer id
 * and the enable and debug switches from app properties. It stores them in static fields that
 * every module instance shares, and initialises the session only when tracking is enabled.
 * Tracking stays off until optIn starts a session; after that, track queues events, submit sends
 * them, and optOut ends the session. Activity start and stop are forwarded to the session, pause
 * and destroy trigger a submit, and all of these only act while ivwEnabled and isTracking are both
 * true.
 */
package ti.ivwtracker;

import android.app.Activity;

import de.infonline.lib.IOLEventType;
import de.infonline.lib.IOLSession;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.util.TiConvert;

@Kroll.module(name = "IvwtrackerModule", id = "ti.ivwtracker")
public class IvwtrackerModule extends KrollModule {

	private static final String LCAT    = "IvwtrackerModule";
	private static final boolean  DBG   = TiConfig.LOGD;

	/**
	 * These are static and are read through this in the instance methods, so every module instance
	 * sees the configuration and opt-in state set here; before onAppCreate runs, offerId is empty
	 * and ivwEnabled is false.
	 */
	private static String offerId = "";
	private static boolean ivwEnabled = false;
	/**
	 * Set by optIn and cleared by optOut; it gates track, submit and the activity callbacks, while
	 * optIn itself requires it to be false.
	 */
	private static boolean isTracking = false;
	private static boolean debugEnabled = false;

	/**
	 * Each constant is the enum ordinal, so JavaScript passes plain integers that intToEventType
	 * maps back with IOLEventType.values()[n]; the numbers follow the library's enum order, not
	 * the order of this list.
	 */
	@Kroll.constant public static final int AdvertisementOpen         	= IOLEventType.AdvertisementOpen.ordinal();
    @Kroll.constant public static final int AudioNext                 	= IOLEventType.AudioNext.ordinal();
    @Kroll.constant public static final int AudioPause                	= IOLEventType.AudioPause.ordinal();
    @Kroll.constant public static final int AudioPlay                 	= IOLEventType.AudioPlay.ordinal();
    @Kroll.constant public static final int AudioPrevious             	= IOLEventType.AudioPrevious.ordinal();
    @Kroll.constant public static final int AudioReplay               	= IOLEventType.AudioReplay.ordinal();
    @Kroll.constant public static final int AudioSeekBack             	= IOLEventType.AudioSeekBack.ordinal();
    @Kroll.constant public static final int AudioSeekForward          	= IOLEventType.AudioSeekForward.ordinal();
    @Kroll.constant public static final int AudioStop                 	= IOLEventType.AudioStop.ordinal();
    @Kroll.constant public static final int BackgroundTaskEnd         	= IOLEventType.BackgroundTaskEnd.ordinal();
    @Kroll.constant public static final int BackgroundTaskStart       	= IOLEventType.BackgroundTaskStart.ordinal();
    @Kroll.constant public static final int DataCancelled             	= IOLEventType.DataCancelled.ordinal();
    @Kroll.constant public static final int DataFailed                	= IOLEventType.DataFailed.ordinal();
    @Kroll.constant public static final int DataRefresh               	= IOLEventType.DataRefresh.ordinal();
    @Kroll.constant public static final int DataSucceeded             	= IOLEventType.DataSucceeded.ordinal();
    @Kroll.constant public static final int DeviceOrientationChanged  	= IOLEventType.DeviceOrientationChanged.ordinal();
    @Kroll.constant public static final int DocumentClose             	= IOLEventType.DocumentClose.ordinal();
    @Kroll.constant public static final int DocumentEdit              	= IOLEventType.DocumentEdit.ordinal();
    @Kroll.constant public static final int DocumentOpen              	= IOLEventType.DocumentOpen.ordinal();
    @Kroll.constant public static final int DownloadCancelled         	= IOLEventType.DownloadCancelled.ordinal();
    @Kroll.constant public static final int DownloadFailed            	= IOLEventType.DownloadFailed.ordinal();
    @Kroll.constant public static final int DownloadStart              	= IOLEventType.DownloadStart.ordinal();
    @Kroll.constant public static final int DownloadSucceeded         	= IOLEventType.DownloadSucceeded.ordinal();
    @Kroll.constant public static final int GameAction                	= IOLEventType.GameAction.ordinal();
    @Kroll.constant public static final int GameFinished              	= IOLEventType.GameFinished.ordinal();
    @Kroll.constant public static final int GameLost                  	= IOLEventType.GameLost.ordinal();
    @Kroll.constant public static final int GameNewAchievement        	= IOLEventType.GameNewAchievement.ordinal();
    @Kroll.constant public static final int GameNewHighscore          	= IOLEventType.GameNewHighscore.ordinal();
    @Kroll.constant public static final int GameStarted               	= IOLEventType.GameStarted.ordinal();
    @Kroll.constant public static final int GameWon                   	= IOLEventType.GameWon.ordinal();
    @Kroll.constant public static final int HardwareButtonPushed      	= IOLEventType.HardwareButtonPushed.ordinal();
    @Kroll.constant public static final int IAPCancelled               	= IOLEventType.IAPCancelled.ordinal();
    @Kroll.constant public static final int IAPFinished                	= IOLEventType.IAPFinished.ordinal();
    @Kroll.constant public static final int IAPStarted                 	= IOLEventType.IAPStarted.ordinal();
    @Kroll.constant public static final int LoginFailed                 = IOLEventType.LoginFailed.ordinal();
    @Kroll.constant public static final int LoginLogout                = IOLEventType.LoginLogout.ordinal();
    @Kroll.constant public static final int LoginSucceeded           	= IOLEventType.LoginSucceeded.ordinal();
    @Kroll.constant public static final int OpenAppMaps               	= IOLEventType.OpenAppMaps.ordinal();
    @Kroll.constant public static final int OpenAppOther              	= IOLEventType.OpenAppOther.ordinal();
    @Kroll.constant public static final int PushReceived              	= IOLEventType.PushReceived.ordinal();
    @Kroll.constant public static final int UploadCancelled           	= IOLEventType.UploadCancelled.ordinal();
    @Kroll.constant public static final int UploadFailed              	= IOLEventType.UploadFailed.ordinal();
    @Kroll.constant public static final int UploadStart               	= IOLEventType.UploadStart.ordinal();
    @Kroll.constant public static final int UploadSucceeded           	= IOLEventType.UploadSucceeded.ordinal();
    @Kroll.constant public static final int VideoNext                 	= IOLEventType.VideoNext.ordinal();
    @Kroll.constant public static final int VideoPause                	= IOLEventType.VideoPause.ordinal();
    @Kroll.constant public static final int VideoPlay                 	= IOLEventType.VideoPlay.ordinal();
    @Kroll.constant public static final int VideoPrevious             	= IOLEventType.VideoPrevious.ordinal();
    @Kroll.constant public static final int VideoReplay               	= IOLEventType.VideoReplay.ordinal();
    @Kroll.constant public static final int VideoSeekBack             	= IOLEventType.VideoSeekBack.ordinal();
    @Kroll.constant public static final int VideoSeekForward          	= IOLEventType.VideoSeekForward.ordinal();
    @Kroll.constant public static final int VideoStop                 	= IOLEventType.VideoStop.ordinal();
    @Kroll.constant public static final int ViewAppeared              	= IOLEventType.ViewAppeared.ordinal();
    @Kroll.constant public static final int ViewDisappeared           	= IOLEventType.ViewDisappeared.ordinal();
    @Kroll.constant public static final int ViewRefreshed             	= IOLEventType.ViewRefreshed.ordinal();

	/**
	 * Activity life cycle methods
	 */

	public static void onAppCreate(TiApplication app) {
		Log.d(LCAT, "inside onAppCreate");
		// The tracker-suffixed property is tried first with a null default to detect its absence;
		// the fallback uses an empty-string default, so offerId is never null after this.
		offerId = TiApplication.getInstance().getAppProperties().getString("IVW_OFFER_ID_ANDROID_TRACKER", null);
		if(offerId == null){
			// fall back to the property without the tracker suffix
			offerId = TiApplication.getInstance().getAppProperties().getString("IVW_OFFER_ID_ANDROID", "");
		}
		// An empty offerId always disables tracking. With offerId "abc" and neither property set,
		// the first check gives false, and the second falls back to IVW_ENABLED's default of true,
		// so tracking is enabled.
		ivwEnabled = offerId.length() > 0 && TiApplication.getInstance().getAppProperties().getBool("IVW_ENABLED_TRACKER", false);
		if(!ivwEnabled){
			ivwEnabled = offerId.length() > 0 && TiApplication.getInstance().getAppProperties().getBool("IVW_ENABLED", true);
		}
		if(ivwEnabled){
			// Debug output follows the same two-property fallback, but both properties default to
			// false; it is only read when tracking is enabled.
			debugEnabled = TiApplication.getInstance().getAppProperties().getBool("IVW_DEBUG_ENABLED_TRACKER", false);
			if(!debugEnabled){
				debugEnabled = TiApplication.getInstance().getAppProperties().getBool("IVW_DEBUG_ENABLED", false);
			}
			log("initialising IVW tracker session");
			logConfig();
			// This must happen before optIn can usefully call startSession, and the debug flag is
			// passed through to the session.
			IOLSession.initIOLSession(app, offerId, debugEnabled);
		}else{
			// On this branch debugEnabled was not read, so logConfig prints nothing unless an
			// earlier call set it; only this line reaches the log.
			Log.d(LCAT, "IVW tracker not enabled");
			logConfig();
		}
	}

	private static void log(String msg){
		// Output is suppressed unless debugEnabled is true, unlike the direct Log.d calls in
		// onAppCreate.
		if(debugEnabled){
			Log.d(LCAT, msg);
		}
	}
	private static void logConfig(){
		log("offerId: " + offerId);
		log("enabled: " + ivwEnabled);
	}

	@Override
	public void onStart(Activity activity) {
		super.onStart(activity);
		// The session is told about activity start only after opt-in; super runs first here,
		// whereas onStop notifies the session before calling super.
		if (this.ivwEnabled && this.isTracking) {
			IOLSession.onActivityStart();
		}
	}

	@Override
	public void onStop(Activity activity) {
		if (this.ivwEnabled && this.isTracking) {
			IOLSession.onActivityStop();
		}
		super.onStop(activity);
	}

	@Override
	public void onPause(Activity activity) {
		// Queued events are flushed before the activity pauses; submit checks the flags itself and
		// catches send errors, so this cannot throw out of the lifecycle callback.
		submit();
		super.onPause(activity);
	}

	@Override
	public void onResume(Activity activity) {
		super.onResume(activity);
	}

	@Override
	public void onDestroy(Activity activity) {
		// Destroy flushes the same way as pause, so events queued after the last pause are still
		// sent.
		submit();
		super.onDestroy(activity);
	}

	@Kroll.method
	public void optIn() {
		// The guard makes repeated optIn calls no-ops and prevents a session start when
		// onAppCreate left tracking disabled.
		if (this.ivwEnabled && (!this.isTracking)) {
			IOLSession.startSession();
			this.isTracking = true;
		}
	}

	@Kroll.method
	public void optOut() {
		// Only a running session is terminated; calling optOut twice, or before optIn, does
		// nothing.
		if (this.ivwEnabled && this.isTracking) {
			IOLSession.terminateSession();
			this.isTracking = false;
		}
	}

	IOLEventType intToEventType(int eventType) {
		IOLEventType eventTypeEnum = null;
		// Only the upper bound is checked: with N enum values, an input of N throws
		// IllegalArgumentException, while N-1 maps to the last value.
		if (eventType < IOLEventType.values().length) {
			eventTypeEnum = IOLEventType.values()[eventType];
		} else {
			throw new IllegalArgumentException("Invalid event type argument");
		}
		return eventTypeEnum;
	}

	@Kroll.method
	public void track(Object[] args) {
		// When tracking is disabled or not opted in, the call returns silently without inspecting
		// args, so argument errors are only thrown while tracking.
		if (this.ivwEnabled && this.isTracking) {
			if (args.length == 0) {
				throw new IllegalArgumentException("eventType argument is missing");
			}
			Object evtType = args[0];
			if (!(evtType instanceof Number)) {
				throw new IllegalArgumentException("bad type for eventType argument");
			}
			// intValue truncates fractional JavaScript numbers, so 4.9 becomes event ordinal 4.
			Integer eventType = ((Number) evtType).intValue();
			String category = null;
			String comment = null;
			// category and comment are optional positional arguments; when they are omitted, null
			// is passed on to logEvent.
			if (args.length > 1) {
				category = TiConvert.toString(args[1]);
			}
			if (args.length > 2) {
				comment = TiConvert.toString(args[2]);
			}
			IOLEventType iolEventType = intToEventType(eventType);
			// The event is only queued here; it is transmitted by a later submit, whether called
			// explicitly or triggered by onPause or onDestroy.
			IOLSession.logEvent(iolEventType, category, comment);
		}
	}

	@Kroll.method
	public void submit() {
		if (this.ivwEnabled && this.isTracking) {
			// Send failures are logged and swallowed, so callers such as onPause never see an
			// exception, and the exception's details are not logged.
			try {
				IOLSession.sendLoggedEvents();
			} catch (Exception e) {
				Log.e(LCAT, "error sending logged events");
			}
		}
	}

	/**
	 * Being both a property getter and a method, this is readable in JavaScript as isEnabled or
	 * callable as getIsEnabled(); it reports the static value set by onAppCreate.
	 */
	@Kroll.getProperty @Kroll.method
	public Boolean getIsEnabled() {
		return this.ivwEnabled;
	}

	@Kroll.getProperty @Kroll.method
	public Boolean getIsTracking() {
		return this.isTracking;
	}
}
