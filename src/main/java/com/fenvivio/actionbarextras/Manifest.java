package com.fenvivio.actionbarextras;

/**
 * This constant carries the application's own package prefix, the same value as
 * de.dalnoto.Manifest.
 */
public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="de.dalnoto.permission.C2D_MESSAGE";
    }
}
