/*
 * Boots the Titanium application. It publishes app metadata, installs an asset crypt and builds a
 * V8 runtime, then attaches each bundled native module's bootstrap class to that runtime before
 * initialising the Kroll runtime with it. After that, each module that has an onAppCreate hook
 * gets it invoked reflectively, followed by registration of that module's KrollModuleInfo.
 * Bootstrap and module classes are looked up by name at run time, so a missing or failing one
 * aborts onCreate with a RuntimeException instead of being skipped. The steps run in a fixed
 * order: bootstraps, runtime init, postOnCreate, then hooks and metadata.
 */
package de.dalnoto;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class Formel1DeApplication
	extends
		TiApplication
{
	/**
	 * Log tag for the error line written before each rethrow in onCreate.
	 */
	private static final String TAG = "Formel1DeApplication";

	@Override
	public void onCreate() {
		// Base TiApplication setup runs first; everything below builds on the initialised
		// application object.
		super.onCreate();

		// appInfo is an inherited field; it must be assigned before postAppInfo so that call
		// publishes this app's fixed metadata rather than an unset value.
		appInfo = new Formel1DeAppInfo(this);
		postAppInfo();
		// The asset crypt is installed on KrollAssetHelper before KrollRuntime.init and before any
		// module hook runs, so it is already in place for anything they do with assets.
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		// A single V8Runtime collects every external module below; it is handed to
		// KrollRuntime.init only after all twelve bootstraps are added.
		V8Runtime runtime = new V8Runtime();

		// Bootstrap classes of the bundled native modules are resolved by name
		try {
			// The first argument is the same id later given in this module's KrollModuleInfo; the
			// raw (Class) cast lets the Class<?> from forName be passed where addExternalModule
			// expects a more specific Class type.
			runtime.addExternalModule("ti.android.cachedtableview", (Class) Class.forName("ti.android.cachedtableview.CachedTableViewBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "ti.android.cachedtableview.CachedTableViewBootstrap");
			// Catching Throwable also traps ClassNotFoundException and linkage errors;
			// RuntimeExceptions are rethrown as they are, and anything else, checked exceptions
			// and Errors alike, is wrapped so onCreate needs no throws clause.
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		try {
			runtime.addExternalModule("ti.ivwtracker", (Class) Class.forName("ti.ivwtracker.IvwtrackerBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "ti.ivwtracker.IvwtrackerBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		try {
			runtime.addExternalModule("ti.itemcachelistview", (Class) Class.forName("ti.itemcachelistview.ItemCacheListViewBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "ti.itemcachelistview.ItemCacheListViewBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		try {
			runtime.addExternalModule("com.rkam.swiperefreshlayout", (Class) Class.forName("com.rkam.swiperefreshlayout.SwiperefreshlayoutBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "com.rkam.swiperefreshlayout.SwiperefreshlayoutBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		try {
			// Example: if ti.dfp.DfpBootstrap is absent from the build, forName throws
			// ClassNotFoundException, the log names that class, and the wrapped RuntimeException
			// ends onCreate before KrollRuntime.init, so none of the later modules are registered.
			runtime.addExternalModule("ti.dfp", (Class) Class.forName("ti.dfp.DfpBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "ti.dfp.DfpBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		try {
			runtime.addExternalModule("com.fenvivio.actionbarextras", (Class) Class.forName("com.fenvivio.actionbarextras.ActionbarextrasBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "com.fenvivio.actionbarextras.ActionbarextrasBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		try {
			runtime.addExternalModule("bencoding.android.tools", (Class) Class.forName("bencoding.android.tools.AndroidtoolsBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "bencoding.android.tools.AndroidtoolsBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		try {
			runtime.addExternalModule("ti.ga", (Class) Class.forName("ti.ga.TigaBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "ti.ga.TigaBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		try {
			runtime.addExternalModule("av.imageview", (Class) Class.forName("av.imageview.ImageviewAndroidBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "av.imageview.ImageviewAndroidBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		try {
			runtime.addExternalModule("br.com.arlsoft.pushclient", (Class) Class.forName("br.com.arlsoft.pushclient.PushClientBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "br.com.arlsoft.pushclient.PushClientBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		try {
			// This module and ti.playservices get a bootstrap and metadata but no onAppCreate call
			// below.
			runtime.addExternalModule("info.zalnovia.notificationenabled", (Class) Class.forName("info.zalnovia.notificationenabled.NotificationenabledBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "info.zalnovia.notificationenabled.NotificationenabledBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		try {
			runtime.addExternalModule("ti.playservices", (Class) Class.forName("ti.playservices.PlayServicesBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "ti.playservices.PlayServicesBootstrap");
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}

		// Initialises the Kroll runtime with this application and the V8 runtime carrying all
		// external modules; because it comes after every addExternalModule call, the modules are
		// already attached when the runtime starts.
		KrollRuntime.init(this, runtime);
		// Finishes the base application's post-creation work once the runtime exists; the module
		// hooks below run only after it.
		postOnCreate();

		try {
			// Loads the module class by name and calls its onAppCreate(TiApplication); the null
			// receiver works only for a static method, and getMethod finds only public ones.
			Class.forName("ti.android.cachedtableview.CachedTableViewModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) {
			String message = "Error invoking: " + "ti.android.cachedtableview.CachedTableViewModule" + "." + "onAppCreate" + "()";
			Log.e(TAG, message);
			// Reflection wraps anything the hook itself throws in InvocationTargetException;
			// unwrapping it makes the rethrown exception the module's own failure, while lookup
			// failures such as NoSuchMethodException are passed on unchanged.
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			// Same rethrow rule as for the bootstraps; a failing hook stops onCreate before this
			// module's metadata and every later module's hook and metadata are registered.
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		// Registers descriptive metadata for the module whose id is the second argument; it runs
		// only after that module's onAppCreate has returned normally.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
			"CachedTableView",
			"ti.android.cachedtableview",
			"dc288495-28f6-4e67-b48d-e6126fcf371f",
			"2.0.0",
			"CachedTableView",
			"Alex Example",
			"Specify your license",
			"Copyright (c) 2016 by Your Company"));
		try {
			// Each following module repeats the same hook-then-metadata pair in the order its
			// bootstrap was added, and the two metadata-only modules come last.
			Class.forName("ti.ivwtracker.IvwtrackerModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) {
			String message = "Error invoking: " + "ti.ivwtracker.IvwtrackerModule" + "." + "onAppCreate" + "()";
			Log.e(TAG, message);
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
			"ivwtracker",
			"ti.ivwtracker",
			"4dc4423e-c1c9-4c3c-8a0b-1d5cda54d877",
			"3.0.0",
			"ivwtracker",
			"Alex Example",
			"Specify your license",
			"Copyright (c) 2015 by Your Company"));
		try {
			Class.forName("ti.itemcachelistview.ItemCacheListViewModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) {
			String message = "Error invoking: " + "ti.itemcachelistview.ItemCacheListViewModule" + "." + "onAppCreate" + "()";
			Log.e(TAG, message);
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
			"ItemCacheListView",
			"ti.itemcachelistview",
			"e44a9ba0-edff-486e-b372-1f3f8931a9b7",
			"2.0.0",
			"ItemCacheListView",
			"Alex Example",
			"Specify your license",
			"Copyright (c) 2015 by Your Company"));
		try {
			Class.forName("com.rkam.swiperefreshlayout.SwiperefreshlayoutModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) {
			String message = "Error invoking: " + "com.rkam.swiperefreshlayout.SwiperefreshlayoutModule" + "." + "onAppCreate" + "()";
			Log.e(TAG, message);
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
			"swiperefreshlayout",
			"com.rkam.swiperefreshlayout",
			"fc0f2168-ac27-4239-bcb0-c51d7683eb05",
			"2.0.0",
			"Titanium version of SwipeRefreshLayout",
			"Blake Sample",
			"Specify your license",
			"Copyright (c) 2016 by Your Company"));
		try {
			Class.forName("ti.dfp.DfpModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) {
			String message = "Error invoking: " + "ti.dfp.DfpModule" + "." + "onAppCreate" + "()";
			Log.e(TAG, message);
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
			"dfp",
			"ti.dfp",
			"bc1a28ac-353d-47bc-bc54-fb9bf7387a36",
			"2.0.0",
			"Doubleclick for Publishers module for Titanium",
			"Casey Demo",
			"Apache License, Version 2.0",
			"Copyright (c) 2014, Casey Demo"));
		try {
			Class.forName("com.fenvivio.actionbarextras.ActionbarextrasModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) {
			String message = "Error invoking: " + "com.fenvivio.actionbarextras.ActionbarextrasModule" + "." + "onAppCreate" + "()";
			Log.e(TAG, message);
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
			"actionbarextras",
			"com.fenvivio.actionbarextras",
			"84008311-4ed7-45ba-b2ea-a4cb5b5bb692",
			"2.0.1",
			"Allows to set extra properties on the ActionBar",
			"Dana Placeholder",
			"MIT License - http://license.example",
			"2013"));
		try {
			Class.forName("bencoding.android.tools.AndroidtoolsModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) {
			String message = "Error invoking: " + "bencoding.android.tools.AndroidtoolsModule" + "." + "onAppCreate" + "()";
			Log.e(TAG, message);
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
			"androidtools",
			"bencoding.android.tools",
			"c8a9f567-5923-4534-a567-cefcc17a0a7d",
			"1.0.0",
			"androidtools",
			"Evan Testperson",
			"Apache 2 see attached licensing file",
			"Copyright (c) 2013 by Evan Testperson"));
		try {
			Class.forName("ti.ga.TigaModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) {
			String message = "Error invoking: " + "ti.ga.TigaModule" + "." + "onAppCreate" + "()";
			Log.e(TAG, message);
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
			"tiga",
			"ti.ga",
			"e0babc76-21f5-4fbf-8581-ae0b00235068",
			"4.0.1",
			"tiga",
			"Your Name",
			"Specify your license",
			"Copyright (c) 2016 by Your Company"));
		try {
			Class.forName("av.imageview.ImageViewModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) {
			String message = "Error invoking: " + "av.imageview.ImageViewModule" + "." + "onAppCreate" + "()";
			Log.e(TAG, message);
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
			"av.imageview",
			"av.imageview",
			"ec658f35-69c8-45fa-8f7c-6354b4f761b4",
			"4.0.0",
			"andreavitale-imageview",
			"Frankie Mock",
			"MIT",
			"Copyright (c) 2016 by Frankie Mock"));
		// Last module with an onAppCreate hook; from here on only metadata is registered.
		try {
			Class.forName("br.com.arlsoft.pushclient.PushClientModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable t) {
			String message = "Error invoking: " + "br.com.arlsoft.pushclient.PushClientModule" + "." + "onAppCreate" + "()";
			Log.e(TAG, message);
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
			"PushClient",
			"br.com.arlsoft.pushclient",
			"12345678-52ae-4c19-89e5-655a44dd0483",
			"2.0.1",
			"Push Client Module",
			"Gale Dummy",
			"Private",
			"ArlSoft Tecnologia"));
		// Metadata-only entry: this module had a bootstrap added above, but no module class of its
		// own is loaded here and no hook runs for it.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
			"notificationenabled",
			"info.zalnovia.notificationenabled",
			"acce89ef-fd82-41ef-abb3-42084515d24c",
			"2.0.0",
			"notificationenabled",
			"Harper Fictive",
			"Specify your license",
			"Copyright (c) 2017 by Harper Fictive"));
		// Like the previous entry, ti.playservices gets only its bootstrap and this metadata; this
		// is the final step of onCreate.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
			"playservices",
			"ti.playservices",
			"32184149-411f-436b-92a8-c6ddb98a5fb6",
			"11.0.40",
			"Titanium Google Play Services module.",
			"",
			"Apache Public License v2",
			"Copyright (c) 2017 by Axway Appcelerator"));
	}

	/**
	 * Empty override: this method checks nothing about the modules registered in onCreate and does
	 * none of the base class's verification for the root activity.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {
	}

}
