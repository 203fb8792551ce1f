// Stand-in for the VIS.X ad SDK's ActionTracker (an ad service, not rebuilt here): what an ad manager
// reports to the app.
package com.yoc.visx.sdk.view.category;

import com.yoc.visx.sdk.VisxAdManager;

public interface ActionTracker {
    void onAdRequestStarted(VisxAdManager manager);

    void onAdResponseReceived(VisxAdManager manager, String contentType);

    void onAdLoadingStarted(VisxAdManager manager);

    void onAdLoadingFinished(VisxAdManager manager, String contentType);

    void onAdLoadingFailed(VisxAdManager manager, String message, boolean fallbackIndicator);

    void onAdSizeChanged(int width, int height);

    void onAdClicked();

    void onAdLeftApplication();

    void onVideoFinished();
}
