package ti.modules.titanium.ui;

/**
 * Wrapper class that allows unqualified access to Android permissions.  This
 * class enables application developers to encode android permissions of
 * interest in the java/objective c world.  They can then choose to use these
 * locally modified values or rely on android's resolution of permissions when
 * the application is installed.  This class is then used to check application
 * permissions in a normalized way.
 */
public final class Manifest {
    /**
     * Specified permissions.
     */
    public static final class permission {
    /**
     * Full permission string with its package prefix, readable through the unqualified permission
     * class.
     */
    public static final String C2D_MESSAGE = "example.sampleapp.permission.C2D_MESSAGE";
    }
}
