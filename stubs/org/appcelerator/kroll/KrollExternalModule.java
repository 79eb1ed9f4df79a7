// Stand-in for the Titanium SDK's KrollExternalModule: the bootstrap of a bundled native module.
package org.appcelerator.kroll;

public interface KrollExternalModule {
	void bootstrap();
}
