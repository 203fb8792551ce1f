// Stand-in for Play Core's ReviewInfo (an app-store service, not rebuilt here): what a review flow
// needs to launch.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
