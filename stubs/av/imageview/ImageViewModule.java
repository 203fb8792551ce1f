// Stand-in for the Titanium module av.imageview (outside code that can't be had here): onAppCreate logs
// that it ran, where the real module initialises itself.
package av.imageview;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class ImageViewModule {

    public static void onAppCreate(TiApplication app) {
        Log.i("ImageViewModule", "onAppCreate ran");
    }
}
