/*
 * Checks that the page calls bridged to JavaScript under the name PianoAndroid become
 * RNMSPianoWebViewEvent emits for some calls only, and in call order.
 */
package com.valravel.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RNMSPianoWebViewManagerTest {

    @Test
    public void pageEventsReachJavaScriptThroughTheOneBridge() {
        Host host = new Host();
        RNMSPianoWebViewManager manager = host.viewManager("RNMSPianoWebView");
        // The view gets tag 3.
        WebView view = manager.createView(3, host.themedContext());

        RNMSPianoWebViewManager.RNMSPianoWebView.JavaScriptInterface bridge =
                (RNMSPianoWebViewManager.RNMSPianoWebView.JavaScriptInterface) shadowOf(view).getJavascriptInterface("PianoAndroid");
        bridge.login("{}");
        bridge.close("{}");
        bridge.register("{}");
        bridge.closeAndRefresh("{}");
        bridge.logout("{}");
        bridge.customEvent("{}");

        // Only login, register and customEvent are expected to emit. The close, closeAndRefresh
        // and logout calls made between them must send nothing under this event name.
        assertEquals(Arrays.asList("login", "register", "customEvent"), host.sent("emit", "RNMSPianoWebViewEvent", "type"));
    }
}
