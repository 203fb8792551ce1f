// Stand-in for the Titanium module ti.ga (outside code that can't be had here): onAppCreate logs
// that it ran, where the real module initialises itself.
package ti.ga;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class TigaModule {

    public static void onAppCreate(TiApplication app) {
        Log.i("TigaModule", "onAppCreate ran");
    }
}
