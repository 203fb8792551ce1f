/*
 * Hosts one banner ad inside a React Native view. loadBanner starts a single request once a call
 * string is set and the React context has a current activity. The ad SDK then calls the listener
 * methods, and each callback is sent on through the events emitter, tagged with this view's id.
 * setCallString, and optionally setRequestBuilder, must run before loadBanner. requestLayout
 * re-measures the view on a later post so that a banner added outside React's layout pass still
 * gets sized.
 */
package com.melsalix

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.react.bridge.ReactContext
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.melsalix.adIntegration.AdFormats.MelsalixBannerAd
import com.melsalix.adIntegration.AdFormats.MelsalixBannerAdListener
import com.melsalix.adIntegration.AdFormats.MelsalixBannerAdView
import com.melsalix.adIntegration.MelsalixAdView
import com.melsalix.adIntegration.exceptions.MelsalixException
import com.melsalix.events.AdEvent
import com.melsalix.events.ComponentEventsEmitter

class ReactBanner(
    context: Context,
    private val eventsEmitter: ComponentEventsEmitter
) :  MelsalixAdView(context,null), MelsalixBannerAdListener {

    private var ad: MelsalixBannerAd? = null
    private var callString: String? = null
    private var requestBuilder: AdManagerAdRequest.Builder? = null

    /**
     * Set once a load starts and never cleared, so loadBanner requests at most one ad per
     * instance, even after destroy.
     */
    private var requested = false

    override fun onAdRequestBuild(): AdManagerAdRequest.Builder? {
        // Gives the SDK the builder passed to setRequestBuilder, or null if it was never called.
        return requestBuilder
    }

    override fun onAdLoaded(view: MelsalixBannerAdView) {
        // The ad view is attached only when it has no parent yet, so a repeated load callback does
        // not add it twice.
        if (view.getAdView().getParent() == null) {
            addBannerAdView(view)
        }

        // When this banner ad loaded, we create the banner and display it.
        view.getAdView().getRootView().requestLayout()
        // The banner keeps its own size and is centered horizontally in the frame.
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER_HORIZONTAL
        view.getAdView().setLayoutParams(params)
        // emit event and send args
        emitEvent("onAdLoaded", createBannerSizeArgs(view.getAdView()));
    }

    override fun onAdFailedToLoad(view: MelsalixBannerAdView?, exception: MelsalixException?) {
        emitEvent("onAdFailedToLoad", AdEvent.buildErrorArgs(exception))
    }

    override fun onAdOpened(view: MelsalixBannerAdView) {
        emitEvent("onAdOpened")
    }

    override fun onAdClosed(view: MelsalixBannerAdView) {
        emitEvent("onAdClosed")
    }

    override fun onAdClicked(view: MelsalixBannerAdView?) {
        emitEvent("onAdClicked")
    }

    override fun onAdImpression(view: MelsalixBannerAdView?) {
        emitEvent("onAdImpression")
    }

    /**
     * Each layout request queues measureAndLayout on the view's message queue, so it runs after
     * the current pass.
     */
    override fun requestLayout() {
        super.requestLayout()

        // Fix react-native not laying out the component correctly when it's added on the root
        // viewgroup. This basically tells Yoga to measure and lay out the banner itself,
        // which will make it work as expected.
        post(measureAndLayout)
    }

    fun loadBanner() {
        if (callString != null && !requested) {

            // The context must be a ReactContext or this cast throws. With no current activity
            // nothing is requested and requested stays false, so a later call can retry.
            val activity: Activity? = (context as ReactContext).currentActivity
            if (activity == null) {
                Log.e(LOG_TAG, "Cannot create banner ad: Activity is null")
                return
            }
            requested = true
            ad = MelsalixBannerAd(activity)
            ad?.load(callString!!, this@ReactBanner)
        }
    }

    /**
     * Re-measures at the view's current size as exact specs, so a 320x50 view stays 320x50, then
     * lays out at the same bounds to position the children.
     */
    private val measureAndLayout = Runnable {
        measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )

        layout(left, top, right, bottom)
    }

    /**
     * Width and height are added only when the ad view reports a size; otherwise the event carries
     * an empty bundle.
     */
    private fun createBannerSizeArgs(adView: AdManagerAdView): Bundle {
        val eventArgs = Bundle()

        val adSize: AdSize? = adView.getAdSize()
        if (adSize != null) {
            eventArgs.putInt("width", adSize.width)
            eventArgs.putInt("height", adSize.height)
        }

        return eventArgs
    }

    /**
     * Events without a payload send Bundle.EMPTY.
     */
    private fun emitEvent(eventName: String, args: Bundle = Bundle.EMPTY) {
        eventsEmitter.emitEvent(id, eventName, args)
    }

    fun setCallString(callString: String) {
        this.callString = callString
    }

    fun setRequestBuilder(builder: AdManagerAdRequest.Builder) {
        this.requestBuilder = builder
    }

    /**
     * Releases the ad and drops the reference. Because requested stays true, this instance will
     * not load again.
     */
    fun destroy() {
        if (ad !== null) {
            ad?.destroy()
        }

        ad = null
    }

    companion object {
        private const val LOG_TAG = "MelsalixAds"
    }
}
