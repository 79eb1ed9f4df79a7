// Stand-in for the bootstrap of the third-party Titanium module bencoding.android.tools, which start-up loads by name.
package bencoding.android.tools;

import org.appcelerator.kroll.KrollExternalModule;

public class AndroidtoolsBootstrap implements KrollExternalModule {
	public void bootstrap() {
	}
}
