// Stand-in for the Titanium module ti.ivwtracker (outside code that can't be had here): onAppCreate logs
// that it ran, where the real module initialises itself.
package ti.ivwtracker;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class IvwtrackerModule {

    public static void onAppCreate(TiApplication app) {
        Log.i("IvwtrackerModule", "onAppCreate ran");
    }
}
