// Stand-in for React Native's Callback (its runtime needs native libraries and a JavaScript engine,
// which can't run here): a JavaScript function handed to a native method.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
