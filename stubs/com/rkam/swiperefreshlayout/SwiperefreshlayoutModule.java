// Stand-in for the Titanium module com.rkam.swiperefreshlayout (outside code that can't be had here): onAppCreate logs
// that it ran, where the real module initialises itself.
package com.rkam.swiperefreshlayout;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class SwiperefreshlayoutModule {

    public static void onAppCreate(TiApplication app) {
        Log.i("SwiperefreshlayoutModule", "onAppCreate ran");
    }
}
