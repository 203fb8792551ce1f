/*
 * Plays the React Native host for the tests. It builds a context over MainApplication.instance,
 * resumes one plain activity on it, and finds native modules and view managers by name in the
 * app's package. It reads back the events that code sent to JavaScript from the calls the context
 * recorded. MainApplication must already be created, so that instance is set before the field
 * initialisers run.
 */
package com.valravel.application;

import android.app.Activity;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** The React Native host's part in the tests: one resumed activity and the app's package. */
final class Host {

    final ReactApplicationContext context = new ReactApplicationContext(MainApplication.instance);
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    Host() {
        // Makes getCurrentActivity on every module built from this context return this activity.
        context.onHostResume(activity);
    }

    @SuppressWarnings("unchecked")
    <T extends NativeModule> T module(String name) {
        // Each lookup builds new instances from the package, so two calls for the same name return
        // different objects.
        for (NativeModule module : MainApplication.instance.getPackages().get(0).createNativeModules(context)) {
            if (module.getName().equals(name)) {
                // The cast is unchecked; if T is the wrong type, the ClassCastException appears at
                // the caller's assignment.
                return (T) module;
            }
        }
        throw new AssertionError("no native module " + name);
    }

    @SuppressWarnings("unchecked")
    <T extends ViewManager> T viewManager(String name) {
        for (ViewManager manager : MainApplication.instance.getPackages().get(0).createViewManagers(context)) {
            if (manager.getName().equals(name)) {
                return (T) manager;
            }
        }
        throw new AssertionError("no view manager " + name);
    }

    ThemedReactContext themedContext() {
        return new ThemedReactContext(context, activity);
    }

    /** The given key of the event maps sent to JavaScript by the given method, in order. */
    List<String> sent(String method, String eventName, String key) {
        List<String> values = new ArrayList<>();
        for (ReactContext.JSCall call : context.getJSCalls()) {
            Object[] args = call.args();
            // The event name and its map are read from the end of the argument list. That lets one
            // lookup serve methods with different numbers of leading arguments, such as emit and
            // receiveEvent.
            if (call.method().equals(method) && args[args.length - 2].equals(eventName)) {
                values.add(((ReadableMap) args[args.length - 1]).getString(key));
            }
        }
        return values;
    }
}
