// Stand-in for React Native's ReactMethod (its runtime needs native libraries and a JavaScript engine,
// which can't run here): marks a native module's methods that JavaScript may call.
package com.facebook.react.bridge;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ReactMethod {
}
