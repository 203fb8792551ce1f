/*
 * Native module "RNMSSpotIMManagerM2" that lets JS close cached activities. stashTopScreen walks
 * MainApplication.instance.activitiesCache and finishes each activity whose local class name
 * contains "Conversation" or "Comment"; screenName does not affect which ones are closed.
 */
package com.valravel.application;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class RNMSSpotIMManagerM2 extends ReactContextBaseJavaModule {

    private static ReactApplicationContext reactContext;

    public RNMSSpotIMManagerM2(ReactApplicationContext reactContext) {
        super(reactContext);
        RNMSSpotIMManagerM2.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "RNMSSpotIMManagerM2";
    }

    @ReactMethod
    public void restoreStashedScreen() {

    }

    @ReactMethod
    public void stashTopScreen(String screenName) {
        // finish any cached conversation or comment screens
        for (int i=0; i<MainApplication.instance.activitiesCache.size(); i++) {
            // The match is a substring test on the class name without its package prefix, so a
            // class such as CommentListActivity also matches.
            if (MainApplication.instance.activitiesCache.get(i).getLocalClassName().contains("Conversation")) {
                MainApplication.instance.activitiesCache.get(i).finish();
            } else if (MainApplication.instance.activitiesCache.get(i).getLocalClassName().contains("Comment")) {
                MainApplication.instance.activitiesCache.get(i).finish();
            }
        }
    }

}
