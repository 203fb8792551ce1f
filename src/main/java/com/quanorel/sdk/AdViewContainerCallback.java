/*
 * Relays events from the VISX ad view container to the shared VisxAdSDKManager: the first layout
 * size, rotation, destruction, closing, and collapsing an expanded ad. Each handler does nothing
 * when the manager is null. MRAID state changes are written both to the manager's mraidState and
 * to the ad view, so the two stay in step.
 */
package com.quanorel.sdk;

import android.content.Context;
import android.util.Log;
import android.util.Size;
import android.view.inputmethod.InputMethodManager;

import com.yoc.visx.sdk.VisxAdSDKManager;
import com.yoc.visx.sdk.adview.VisxAdViewContainer;
import com.yoc.visx.sdk.mraid.MraidProperties;

public class AdViewContainerCallback implements VisxAdViewContainer.Callback {
	public final VisxAdSDKManager sdkManager;

	public AdViewContainerCallback(VisxAdSDKManager sdkManager) {
		this.sdkManager = sdkManager;
	}

	@Override
	public void onSizeInitialized(int layoutWidth, int layoutHeight) {
		if (sdkManager != null) {
			// The reported layout size is stored on the manager first, and then updateAdSize is
			// called to apply it.
			sdkManager.containerSize = new Size(layoutWidth, layoutHeight);
			sdkManager.updateAdSize();
		}
	}

	@Override
	public void onRotate() {
		if (sdkManager != null) {
			sdkManager.handleRotation();
		}
	}

	@Override
	public void onDestroy() {
		if (sdkManager != null) {
			// Only interstitials are moved to HIDDEN before stop, and only when an ad view exists.
			if (sdkManager.isInterstitial) {
				MraidProperties.State state = MraidProperties.State.HIDDEN;
				if (sdkManager.adView != null) {
					sdkManager.mraidState = state;
					sdkManager.adView.setState(state);
				}
			}
			sdkManager.stop();
		}
	}

	@Override
	public void onClosed() {
		if (sdkManager != null) {
			Context context = sdkManager.context;
			InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (im != null) {
				// Hides any soft keyboard open on the ad view's window when the ad closes; flag 0
				// requests no extra hide conditions.
				im.hideSoftInputFromWindow(sdkManager.adView.getWindowToken(), 0);
			} else {
				Log.d("VISX_SDK", "InputMethodManager is null");
			}
		}
	}

	@Override
	public void onCloseExpandedAd() {
		// Collapsing an expanded ad returns MRAID to DEFAULT, not HIDDEN, because the ad stays on
		// screen.
		MraidProperties.State state = MraidProperties.State.DEFAULT;
		if (sdkManager != null && sdkManager.adView != null) {
			sdkManager.mraidState = state;
			sdkManager.adView.setState(state);
		}
	}
}
