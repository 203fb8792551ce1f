// Stand-in for React Native's WritableMap (its runtime needs native libraries and a JavaScript engine,
// which can't run here): a map built in Java for JavaScript.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putString(String key, String value);
}
