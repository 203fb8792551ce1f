// Stand-in for the Titanium SDK's KrollRuntime (a host runtime that is not rebuilt here): it keeps the
// runtime that the application initialises.
package org.appcelerator.kroll;

import android.content.Context;

public class KrollRuntime {

    private static KrollRuntime instance;

    public static void init(Context context, KrollRuntime runtime) {
        instance = runtime;
    }

    public static KrollRuntime getInstance() {
        return instance;
    }
}
