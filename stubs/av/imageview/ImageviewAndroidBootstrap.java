// Stand-in for the bootstrap of the third-party Titanium module av.imageview, which start-up loads by name.
package av.imageview;

import org.appcelerator.kroll.KrollExternalModule;

public class ImageviewAndroidBootstrap implements KrollExternalModule {
	public void bootstrap() {
	}
}
