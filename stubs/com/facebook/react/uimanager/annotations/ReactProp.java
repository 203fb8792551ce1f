// Stand-in for React Native's ReactProp (its runtime needs native libraries and a JavaScript engine,
// which can't run here): marks a view manager's setter of a JavaScript prop.
package com.facebook.react.uimanager.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ReactProp {
    String name();
}
