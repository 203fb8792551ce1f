/*
 * Starts the React Native build as its host would. It asks MainApplication for its packages,
 * builds each package's native modules and view managers against a fresh context, and prints their
 * names.
 */
package com.valravel.application;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the React Native version as its host would, and prints what it was handed. */
@RunWith(RobolectricTestRunner.class)
public class ReactNativeStart {

    @Test
    public void start() {
        // The cast fails unless Robolectric created the application as MainApplication.
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // This context is never resumed with an activity, so the modules built from it see a null
        // current activity.
        ReactApplicationContext context = new ReactApplicationContext(app);
        for (ReactPackage reactPackage : app.getPackages()) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                System.out.println("Native module: " + module.getName());
            }
            for (ViewManager manager : reactPackage.createViewManagers(context)) {
                System.out.println("View manager: " + manager.getName());
            }
        }
    }
}
