/*
 * React Native view that hosts one ad served through VisxAdManager and reports the height JS
 * should give it. Each prop setter stores its value and calls runIfCan, which starts a single ad
 * request once size, adUnit and requestOptions are set and setIsInline has been called. The
 * request's tracker either adds the ad container to this layout (inline) or shows a modal
 * interstitial (not inline). It also turns SDK size, failure and video-finished events into
 * onSizeChanged events that carry a height string. A failure, a finished video or a modal show
 * sets the closed flag, after which every later height is "-40"; attaching and detaching the view
 * resume and pause the manager.
 */
package com.valravel.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.yoc.visx.sdk.VisxAdManager;
import com.yoc.visx.sdk.util.AdSize;
import com.yoc.visx.sdk.util.PlacementType;
import com.yoc.visx.sdk.view.category.ActionTracker;

import java.util.HashMap;

public class YOCView extends RelativeLayout {
    private String size;
    private Boolean isInline = true;
    private String adUnit;
    private ReadableMap requestOptions;
    private VisxAdManager visxAdManager;
    /**
     * Guards runIfCan so the request is made at most once per view, even if props change later.
     */
    private Boolean runned = false;
    /**
     * Becomes true on the first setIsInline call and is never reset; it is the last gate in
     * runIfCan.
     */
    private Boolean canShow = false;
    /**
     * Once closed is true, every later size event reports "-40".
     */
    private Boolean closed = false;

    /**
     * Kept from the constructor; getActivity casts it to ThemedReactContext, so the view must be
     * created with one, as YOCManager does.
     */
    private Context acontext;

    public YOCView(Context context) {
        super(context);
        this.acontext = context;
    }

