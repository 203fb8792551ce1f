// Stand-in for the Titanium module ti.dfp (outside code that can't be had here): onAppCreate logs
// that it ran, where the real module initialises itself.
package ti.dfp;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class DfpModule {

    public static void onAppCreate(TiApplication app) {
        Log.i("DfpModule", "onAppCreate ran");
    }
}
