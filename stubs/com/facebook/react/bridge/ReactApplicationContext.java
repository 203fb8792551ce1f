// Stand-in for React Native's ReactApplicationContext (its runtime needs native libraries and a
// JavaScript engine, which can't run here): the React context of the whole app.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context);
    }
}
