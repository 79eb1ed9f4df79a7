/*
 * Robolectric tests that let the runner create the Formel1DeApplication before each test and then
 * check what its start-up left behind: the TiApplication log lines, the asset crypt, the external
 * module ids and bootstrap classes held by the V8 runtime, the order of onAppCreate hooks, and the
 * custom module infos. Every check reads ShadowLog, so the expected lists include lines written
 * during the application start, before the test body runs. The static logcat helper is shared with
 * the other test classes, which import it to read log messages by tag.
 */
package de.dalnoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import ti.itemcachelistview.ItemCacheListViewModule;

/**
 * Starts the Titanium program: Formel1DeApplication, then Formel1DeActivity. Prints the external
 * modules that the runtime holds and the module infos, and checks the application start, the
 * launcher screen and the module hooks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Formel1DeApplication.class)
public class TitaniumStart {
    /**
     * Keeps only the message text, in the order logged, and drops level and throwable. Other tests
     * compare the result with List.of() where they expect a tag to have logged nothing.
     */
    public static List<String> logcat(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void launchesFormel1DeActivity() {
        // setup() drives the activity through create, start and resume, so it should be the
        // current activity when the assertion below runs.
        Formel1DeActivity activity = Robolectric.buildActivity(Formel1DeActivity.class).setup().get();
        // The cast holds only if start-up installed a V8Runtime as the KrollRuntime instance; any
        // other runtime fails the test with ClassCastException.
        V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();

        System.out.println("Activity: " + activity.getClass().getName());
        System.out.println("External modules:");
        // Each value is a Class, the bootstrap type registered for that id, so getName prints a
        // class name.
        runtime.getExternalModules().forEach((id, bootstrap) -> System.out.println("  " + id + " -> " + bootstrap.getName()));
        System.out.println("Module infos:");
        for (KrollModuleInfo info : KrollModule.getCustomModuleInfoList()) {
            System.out.println("  " + info.getName() + " " + info.getId() + " " + info.getVersion());
        }

        // assertSame checks identity, not equality: the application must hold this very activity
        // instance.
        assertSame(activity, TiApplication.getAppCurrentActivity());
    }

    @Test
    public void applicationStartRegistersEveryModuleInOrder() {
        // The app info is built here with a null argument only to read the name it reports, which
        // the start-up log places between the id and the version.
        Formel1DeAppInfo appInfo = new Formel1DeAppInfo(null);
        assertEquals(List.of("app info: de.dalnoto " + appInfo.getName() + " 3.6.0", "application created"), logcat("TiApplication"));
        assertTrue(KrollAssetHelper.getAssetCrypt() instanceof AssetCryptImpl);
        V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
        // Copying the key set into a list makes the comparison order-sensitive, so the test relies
        // on the runtime keeping its twelve ids in registration order.
        assertEquals(List.of("ti.android.cachedtableview", "ti.ivwtracker", "ti.itemcachelistview", "com.rkam.swiperefreshlayout",
                "ti.dfp", "com.fenvivio.actionbarextras", "bencoding.android.tools", "ti.ga", "av.imageview",
                "br.com.arlsoft.pushclient", "info.zalnovia.notificationenabled", "ti.playservices"),
                new ArrayList<>(runtime.getExternalModules().keySet()));
        assertEquals(ti.dfp.DfpBootstrap.class, runtime.getExternalModules().get("ti.dfp"));

        // Gathers the tag of every "inside onAppCreate" line, whatever the tag, in log order. Ten
        // tags are expected against twelve external modules, so notificationenabled and
        // playservices are expected to log no hook line.
        List<String> hooks = ShadowLog.getLogs().stream().filter(item -> item.msg.equals("inside onAppCreate"))
                .map(item -> item.tag).collect(Collectors.toList());
        assertEquals(List.of("CachedTableViewModule", "IvwtrackerModule", "ItemCacheListViewModule", "SwiperefreshlayoutModule",
                "DfpModule", "ActionbarextrasModule", "AndroidtoolsModule", "TigaModule", "ImageViewModule", "PushClientModule"), hooks);
        // Module infos are expected in the same order as the external module ids, one entry per
        // id.
        assertEquals(List.of("CachedTableView 2.0.0", "ivwtracker 3.0.0", "ItemCacheListView 2.0.0", "swiperefreshlayout 2.0.0",
                "dfp 2.0.0", "actionbarextras 2.0.1", "androidtools 1.0.0", "tiga 4.0.1", "av.imageview 4.0.0",
                "PushClient 2.0.1", "notificationenabled 2.0.0", "playservices 11.0.40"),
                KrollModule.getCustomModuleInfoList().stream().map(info -> info.getName() + " " + info.getVersion())
                        .collect(Collectors.toList()));
    }

    @Test
    public void moduleInstancesReceiveTheLauncherLifecycle() {
        List<String> calls = new ArrayList<>();
        // The anonymous module is created only for its lifecycle overrides, and no reference to it
        // is kept. The test can pass only if constructing a KrollModule is enough for the
        // launcher's lifecycle events to reach it.
        new KrollModule() {
            @Override
            public void onStart(Activity activity) {
                calls.add("start");
            }

            @Override
            public void onResume(Activity activity) {
                calls.add("resume");
            }

            @Override
            public void onPause(Activity activity) {
                calls.add("pause");
            }

            @Override
            public void onStop(Activity activity) {
                calls.add("stop");
            }

            @Override
            public void onDestroy(Activity activity) {
                calls.add("destroy");
            }
        };
        // setup() supplies start and resume. No create entry is expected, since onCreate is not
        // overridden.
        ActivityController<Formel1DeActivity> controller = Robolectric.buildActivity(Formel1DeActivity.class).setup();
        assertSame(controller.get(), TiApplication.getAppCurrentActivity());
        controller.pause().stop().destroy();

        assertEquals(List.of("start", "resume", "pause", "stop", "destroy"), calls);
    }

    @Test
    public void itemCacheListViewModuleLogsAndAnswers() {
        ItemCacheListViewModule module = new ItemCacheListViewModule();
        assertEquals("hello world", module.example());
        module.setExampleProp("x");
        // The getter still answers "hello world" after the setter received "x"; the test expects
        // the value set to have no effect on it.
        assertEquals("hello world", module.getExampleProp());
        // The first line comes from the module's onAppCreate hook during application start. The
        // constructor is expected to add no line under this tag.
        assertEquals(List.of("inside onAppCreate", "example called", "set example property: x", "get example property"),
                logcat("ItemCacheListViewModule"));
    }
}
