/*
 * Drives the YOCNative view manager through its props and checks three things: the ad request
 * lines logged under VisxAdManager, the child views added to the slot, and the heights sent as
 * onSizeChanged events. The request goes out only once isInline is set. A size that is not width
 * by height falls back to 300x250. The slot reports -40 when there is no network or when the ad is
 * shown as a dialog. The test's fields build a fresh host, manager and view for each test.
 */
package com.valravel.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.facebook.react.bridge.JavaOnlyMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class YOCViewTest {

    private final Host host = new Host();
    private final YOCManager manager = host.viewManager("YOCNative");
    /**
     * The view gets tag 7.
     */
    private final YOCView view = manager.createView(7, host.themedContext());

    /**
     * A null isInline leaves that prop unset, so a test can stop just before the prop that
     * triggers the request.
     */
    private void setProps(String size, Boolean isInline) {
        manager.setSize(view, size);
        manager.setAdUnit(view, "12345");
        manager.setRequestOptions(view, JavaOnlyMap.of("contentUrl", "https://example.com/race",
                "networkExtras", JavaOnlyMap.of("race series", "formula one", "laps", 58)));
        if (isInline != null) {
            manager.setIsInline(view, isInline);
        }
    }

    /**
     * Static so that YOCProcessorTest can read the same log. It keeps every VisxAdManager message
     * that starts with "Ad request:", in log order.
     */
    static List<String> requests() {
        List<String> requests = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("VisxAdManager")) {
            if (item.msg.startsWith("Ad request:")) {
                requests.add(item.msg);
            }
        }
        return requests;
    }

    private List<String> heights() {
        // Heights come back as strings, read from each onSizeChanged event map in the order the
        // events were sent.
        return host.sent("receiveEvent", "onSizeChanged", "height");
    }

    @Test
    public void inlineAdIsRequestedOnceAndShownInTheView() {
        setProps("320x50", true);
        // Changing the size after the request must not send a second one. The reported height
        // stays 50, from the first size of 320x50.
        manager.setSize(view, "300x600");

        List<String> requests = requests();
        assertEquals(1, requests.size());
        assertTrue(requests.get(0).contains("unit=12345 domain=app.example.com"));
        assertTrue(requests.get(0).contains("ms_page_content_url=https://example.com/race"));
        assertTrue(requests.get(0).contains("race_series=formula_one"));
        // The numeric extra "laps" must be left out, so only string-valued extras reach the
        // request.
        assertTrue(!requests.get(0).contains("laps"));
        assertEquals(1, view.getChildCount());
        assertEquals(Collections.singletonList("50"), heights());
    }

    @Test
    public void adWithoutNetworkExtrasIsRequested() {
        manager.setSize(view, "320x50");
        manager.setAdUnit(view, "12345");
        manager.setRequestOptions(view, JavaOnlyMap.of("contentUrl", "https://example.com/race"));
        // isInline is set last here, and the single request is expected only after it.
        manager.setIsInline(view, true);

        assertEquals(1, requests().size());
        assertEquals(1, view.getChildCount());
    }

    @Test
    public void noRequestUntilIsInlineIsSet() {
        setProps("320x50", null);

        assertTrue(requests().isEmpty());
    }

    @Test
    public void sizeThatIsNotWidthByHeightFallsBackToMediumRectangle() {
        // "fluid" has no WxH form, so the view falls back to 300x250.
        setProps("fluid", true);

        ViewGroup container = (ViewGroup) view.getChildAt(0);
        float density = view.getResources().getDisplayMetrics().density;
        // The width is 300 dp in pixels. At a density of 2, for example, that is round(300 * 2) =
        // 600.
        assertEquals(Math.round(300 * density), container.getChildAt(0).getLayoutParams().width);
        assertEquals(Collections.singletonList("250"), heights());
    }

    @Test
    public void noNetworkCollapsesTheSlot() {
        ConnectivityManager connectivity = (ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the only height sent is the collapsed value -40.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        setProps("320x50", true);

        assertEquals(Collections.singletonList("-40"), heights());
    }

    @Test
    public void nonInlineAdIsShownModallyAndCollapsesTheSlot() {
        setProps("320x480", false);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A non-inline 320x480 ad first reports its height of 480. The slot then collapses to -40
        // and holds no child views, since the ad is shown in a dialog.
        assertEquals(Arrays.asList("480", "-40"), heights());
        assertEquals(0, view.getChildCount());
    }
}
