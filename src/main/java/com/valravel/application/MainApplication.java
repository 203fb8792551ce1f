/*
 * Registers itself in a static field when the app is created and tracks every live activity
 * through lifecycle callbacks, adding each one on creation and removing it on destruction.
 * getPackages hands the React Native host a single package whose native modules and view managers
 * are built new, against whatever context the host passes in. Other code reaches the activity list
 * through instance, so instance is only usable after onCreate has run.
 */
package com.valravel.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import io.invertase.firebase.app.ReactNativeFirebaseApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MainApplication extends Application {

    /**
     * Null until onCreate runs; the tests read the activity list and the packages through it.
     */
    public static MainApplication instance;

    /**
     * The activities that are alive, in the order they were created.
     */
    public final List<Activity> activitiesCache = new ArrayList<>();

    @Override
    public void onCreate() {
        // The framework's own setup must finish before this object is published or handed on as a
        // context.
        super.onCreate();
        instance = this;
        ReactNativeFirebaseApp.setApplicationContext(this);
        // Only creation and destruction change the list, so it holds exactly the activities
        // between those two events; the other callbacks are left empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activitiesCache.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removes the first entry equal to the activity; an activity that was never added
                // leaves the list unchanged.
                activitiesCache.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * The packages that the React Native host asks for.
     */
    public List<ReactPackage> getPackages() {
        // The list is immutable and holds one package, which the tests reach with get(0).
        return Collections.singletonList(new ReactPackage() {
            @Override
            public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
                // Each call builds fresh module instances bound to the given context, so two hosts
                // never share a module.
                return Arrays.asList(new RNMSSpotIMManagerM2(reactContext), new ReviewProcessor(reactContext),
                        new YOCProcessor(reactContext));
            }

            @Override
            public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
                return Arrays.asList(new RNMSPianoWebViewManager(), new YOCManager(reactContext));
            }
        });
    }
}
