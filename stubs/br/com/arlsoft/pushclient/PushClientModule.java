// Stand-in for the Titanium module br.com.arlsoft.pushclient (outside code that can't be had here): onAppCreate logs
// that it ran, where the real module initialises itself.
package br.com.arlsoft.pushclient;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class PushClientModule {

    public static void onAppCreate(TiApplication app) {
        Log.i("PushClientModule", "onAppCreate ran");
    }
}
