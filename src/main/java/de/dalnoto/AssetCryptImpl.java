package de.dalnoto;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * This build carries no encrypted assets, so it holds none and answers none.
 */
public final class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	public String readAsset(String path)
	{
		return null;
	}
}
