/*
 * Kroll external-module hook whose bootstrap call goes straight to a native method.
 */
package ti.itemcachelistview;

import org.appcelerator.kroll.KrollExternalModule;

public class ItemCacheListViewBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
		nativeBootstrap();
	}
	
	private native void nativeBootstrap();
}
