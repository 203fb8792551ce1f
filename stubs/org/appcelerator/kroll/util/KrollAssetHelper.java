// Stand-in for the Titanium SDK's KrollAssetHelper (a host runtime that is not rebuilt here): it keeps
// the asset crypt that the application hands it.
package org.appcelerator.kroll.util;

public class KrollAssetHelper {

    public interface AssetCrypt {
        /** The decrypted asset at path, or null where the path is read as a plain asset. */
        String readAsset(String path);
    }

    private static AssetCrypt assetCrypt;

    public static void setAssetCrypt(AssetCrypt crypt) {
        assetCrypt = crypt;
    }

    public static AssetCrypt getAssetCrypt() {
        return assetCrypt;
    }
}
