// Stand-in for the bootstrap of the third-party Titanium module br.com.arlsoft.pushclient, which start-up loads by name.
package br.com.arlsoft.pushclient;

import org.appcelerator.kroll.KrollExternalModule;

public class PushClientBootstrap implements KrollExternalModule {
	public void bootstrap() {
	}
}
