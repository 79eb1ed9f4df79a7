package com.valravel.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactInstanceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReactNativeStart {
    @Test
    public void launchesMainActivity() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReactInstanceManager manager = app.getReactNativeHost().getReactInstanceManager();

        System.out.println("Screen:");
        print(activity.getWindow().getDecorView(), "  ");
        System.out.println("Native modules: " + manager.getCurrentReactContext().getNativeModuleNames());
        System.out.println("View managers: " + manager.getViewManagerNames());

        assertSame(app, MainApplication.instance);
        assertNotNull(MainApplication.Companion.getIOMB_SESSION());
    }

    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getName() + (view.getId() == View.NO_ID ? "" : " #" + view.getId()));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
