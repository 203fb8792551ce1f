package com.calnonex.motorsporttotal;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * Stands for the app's encrypted assets. The project ships none, so nothing is decrypted: every
 * path reads as a plain asset.
 */
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	public String readAsset(String path)
	{
		return null;
	}
}
