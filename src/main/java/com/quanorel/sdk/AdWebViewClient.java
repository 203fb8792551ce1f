/*
 * Drives the ad WebView for a VisxAdSDKManager. It passes navigation URLs to Util.openUrl instead
 * of loading them, sends configured redirect URLs to the browser handler, and serves mraid.js from
 * app assets. On the first finished page it runs the ad set-up: it injects the initial script,
 * sets MRAID state to DEFAULT, fires ready, sizes and shows the view, registers a volume observer,
 * and places the ad relative to an anchor view. After that it starts an Open Measurement session.
 * The manager is shared state that is read and written throughout, and pageFinished limits the
 * set-up to one run per client instance.
 */
package com.quanorel.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.iab.omid.library.yoc.Omid;
import com.iab.omid.library.yoc.adsession.AdSessionConfiguration;
import com.iab.omid.library.yoc.adsession.AdSessionContext;
import com.iab.omid.library.yoc.adsession.AdSessionContextType;
import com.iab.omid.library.yoc.adsession.CreativeType;
import com.iab.omid.library.yoc.adsession.ImpressionType;
import com.iab.omid.library.yoc.adsession.Owner;
import com.iab.omid.library.yoc.adsession.Partner;
import com.iab.omid.library.yoc.b_2;
import com.yoc.visx.sdk.VisxAdSDKManager;
import com.yoc.visx.sdk.adview.DimensionManager;
import com.yoc.visx.sdk.adview.VisxAdView;
import com.yoc.visx.sdk.media.MediaVolumeHelper;
import com.yoc.visx.sdk.mraid.MraidProperties;
import com.yoc.visx.sdk.util.AnchorViewUtil;
import com.yoc.visx.sdk.util.Util;

import java.io.IOException;
import java.io.InputStream;

public class AdWebViewClient extends WebViewClient {
	public final VisxAdSDKManager sdkManager;
	public boolean pageFinished = false;

	public AdWebViewClient(VisxAdSDKManager sdkManager) {
		this.sdkManager = sdkManager;
	}

