// Stand-in for the Titanium module ti.android.cachedtableview (outside code that can't be had here): onAppCreate logs
// that it ran, where the real module initialises itself.
package ti.android.cachedtableview;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class CachedTableViewModule {

    public static void onAppCreate(TiApplication app) {
        Log.i("CachedTableViewModule", "onAppCreate ran");
    }
}
