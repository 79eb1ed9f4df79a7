// Stand-in for the bootstrap of the third-party Titanium module ti.ga, which start-up loads by name.
package ti.ga;

import org.appcelerator.kroll.KrollExternalModule;

public class TigaBootstrap implements KrollExternalModule {
	public void bootstrap() {
	}
}
