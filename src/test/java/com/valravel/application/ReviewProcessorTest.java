/*
 * Tests that a review request ends in exactly one callback whether or not the Play Store package
 * is present. When the request fails, the error is also shown as a toast first.
 */
package com.valravel.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReviewProcessorTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own host,
     * context and call counter.
     */
    private final Host host = new Host();
    private final AtomicInteger calls = new AtomicInteger();

    @Test
    public void reviewFlowEndsInOneCallback() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Registers a package named com.android.vending with the package manager. With it present,
        // the request is expected to call back once and show no toast.
        shadowOf(MainApplication.instance.getPackageManager()).installPackage(store);

        host.<ReviewProcessor>module("ReviewProcessor").requestReview(args -> calls.incrementAndGet());

        assertEquals(1, calls.get());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void failedRequestShowsTheErrorThenCallsBackOnce() {
        // With no such package installed, the test expects the error as a toast and still exactly
        // one callback.
        host.<ReviewProcessor>module("ReviewProcessor").requestReview(args -> calls.incrementAndGet());

        assertEquals("The Play Store app is not installed", ShadowToast.getTextOfLatestToast());
        assertEquals(1, calls.get());
    }
}
