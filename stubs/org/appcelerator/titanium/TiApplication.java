// Stand-in for the Titanium SDK's TiApplication (a host runtime that is not rebuilt here): it keeps the
// app info that the application hands it, so that the start can read it back.
package org.appcelerator.titanium;

import android.app.Application;
import android.util.Log;

public class TiApplication extends Application {

    private static final String TAG = "TiApplication";

    protected ITiAppInfo appInfo;

    public ITiAppInfo getAppInfo() {
        return appInfo;
    }

    protected void postAppInfo() {
        Log.i(TAG, "App info: " + appInfo.getId() + " " + appInfo.getName() + " " + appInfo.getVersion());
    }

    protected void postOnCreate() {
        Log.i(TAG, "Application created");
    }

    public void verifyCustomModules(TiRootActivity root) {
    }
}
