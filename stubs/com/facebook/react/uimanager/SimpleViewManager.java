// Stand-in for React Native's SimpleViewManager (its runtime needs native libraries and a JavaScript
// engine, which can't run here): a view manager of views without children from JavaScript.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}
