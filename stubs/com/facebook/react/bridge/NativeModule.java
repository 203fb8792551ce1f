// Stand-in for React Native's NativeModule (its runtime needs native libraries and a JavaScript engine,
// which can't run here): a module that JavaScript calls by its name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
