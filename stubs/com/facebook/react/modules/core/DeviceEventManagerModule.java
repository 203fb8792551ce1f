// Stand-in for React Native's DeviceEventManagerModule (its runtime needs native libraries and a
// JavaScript engine, which can't run here): its JavaScript module that emits global device events.
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
