// Stand-in for React Native's ReadableMapKeySetIterator (its runtime needs native libraries and a
// JavaScript engine, which can't run here): walks the keys of a map from JavaScript.
package com.facebook.react.bridge;

public interface ReadableMapKeySetIterator {
    boolean hasNextKey();

    String nextKey();
}
