/*
 * Tests YOCProcessor.showInterstitial. The request line it logs must carry the content URL and the
 * network extras. A loaded interstitial must open as a dialog without calling back, and a failure
 * must call back exactly once.
 */
package com.valravel.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.facebook.react.bridge.JavaOnlyMap;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class YOCProcessorTest {

    private final Host host = new Host();
    private final AtomicInteger calls = new AtomicInteger();

    private void showInterstitial() {
        // Ad unit 12345, with one network extra whose key and value contain spaces. The callback
        // only counts how often it runs.
        host.<YOCProcessor>module("YOCProcessor").showInterstitial("12345",
                JavaOnlyMap.of("networkExtras", JavaOnlyMap.of("race series", "formula one")),
                args -> calls.incrementAndGet());
    }

    @Test
    public void loadedInterstitialIsShownModallyWithoutCallback() {
        showInterstitial();

        assertEquals(1, YOCViewTest.requests().size());
        // Spaces in the extra must come out as underscores: "race series" and "formula one" become
        // race_series=formula_one.
        assertTrue(YOCViewTest.requests().get(0).contains("race_series=formula_one"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Success shows the dialog without calling back, so the count stays 0.
        assertEquals(0, calls.get());
    }

    @Test
    public void interstitialWithoutNetworkExtrasIsRequested() {
        host.<YOCProcessor>module("YOCProcessor").showInterstitial("12345",
                JavaOnlyMap.of("contentUrl", "https://example.com/race"), args -> calls.incrementAndGet());

        assertEquals(1, YOCViewTest.requests().size());
        // With no networkExtras key, the request still goes out and carries the content URL under
        // ms_page_content_url.
        assertTrue(YOCViewTest.requests().get(0).contains("ms_page_content_url=https://example.com/race"));
    }

    @Test
    public void failedInterstitialCallsBackOnce() {
        ConnectivityManager connectivity = (ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network leaves the device offline, and the failure must reach the
        // callback once, not zero or two times.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        showInterstitial();

        assertEquals(1, calls.get());
    }
}
