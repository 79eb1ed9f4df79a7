// Stand-in for the bootstrap of the third-party Titanium module ti.playservices, which start-up loads by name.
package ti.playservices;

import org.appcelerator.kroll.KrollExternalModule;

public class PlayServicesBootstrap implements KrollExternalModule {
	public void bootstrap() {
	}
}
