// Stand-in for React Native's ViewManager (its runtime needs native libraries and a JavaScript engine,
// which can't run here): makes the native views that JavaScript asks for.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    protected void addEventEmitters(ThemedReactContext reactContext, T view) {
    }

    /** What the host does for a new view: create it, give it its tag as id, add its event emitters. */
    public T createView(int reactTag, ThemedReactContext reactContext) {
        T view = createViewInstance(reactContext);
        view.setId(reactTag);
        addEventEmitters(reactContext, view);
        return view;
    }
}
