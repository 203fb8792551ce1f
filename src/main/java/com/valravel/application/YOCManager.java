/*
 * View manager exported as "YOCNative" that creates YOCView instances and passes the size,
 * isInline, adUnit and requestOptions props to the view's setters. Each of those setters may start
 * the ad request once enough props are present. It also registers "onLoadFailed" and
 * "onSizeChanged" as bubbling events, so JS can subscribe with handler props of the same names.
 */
package com.valravel.application;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

public class YOCManager extends SimpleViewManager<YOCView> {

    public static final String REACT_CLASS = "YOCNative";
    ReactApplicationContext mCallerContext;

    /**
     * Maps each native event name to the JS prop that receives it while bubbling; YOCView emits
     * onSizeChanged under this name through RCTEventEmitter.
     */
    public Map getExportedCustomBubblingEventTypeConstants() {
        return MapBuilder.builder()
                .put("onLoadFailed", MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onLoadFailed")))
                .put("onSizeChanged", MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onSizeChanged")))
                .build();
    }

    public YOCManager(ReactApplicationContext reactContext) {
        mCallerContext = reactContext;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public YOCView createViewInstance(ThemedReactContext reactContext) {
        return new YOCView(reactContext);
    }

    @ReactProp(name = "size")
    public void setSize(YOCView view, String size) {
        view.setSize(size);
    }

    /**
     * Only this setter sets the view's canShow flag, so the ad request never starts unless JS
     * supplies isInline.
     */
    @ReactProp(name = "isInline")
    public void setIsInline(YOCView view, Boolean isInline) {
        view.setIsInline(isInline);
    }

    @ReactProp(name = "adUnit")
    public void setAdUnit(YOCView view, String adUnit) {
        view.setAdUnit(adUnit);
    }

    @ReactProp(name = "requestOptions")
    public void setRequestOptions(YOCView view, ReadableMap requestOptions) {
        view.setRequestOptions(requestOptions);
    }

}
