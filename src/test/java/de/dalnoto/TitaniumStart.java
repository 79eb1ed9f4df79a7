package de.dalnoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Formel1DeApplication.class)
public class TitaniumStart {
    @Test
    public void launchesFormel1DeActivity() {
        Formel1DeActivity activity = Robolectric.buildActivity(Formel1DeActivity.class).setup().get();
        V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();

        System.out.println("Activity: " + activity.getClass().getName());
        System.out.println("External modules:");
        runtime.getExternalModules().forEach((id, bootstrap) -> System.out.println("  " + id + " -> " + bootstrap.getName()));
        System.out.println("Module infos:");
        for (KrollModuleInfo info : KrollModule.getCustomModuleInfoList()) {
            System.out.println("  " + info.getName() + " " + info.getId() + " " + info.getVersion());
        }

        assertSame(activity, TiApplication.getAppCurrentActivity());
        assertEquals(12, runtime.getExternalModules().size());
        assertEquals(12, KrollModule.getCustomModuleInfoList().size());
    }
}
