/*
 * Native module "YOCProcessor" that shows a full-screen interstitial ad when JS asks for one.
 * showInterstitial builds targeting parameters from requestOptions. Then, on the UI thread, it
 * stops any previous VisxAdManager, stores the callback and builds a new manager with a fixed 1x1
 * interstitial size and a tracker from generateTracker. The tracker shows the modal interstitial
 * when loading finishes; when loading fails it invokes the stored callback once and clears it, and
 * it only logs the other SDK events. showInterstitial and the tracker share the callback field, so
 * a newer request replaces an older request's callback.
 */
package com.valravel.application;

import android.app.Activity;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.yoc.visx.sdk.VisxAdManager;
import com.yoc.visx.sdk.util.AdSize;
import com.yoc.visx.sdk.view.category.ActionTracker;

import java.util.HashMap;

public class YOCProcessor extends ReactContextBaseJavaModule {

    ReactApplicationContext reactContext;
    private VisxAdManager visxAdManager;
    /**
     * Pending JS callback for the latest showInterstitial call; it is cleared after the first
     * failure report so it is never invoked twice.
     */
    Callback callback;

    public YOCProcessor(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    private ActionTracker generateTracker() {
        return new ActionTracker() {
            @Override
            public void onAdRequestStarted(VisxAdManager manager) {
                Log.i("visx-sdk", "Ad request started");
            }

            @Override
            public void onAdResponseReceived(VisxAdManager manager, String contentType) {
                Log.i("visx-sdk", "Response for Ad request was received from VIS.X® platform");
            }

            @Override
            public void onAdLoadingStarted(VisxAdManager manager) {
                Log.i("visx-sdk", "VIS.X® SDK start with Ad loading");
            }

            @Override
            public void onAdLoadingFinished(VisxAdManager manager, String contentType) {
                // Display is tied to load completion; the stored callback is not invoked on this
                // path.
                manager.showModalInterstitial();
                Log.i("visx-sdk", "VIS.X® SDK finished with Ad loading and Ad is ready to be displayed");
            }

            @Override
            public void onAdLoadingFailed(VisxAdManager manager, String message, boolean fallbackIndicator) {
                Log.i("visx-sdk", "Ad loading failed with message: " + message);
                // The null check plus reset makes repeated failure events harmless, since a React
                // Native callback may be invoked only once.
                if(YOCProcessor.this.callback != null) {
                    YOCProcessor.this.callback.invoke();
                    YOCProcessor.this.callback = null;
                }
            }

            @Override
            public void onAdSizeChanged(int width, int height) {
                Log.i("visx-sdk", "Ad requested resize of adContainer: " + width + "x" + height);
            }

            @Override
            public void onAdClicked() {
                Log.i("visx-sdk", "Ad was clicked");
            }

            @Override
            public void onAdLeftApplication() {
                Log.i("visx-sdk", "Ad was clicked and left the application");
            }

            @Override
            public void onVideoFinished() {
                Log.i("visx-sdk", "onVideoFinished");
            }
        };
    }

    /**
     * Always the 1x1 interstitial size, whatever the ad unit or options.
     */
    private AdSize generateSize() {
        return AdSize.INTERSTITIAL_1x1;
    }

    @Override
    public String getName() {
        return "YOCProcessor";
    }

    @ReactMethod
    public void showInterstitial(String adUnit, ReadableMap requestOptions, final Callback callback) {
        Log.i("visx-sdk", "showInterstitial");
        HashMap<String, Object> customParams = new HashMap<>();
        String _url = requestOptions.getString("contentUrl");
        if (_url != null) {
            customParams.put("ms_page_content_url", _url);
        }

        // string network extras become targeting params, spaces replaced by underscores
        ReadableMap kv = requestOptions.getMap("networkExtras");
        // For example, networkExtras of {"ad section": "top news", "count": 3} yields
        // ad_section=top_news, and count is skipped because it is not a string.
        ReadableMapKeySetIterator iterator = kv != null ? kv.keySetIterator() : null;
        while (iterator != null && iterator.hasNextKey()) {
            String key = iterator.nextKey();
            if (kv.getType(key) == ReadableType.String)
                customParams.put(key.replace(" ", "_"), kv.getString(key).replace(" ", "_"));
        }

        // Stopping the previous manager before building the new one means only one interstitial
        // manager is live at a time; customParams is complete before this block runs.
        getActivity().runOnUiThread(() -> {
            if (visxAdManager != null) {
                visxAdManager.stop();
                visxAdManager = null;
            }
            // Assigned before the manager is built, so the new tracker's failure path sees this
            // request's callback.
            this.callback = callback;
            ActionTracker tracker = generateTracker();
            visxAdManager = new VisxAdManager.Builder()
                    .context(getActivity())
                    .callback(tracker)
                    .visxAdUnitID(adUnit)
                    .adSize(generateSize())
                    .appDomain(reactContext.getResources().getString(R.string.yoc_domain))
                    .customTargetParams(customParams)
                    .build();

        });
    }

    /**
     * May return null when no activity is in the foreground.
     */
    private Activity getActivity() {
        return reactContext.getCurrentActivity();
    }

}
