// Stand-in for React Native's RCTEventEmitter (its runtime needs native libraries and a JavaScript
// engine, which can't run here): the JavaScript module that takes a view's events, by the view's tag.
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.WritableMap;

public interface RCTEventEmitter {
    void receiveEvent(int targetTag, String eventName, WritableMap event);
}