    public YOCView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.acontext = context;
    }

    public YOCView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.acontext = context;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the existing manager on re-attach instead of making a new request.
        if (visxAdManager != null) {
            visxAdManager.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (visxAdManager != null) {
            visxAdManager.pause();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void finalize() throws Throwable {
        if (visxAdManager != null) {
            visxAdManager.stop();
        }
        super.finalize();
    }

    private AdSize generateSize() {
        // For example "320x50" gives a 320x50 AdSize placed inline or as an interstitial according
        // to isInline, while "fluid" has one part and falls back to a 300x250 medium rectangle
        // inline or a 320x480 interstitial; parts that are not integers make parseInt throw
        // NumberFormatException.
        String[] d = size.split("x");
        if (d.length != 2) {
            Log.i("visx-sdk default size", size);
            return isInline ? AdSize.MEDIUM_RECTANGLE_300x250 : AdSize.INTERSTITIAL_320x480;
        } else {
            Log.i("visx-sdk generate size", String.valueOf(new Size(Integer.parseInt(d[0]), Integer.parseInt(d[1]))));

            return new AdSize(
                new Size(Integer.parseInt(d[0]), Integer.parseInt(d[1])),
                isInline ? PlacementType.INLINE : PlacementType.INTERSTITIAL
            );
        }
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
                // Inline containers are attached as soon as a response arrives, before loading
                // finishes.
                displayAd(manager);
            }

            @Override
            public void onAdLoadingStarted(VisxAdManager manager) {
                Log.i("visx-sdk", "VIS.X® SDK start with Ad loading");
            }

            @Override
            public void onAdLoadingFinished(VisxAdManager manager, String contentType) {
                // For inline ads the container is attached again; displayAd first removes it from
                // this layout if it already has a parent.
                if(YOCView.this.isInline)
                    YOCView.this.displayAd(manager);
                else {
                    // closed is set first, so the sendSizeChanged call below reports "-40" and JS
                    // collapses the inline slot while the modal shows.
                    YOCView.this.closed = true;
                    manager.showModalInterstitial();
                    YOCView.this.sendSizeChanged(-40);
                }
                Log.i("visx-sdk", "VIS.X® SDK finished with Ad loading and Ad is ready to be displayed");
            }

            @Override
            public void onAdLoadingFailed(VisxAdManager manager, String message, boolean fallbackIndicator) {
                Log.i("visx-sdk", "Ad loading failed with message: " + message);
                // Set before sendFailed so the event carries "-40" rather than a clamped height.
                YOCView.this.closed = true;

                YOCView.this.sendFailed();
            }

            @Override
            public void onAdSizeChanged(int width, int height) {
                // Only the height reaches JS; the width is only logged.
                YOCView.this.sendSizeChanged(height);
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
                // A finished video collapses the slot the same way as a failed load.
                YOCView.this.closed = true;
                YOCView.this.sendFailed();
            }
        };
    }

    /**
     * Posts the view change to the UI thread; removing before adding stops addView from rejecting
     * a container that already has a parent in this layout.
     */
    private void displayAd(VisxAdManager manager) {
        getActivity().runOnUiThread(() -> {
            if (manager.getAdContainer().getParent() != null) {
                removeView(manager.getAdContainer());
            }
            addView(manager.getAdContainer());
            invalidate();
        });
    }

    // starts the ad request once, after all props have been set
    void runIfCan() {
        if(runned) {
            return;
        }
        if(size == null) {
            return;
        }
        if(adUnit == null) {
            return;
        }
        if(requestOptions == null) {
            return;
        }
        // Waits for the isInline prop even when isInline keeps its default of true.
        if(!canShow) {
            return;
        }
        runned = true;

        // Builds the same targeting map as YOCProcessor.showInterstitial: contentUrl under
        // ms_page_content_url, plus string networkExtras with spaces turned into underscores.
        HashMap<String, Object> customParams = new HashMap<>();
        String _url = requestOptions.getString("contentUrl");
        if (_url != null) {
            customParams.put("ms_page_content_url", _url);
        }

        ReadableMap kv = requestOptions.getMap("networkExtras");
        ReadableMapKeySetIterator iterator = kv != null ? kv.keySetIterator() : null;
        while (iterator != null && iterator.hasNextKey()) {
            String key = iterator.nextKey();
            if (kv.getType(key) == ReadableType.String)
                customParams.put(key.replace(" ", "_"), kv.getString(key).replace(" ", "_"));
        }


        // The manager is built later on the UI thread, so visxAdManager is still null just after
        // runIfCan returns, and the lifecycle hooks skip it until then.
        getActivity().runOnUiThread(() -> {
            ActionTracker tracker = generateTracker();
            visxAdManager = new VisxAdManager.Builder()
                    .context(getActivity())
                    .callback(tracker)
                    .visxAdUnitID(adUnit)
                    .adSize(generateSize())
                    .appDomain(getResources().getString(R.string.yoc_domain))
                    .customTargetParams(customParams)
                    .build();
        });
        Log.i("visx-sdk","start sdk");
    }


    private Activity getActivity() {
        return ((ThemedReactContext) acontext).getCurrentActivity();
    }

    void sendFailed() {
        sendSizeChanged(-40);
    }

    /**
     * For example, 250 is sent as "250", while 0 or -40 passed in while not closed becomes "1";
     * once closed, any input becomes "-40".
     */
    void sendSizeChanged(int height) {
        if(closed) {
            WritableMap event = Arguments.createMap();
            event.putString("height", "-40");

            sendBubble("onSizeChanged", event);

        } else {
            WritableMap event = Arguments.createMap();
            event.putString("height", "" + (height > 1 ? height : 1));

            sendBubble("onSizeChanged", event);
            Log.d("visx-sdk", "sendSizeChanged: " + height);
        }
    }


    /**
     * Sends the event through RCTEventEmitter under this view's id, using the names registered in
     * YOCManager.getExportedCustomBubblingEventTypeConstants.
     */
    void sendBubble(String eventName, WritableMap event) {
        ReactContext reactContext = (ReactContext)getContext();
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                getId(),
                eventName,
                event);
    }

    /**
     * Returns the default display's width in pixels.
     */
    int deviceWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        return size.x;
    }

    void openInBrowser(String link) {
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        getContext().startActivity(browser);
    }

    /**
     * Measures at an exact width of 10000 px with unbounded height, then converts the pixel height
     * to dp with rounding; for example 525 px at density 2.0 gives (int)(262.5 + 0.5) = 263.
     */
    int calculateSize(FrameLayout adContainer) {
        adContainer.measure(
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );

        return (int) (adContainer.getMeasuredHeight() / getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    //region [GETTERS and SETTERS]
    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
        runIfCan();
    }

    public Boolean getIsInline() {
        return isInline;
    }

    public void setIsInline(Boolean isInline) {
        // canShow is set whatever the value, so passing false still lets the request start, as an
        // interstitial.
        this.canShow = true;
        this.isInline = isInline;
        runIfCan();
    }

    public String getAdUnit() {
        return adUnit;
    }

    public void setAdUnit(String adUnit) {
        this.adUnit = adUnit;
        runIfCan();
    }

    public ReadableMap getRequestOptions() {
        return requestOptions;
    }

    public void setRequestOptions(ReadableMap requestOptions) {
        this.requestOptions = requestOptions;
        runIfCan();
    }
    //endregion
}
