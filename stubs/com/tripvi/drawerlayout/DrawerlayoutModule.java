// Stand-in for the Titanium module com.tripvi.drawerlayout (outside code that can't be had here): onAppCreate logs
// that it ran, where the real module initialises itself.
package com.tripvi.drawerlayout;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class DrawerlayoutModule {

    public static void onAppCreate(TiApplication app) {
        Log.i("DrawerlayoutModule", "onAppCreate ran");
    }
}
