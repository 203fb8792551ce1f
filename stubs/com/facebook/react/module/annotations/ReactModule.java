// Stand-in for React Native's ReactModule (its runtime needs native libraries and a JavaScript engine,
// which can't run here): names a native module or view manager.
package com.facebook.react.module.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ReactModule {
    String name();
}
