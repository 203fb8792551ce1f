/*
 * Forwards each RecyclerView scroll step to the ad's MRAID JavaScript as a visxOnScroll call,
 * passing fixed offsets together with the scroll distance in dp.
 */
package com.quanorel.sdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yoc.visx.sdk.adview.ReactiveScrollingHandler;
import com.yoc.visx.sdk.adview.VisxAdView;
import com.yoc.visx.sdk.util.DisplayUtil;

public final class AdViewScrollListener extends RecyclerView.OnScrollListener {
	public final Context context;
	public final VisxAdView adView;
	public final int offsetX;
	public final int offsetY;

	public AdViewScrollListener(Context context, VisxAdView adView, int offsetX, int offsetY) {
		this.context = context;
		this.adView = adView;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	@Override
	public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);

		int dyDp = DisplayUtil.pxToDp(dy, context);
		// The running total is a static field, so every listener instance adds to the same
		// counter; upward scrolls give a negative dy and lower it. It is updated even when adView
		// is null.
		ReactiveScrollingHandler.accumulatedScroll += dyDp;
		if (adView != null) {
			// Arguments are the fixed offsets, the running total, and this step's own dp delta.
			adView.injectJavascript("mraid.visxOnScroll(" + offsetX + ", " + offsetY + ", " +
					ReactiveScrollingHandler.accumulatedScroll + ", " +
					DisplayUtil.pxToDp(dy, context) + ");");
		}
	}
}
