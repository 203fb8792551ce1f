// Stand-in for React Native's ReactContext (its runtime needs native libraries and a JavaScript engine,
// which can't run here): it knows the resumed activity, and since no JavaScript runs, it keeps each
// call made on a JavaScript module, in order, where the host side can read it back.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReactContext extends ContextWrapper {

    public record JSCall(Class<?> module, String method, Object[] args) {}

    private final List<JSCall> jsCalls = Collections.synchronizedList(new ArrayList<>());
    private Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void onHostResume(Activity activity) {
        currentActivity = activity;
    }

    public <T> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
                (proxy, method, args) -> {
                    jsCalls.add(new JSCall(jsInterface, method.getName(), args));
                    return null;
                }));
    }

    public List<JSCall> getJSCalls() {
        return jsCalls;
    }
}
