/*
 * Forwards Titanium's external-module bootstrap call directly to a natively implemented method.
 */
package info.zalnovia.notificationenabled;

import org.appcelerator.kroll.KrollExternalModule;

public class NotificationenabledBootstrap implements KrollExternalModule
{
	public void bootstrap() {
		nativeBootstrap();
	}
	private native void nativeBootstrap();
}
