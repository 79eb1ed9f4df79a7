// Stand-in for the bootstrap of the third-party Titanium module com.fenvivio.actionbarextras, which start-up loads by name.
package com.fenvivio.actionbarextras;

import org.appcelerator.kroll.KrollExternalModule;

public class ActionbarextrasBootstrap implements KrollExternalModule {
	public void bootstrap() {
	}
}
