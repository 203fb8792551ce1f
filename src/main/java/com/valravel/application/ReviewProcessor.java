/*
 * Native module "ReviewProcessor" that starts the Google Play in-app review flow from JS.
 * requestReview asks the ReviewManager for a ReviewInfo and, on success, launches the flow over
 * the current activity, invoking the JS callback with no arguments once the flow completes. If the
 * request fails, a long toast shows the exception message and then the callback is invoked. JS
 * gets the same argument-less callback on every path, so it cannot tell from it whether a review
 * was shown.
 */
package com.valravel.application;

import android.widget.Toast;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import io.invertase.firebase.app.ReactNativeFirebaseApp;

public class ReviewProcessor extends ReactContextBaseJavaModule {
    ReactApplicationContext reactContext;

    public ReviewProcessor(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @ReactMethod
    public void requestReview(final Callback callback) {
        ReviewManager manager = ReviewManagerFactory.create(reactContext);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                // Needs a current activity to host the review UI; the completion listener fires
                // whether or not the user left a review.
                Task<Void> flow = manager.launchReviewFlow(getCurrentActivity(), reviewInfo);
                flow.addOnCompleteListener(flowTask -> {
                    // The flow has finished; continue regardless of the result.
                    callback.invoke();
                });
            } else {
                // There was some problem, continue regardless of the result.
                Toast.makeText(ReactNativeFirebaseApp.getApplicationContext(), task.getException().getMessage(), Toast.LENGTH_LONG).show();
                callback.invoke();
            }
        });

    }

    @Override
    public String getName() {
        return "ReviewProcessor";
    }
}
