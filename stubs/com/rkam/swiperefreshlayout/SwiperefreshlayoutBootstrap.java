// Stand-in for the bootstrap of the third-party Titanium module com.rkam.swiperefreshlayout, which start-up loads by name.
package com.rkam.swiperefreshlayout;

import org.appcelerator.kroll.KrollExternalModule;

public class SwiperefreshlayoutBootstrap implements KrollExternalModule {
	public void bootstrap() {
	}
}
