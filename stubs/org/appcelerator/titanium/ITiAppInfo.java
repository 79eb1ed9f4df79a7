// Stand-in for the Titanium SDK's ITiAppInfo: the application's fixed metadata.
package org.appcelerator.titanium;

public interface ITiAppInfo {
	String getId();

	String getName();

	String getVersion();
}