	/**
	 * A non-empty URL is opened through Util.openUrl, and returning true stops the WebView from
	 * loading it itself. A null or empty URL returns false, so the WebView proceeds as usual.
	 */
	public final boolean handleUrl(String strURL) {
		if (strURL != null && strURL.length() > 0) {
			Util.openUrl(sdkManager.context, strURL);
			return true;
		}
		return false;
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		Log.i("--->", "CustomWebViewClient onLoadResource: " + url);
		super.onLoadResource(view, url);

		if (sdkManager.browserRedirectUrls == null) {
			return;
		}

		if (sdkManager.browserRedirectUrls.contains(url)) {
			String browserUrl = !url.startsWith("http://") && !url.startsWith("https://") ? "http://" + url : url;
			sdkManager.adView.stopLoading();
			sdkManager.browserHandler.openInBrowser(browserUrl);
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		Log.i("--->", "CustomWebViewClient onPageFinished: " + url);
		// The flag is set before any work, so later onPageFinished calls for the same client skip
		// the whole set-up.
		if (pageFinished || sdkManager.adView == null) {
			return;
		}
		pageFinished = true;
		super.onPageFinished(view, url);
		// Initial script injection (once only)
		sdkManager.adView.injectJavascript(sdkManager.initialScript);
		sdkManager.adView.setState(MraidProperties.State.DEFAULT);
		// fire `ready` event
		sdkManager.adView.injectJavascript("mraid.fireEvent('ready');");

		// autodetect screen size
		sdkManager.adView.getAbsoluteScreenSize();
		sdkManager.mraidState = MraidProperties.State.DEFAULT;
		sdkManager.internalActionTracker.onAdLoadingFinished(sdkManager, "HTML Ad loaded in the VisxAdViewContainer.");


		sdkManager.updateAdSize();
		sdkManager.adView.setVisibility(View.VISIBLE);


		// observe system volume changes once
		synchronized (sdkManager) {
			if (!sdkManager.volumeObserverDisabled) {
				Context context = sdkManager.context;
				if (context != null && sdkManager.volumeObserver == null) {
					MediaVolumeHelper.MediaChangeCallback mediaChangeCallback = sdkManager.mediaChangeCallback;
					((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
					MediaVolumeHelper.SettingsContentObserver observer = new MediaVolumeHelper.SettingsContentObserver(
							new Handler(Looper.getMainLooper()), mediaChangeCallback);
					context.getApplicationContext().getContentResolver()
							.registerContentObserver(Settings.System.CONTENT_URI, true, observer);
					sdkManager.volumeObserver = observer;
					// Calls the observer once right away rather than waiting for the first
					// settings change.
					observer.onChange(true);
				}
			}
		}

		// A transparent tap-highlight style hides the highlight the WebView draws on tapped
		// elements of the ad.
		sdkManager.adView.injectJavascript("var s = document.createElement('style');" +
				"s.innerHTML = '* { -webkit-tap-highlight-color: rgba(0,0,0,0); }';" +
				" document.querySelector('head').appendChild(s);");

		// set the anchor view if it is not set yet and the ad is not an interstitial
		if (!sdkManager.isInterstitial && sdkManager.anchorView == null) {
			if (AnchorViewUtil.findAnchorView(sdkManager.getAdContainer()) != null) {
				sdkManager.anchorView = AnchorViewUtil.findAnchorView((ViewGroup) sdkManager.getAdContainer().getParent());
			} else {
				Log.w("VISX_SDK", "Understitial effect cannot be applied. " +
						"There is no AnchorView in the view hierarchy as a parent view");
			}
		}
		// override the default position of ad view
		sdkManager.adView.setDefaultPosition(DimensionManager.calculateDefaultPosition(sdkManager.context, sdkManager.anchorView));

		if (sdkManager.adSession != null) {
			// activate the Open Measurement SDK if needed and start a new session on the ad view
			Context context = sdkManager.context;
			VisxAdView adView = sdkManager.adView;
			CreativeType creativeType = CreativeType.HTML_DISPLAY;
			Context applicationContext = context.getApplicationContext();
			b_2 omidSdk = Omid.a;
			Context appContext = applicationContext.getApplicationContext();
			com.iab.omid.library.yoc.d.a.a(appContext, "Application Context cannot be null");
			// This block runs only while the flag is false and sets it before the set-up steps, so
			// later pages in the same process skip it.
			if (!omidSdk.a) {
				omidSdk.a = true;
				com.iab.omid.library.yoc.b.f omidState = com.iab.omid.library.yoc.b.f.a();
				com.iab.omid.library.yoc.a.a volumeSource = new com.iab.omid.library.yoc.a.a();
				Handler handler = new Handler();
				omidState.e_2 = new com.iab.omid.library.yoc.a.d(handler, appContext, volumeSource, omidState);
				com.iab.omid.library.yoc.b.b lifecycleCallbacks = com.iab.omid.library.yoc.b.b.a_3;
				if (appContext instanceof Application) {
					((Application) appContext).registerActivityLifecycleCallbacks(lifecycleCallbacks);
				}
				com.iab.omid.library.yoc.d.b.c = appContext.getResources().getDisplayMetrics().density;
				com.iab.omid.library.yoc.d.b.a_3 = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
				com.iab.omid.library.yoc.b.d.a.b = appContext.getApplicationContext();
			}
			if (!Omid.a.a) {
				Log.e("OM-SDK-Error", "Open Measurment SDK faild to activate");
			}
			ImpressionType impressionType = ImpressionType.BEGIN_TO_RENDER;
			Owner impressionOwner = Owner.JAVASCRIPT;
			Owner noOwner = Owner.NONE;
			com.iab.omid.library.yoc.d.a.a(creativeType, "CreativeType is null");
			com.iab.omid.library.yoc.d.a.a(impressionType, "ImpressionType is null");
			com.iab.omid.library.yoc.d.a.a(impressionOwner, "Impression owner is null");
			// HTML display creative, impression at begin-to-render owned by JavaScript, and no
			// owner given for media events.
			AdSessionConfiguration configuration = new AdSessionConfiguration(creativeType, impressionType,
					impressionOwner, noOwner, false);
			com.iab.omid.library.yoc.d.a.a("Northwind", "Name is null or empty");
			com.iab.omid.library.yoc.d.a.a("1.6.2", "Version is null or empty");
			Partner partner = new Partner("Northwind", "1.6.2");
			com.iab.omid.library.yoc.d.a.a(partner, "Partner is null");
			com.iab.omid.library.yoc.d.a.a(adView, "WebView is null");
			// Builds an HTML session context tied to the ad view, with an empty custom reference.
			AdSessionContext adSessionContext = new AdSessionContext(partner, adView, null, null, null, "",
					AdSessionContextType.HTML);
			// Configuration and context are created before this check, but no session is created
			// unless activation succeeded.
			if (!Omid.a.a) {
				throw new IllegalStateException("Method called before OM SDK activation");
			}
			com.iab.omid.library.yoc.d.a.a(configuration, "AdSessionConfiguration is null");
			com.iab.omid.library.yoc.d.a.a(adSessionContext, "AdSessionContext is null");
			com.iab.omid.library.yoc.adsession.a session = new com.iab.omid.library.yoc.adsession.a(configuration,
					adSessionContext);
			// The new session is registered on the ad view and stored on the manager, replacing
			// the session that was there.
			session.registerAdView(adView);
			sdkManager.adSession = session;
			session.c();
		} else {
			Log.w("VISX_SDK", "AdSession is NULL in startOMSDKSession");
		}
	}

	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		super.onReceivedError(view, request, error);
		Log.w("VISX_SDK", "CustomWebViewClient error: " + error.getDescription() + " error code: " + error.getErrorCode());
	}


	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		Log.w("VISX_SDK", "CustomWebViewClient error: " + description + " error code: " + errorCode);
	}

	@Override
	public boolean onRenderProcessGone(WebView view, final RenderProcessGoneDetail detail) {
		Log.e("VISX_SDK", "CustomWebViewClient Web content rendering process killed: " + view.hashCode() + " detail: " + detail);
		boolean result = false;
		// Returning true tells the WebView the crash was handled, so the app process keeps
		// running. The dead ad view is dropped by clearing the container. Returning false for any
		// other view leaves the system's default handling.
		if (sdkManager.adView.equals(view)) {
			sdkManager.adViewContainer.removeAllViews();
			result = true;
		}
		return result;
	}


	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return handleUrl(url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		String url = request.getUrl().toString();
		return handleUrl(url);
	}


	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

		if (request != null && request.getUrl() != null) {
			String url = request.getUrl().toString();

			// A request counts as mraid.js when it has the ad-host prefix and contains "mraid.js"
			// anywhere. It is answered from the bundled asset visx/mraid.js.
			if (url.startsWith("https://mobile-sdk-android.adhost.example") && url.contains("mraid.js")) {
				try {
					InputStream openResource = sdkManager.context.getResources().getAssets().open("visx/mraid.js");
					return new WebResourceResponse("application/javascript", "utf-8", openResource);
				} catch (IOException e) {
					// When the asset cannot be opened, the failure is logged and the request falls
					// through to the default network handling below.
					Log.e("--->", "Resource loading for request" + request.getUrl().toString() +
							" failed with message: " + e.getMessage(), e);
				}
			} else if (url.equals("https://mobile-sdk-android.adhost.example/favicon.ico")) {
				// The favicon gets an empty 204 reply, so it is never fetched.
				return new WebResourceResponse(null, null, 204, "No Content", null, null);
			}
		}
		return super.shouldInterceptRequest(view, request);
	}

}
