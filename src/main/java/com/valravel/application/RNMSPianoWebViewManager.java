/*
 * Registers a React Native WebView manager, exported as "RNMSPianoWebView", whose web views give
 * page scripts a Java object under the name "PianoAndroid". When the manager creates a view it
 * keeps the themed context. When event emitters are attached, it installs a new
 * JavaScriptInterface bound to that context and then hands off to the base manager. A page script
 * that calls customEvent, register or login on that object causes a "RNMSPianoWebViewEvent" to be
 * emitted through the device event emitter, with a "type" field naming the call; the eventData
 * string is not forwarded.
 */
package com.valravel.application;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.reactnativecommunity.webview.RNCWebViewManager;

import javax.annotation.Nullable;

@ReactModule(name = RNMSPianoWebViewManager.REACT_CLASS)
public class RNMSPianoWebViewManager extends RNCWebViewManager {

    protected static final String REACT_CLASS = "RNMSPianoWebView";

    /**
     * Set in createRNCWebViewInstance and read in addEventEmitters, so a view must be created
     * before its emitters are added; with several views it holds the most recently created view's
     * context.
     */
    ThemedReactContext mContext;

    @Override
    protected RNCWebViewManager.RNCWebView createRNCWebViewInstance(ThemedReactContext reactContext) {
        mContext = reactContext;
        return new RNMSPianoWebView(reactContext);
    }

    @Override
    protected void addEventEmitters(ThemedReactContext reactContext, WebView view) {
        // Removing the name first keeps a single "PianoAndroid" binding if emitters are attached
        // to the same view more than once.
        view.removeJavascriptInterface("PianoAndroid");
        view.addJavascriptInterface(new RNMSPianoWebView.JavaScriptInterface(mContext), "PianoAndroid");
        super.addEventEmitters(reactContext, view);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    protected static class RNMSPianoWebView extends RNCWebViewManager.RNCWebView {

        public RNMSPianoWebView(ThemedReactContext reactContext) {
            super(reactContext);
        }

        public static class JavaScriptInterface {

            ReactContext mContext;

            public JavaScriptInterface(ReactContext context) {
                mContext = context;
            }

            @JavascriptInterface
            public final void close(String eventData) {

            }

            @JavascriptInterface
            public void closeAndRefresh(String eventData) {

            }

            @JavascriptInterface
            public void customEvent(String eventData) {
                WritableMap event = Arguments.createMap();
                event.putString("type", "customEvent");
                sendEvent(mContext, "RNMSPianoWebViewEvent", event);
            }

            @JavascriptInterface
            public void logout(String eventData) {

            }

            @JavascriptInterface
            public void register(String eventData) {
                WritableMap event = Arguments.createMap();
                event.putString("type", "register");
                sendEvent(mContext, "RNMSPianoWebViewEvent", event);
            }

            @JavascriptInterface
            public void login(String eventData) {
                WritableMap event = Arguments.createMap();
                event.putString("type", "login");
                sendEvent(mContext, "RNMSPianoWebViewEvent", event);
            }

            /**
             * Delivers params to JS listeners subscribed to eventName through
             * RCTDeviceEventEmitter, using the context given to the constructor.
             */
            private void sendEvent(ReactContext reactContext, String eventName, @Nullable WritableMap params) {
                mContext
                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit(eventName, params);
            }

        }

    }
}
