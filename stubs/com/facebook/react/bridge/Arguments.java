// Stand-in for React Native's Arguments (its runtime needs native libraries and a JavaScript engine,
// which can't run here): makes the maps that go to JavaScript.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }
}
