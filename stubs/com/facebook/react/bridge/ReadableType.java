// Stand-in for React Native's ReadableType (its runtime needs native libraries and a JavaScript engine,
// which can't run here): the type of a value in a map from JavaScript.
package com.facebook.react.bridge;

public enum ReadableType {
    Null, Boolean, Number, String, Map
}
