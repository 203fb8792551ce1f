// Stand-in for the VIS.X ad SDK's VisxAdManager (an ad service, not rebuilt here): build() logs the
// request that it would send, makes the ad container with one solid placeholder of the ad's size, and
// reports to the tracker at once; with no network connection, the loading fails.
package com.yoc.visx.sdk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yoc.visx.sdk.util.AdSize;
import com.yoc.visx.sdk.util.PlacementType;
import com.yoc.visx.sdk.view.category.ActionTracker;

import java.util.Map;

public class VisxAdManager {

    private static final String TAG = "VisxAdManager";
    private static final String CONTENT_TYPE = "placeholder";

    private final Context context;
    private final FrameLayout adContainer;

    private VisxAdManager(Context context, AdSize adSize) {
        this.context = context;
        adContainer = new FrameLayout(context);
        View placeholder = new View(context);
        placeholder.setBackgroundColor(Color.rgb(0x2e, 0x7d, 0x32));
        float density = context.getResources().getDisplayMetrics().density;
        // An interstitial fills the screen; an inline ad takes its own size.
        boolean inline = adSize.getPlacementType() == PlacementType.INLINE;
        adContainer.addView(placeholder, new FrameLayout.LayoutParams(
                inline ? Math.round(adSize.getSize().getWidth() * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                inline ? Math.round(adSize.getSize().getHeight() * density) : ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getAdContainer() {
        return adContainer;
    }

    public void showModalInterstitial() {
        if (adContainer.getParent() != null) {
            ((ViewGroup) adContainer.getParent()).removeView(adContainer);
        }
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(adContainer);
        dialog.show();
    }

    public void pause() {
        Log.i(TAG, "Ad paused");
    }

    public void resume() {
        Log.i(TAG, "Ad resumed");
    }

    public void stop() {
        Log.i(TAG, "Ad stopped");
    }

    public static class Builder {
        private Context context;
        private ActionTracker callback;
        private String adUnit;
        private AdSize adSize;
        private String appDomain;
        private Map<String, Object> customTargetParams;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder callback(ActionTracker callback) {
            this.callback = callback;
            return this;
        }

        public Builder visxAdUnitID(String adUnit) {
            this.adUnit = adUnit;
            return this;
        }

        public Builder adSize(AdSize adSize) {
            this.adSize = adSize;
            return this;
        }

        public Builder appDomain(String appDomain) {
            this.appDomain = appDomain;
            return this;
        }

        public Builder customTargetParams(Map<String, Object> customTargetParams) {
            this.customTargetParams = customTargetParams;
            return this;
        }

        public VisxAdManager build() {
            VisxAdManager manager = new VisxAdManager(context, adSize);
            Log.i(TAG, "Ad request: unit=" + adUnit + " domain=" + appDomain + " params=" + customTargetParams);
            callback.onAdRequestStarted(manager);
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                callback.onAdLoadingFailed(manager, "No network connection", false);
                return manager;
            }
            callback.onAdResponseReceived(manager, CONTENT_TYPE);
            callback.onAdLoadingStarted(manager);
            callback.onAdSizeChanged(adSize.getSize().getWidth(), adSize.getSize().getHeight());
            callback.onAdLoadingFinished(manager, CONTENT_TYPE);
            return manager;
        }
    }
}
