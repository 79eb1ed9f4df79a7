/*
 * Delegates the module's bootstrap to a native method in a loaded library.
 */
package ti.dfp;

import org.appcelerator.kroll.KrollExternalModule;

public class DfpBootstrap implements KrollExternalModule
{
	public void bootstrap() {
		nativeBootstrap();
	}

	private native void nativeBootstrap();
}
