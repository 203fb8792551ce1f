// Stand-in for the Titanium module ti.itemcachelistview (outside code that can't be had here): onAppCreate logs
// that it ran, where the real module initialises itself.
package ti.itemcachelistview;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class ItemCacheListViewModule {

    public static void onAppCreate(TiApplication app) {
        Log.i("ItemCacheListViewModule", "onAppCreate ran");
    }
}
