// Stand-in for React Native Firebase's ReactNativeFirebaseApp (served on npm, but it builds only with
// the React Native toolchain): holds the application context.
package io.invertase.firebase.app;

import android.content.Context;

public class ReactNativeFirebaseApp {

    private static Context applicationContext;

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
