// Stand-in for the Titanium module com.fenvivio.actionbarextras (outside code that can't be had here): onAppCreate logs
// that it ran, where the real module initialises itself.
package com.fenvivio.actionbarextras;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class ActionbarextrasModule {

    public static void onAppCreate(TiApplication app) {
        Log.i("ActionbarextrasModule", "onAppCreate ran");
    }
}
