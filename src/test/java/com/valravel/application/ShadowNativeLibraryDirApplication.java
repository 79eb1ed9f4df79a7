package com.valravel.application;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;

/**
 * Test side only: Robolectric leaves ApplicationInfo.nativeLibraryDir null, and SoLoader.init reads
 * the app's native libraries from there. Application.onCreate, which MainApplication calls before
 * SoLoader.init, gives it an empty directory, as an installed app has one.
 */
@Implements(Application.class)
public class ShadowNativeLibraryDirApplication extends ShadowApplication {
    @RealObject private Application realApplication;

    @Implementation
    protected void onCreate() {
        ApplicationInfo info = realApplication.getApplicationInfo();
        File libDir = new File(info.dataDir, "lib");
        libDir.mkdirs();
        info.nativeLibraryDir = libDir.getPath();
    }
}
