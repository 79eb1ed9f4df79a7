/*
 * Titanium module class with an app-creation hook, plus an example method and an example property.
 * Each of these only logs, and the method and getter return a fixed string.
 */
package ti.itemcachelistview;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;

@Kroll.module
public class ItemCacheListViewModule extends KrollModule
{
	// Standard Debugging variables
	private static final String LCAT = "ItemCacheListViewModule";
	private static final boolean DBG = TiConfig.LOGD;
	
	public ItemCacheListViewModule()
	{
		super();
	}
	
	/**
	 * The method is static, so it runs for the application rather than for any module instance.
	 */
	@Kroll.onAppCreate
	public static void onAppCreate(TiApplication app)
	{
		Log.d(LCAT, "inside onAppCreate");
	}
	
	// Methods
	@Kroll.method
	public String example()
	{
		Log.d(LCAT, "example called");
		return "hello world";
	}
	
	// Properties
	@Kroll.getProperty
	public String getExampleProp()
	{
		Log.d(LCAT, "get example property");
		return "hello world";
	}
	
	/**
	 * The value is only logged and not stored, so getExampleProp keeps returning the same fixed
	 * string.
	 */
	@Kroll.setProperty
	public void setExampleProp(String value)
	{
		Log.d(LCAT, "set example property: " + value);
	}
}
