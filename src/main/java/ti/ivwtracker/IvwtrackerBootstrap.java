/*
 * Forwards the runtime's module bootstrap callback to the native JNI method nativeBootstrap.
 */
package ti.ivwtracker;

import org.appcelerator.kroll.KrollExternalModule;

public class IvwtrackerBootstrap implements KrollExternalModule {

	@Override
	public void bootstrap() {
		nativeBootstrap();
	}

	private native void nativeBootstrap();
}
