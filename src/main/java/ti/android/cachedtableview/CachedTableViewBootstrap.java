/*
 * Same pattern: the Titanium bootstrap entry point simply delegates to a native method.
 */
package ti.android.cachedtableview;

import org.appcelerator.kroll.KrollExternalModule;

public class CachedTableViewBootstrap implements KrollExternalModule {
	public void bootstrap() {
		nativeBootstrap();
	}
	
	private native void nativeBootstrap();
}
