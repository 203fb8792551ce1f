// Stand-in for the Titanium module bencoding.android.tools (outside code that can't be had here): onAppCreate logs
// that it ran, where the real module initialises itself.
package bencoding.android.tools;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class AndroidtoolsModule {

    public static void onAppCreate(TiApplication app) {
        Log.i("AndroidtoolsModule", "onAppCreate ran");
    }
}
