// Stand-in for React Native's ReadableMap (its runtime needs native libraries and a JavaScript engine,
// which can't run here): a map from JavaScript.
package com.facebook.react.bridge;

public interface ReadableMap {
    String getString(String name);

    ReadableMap getMap(String name);

    ReadableType getType(String name);

    ReadableMapKeySetIterator keySetIterator();
}
