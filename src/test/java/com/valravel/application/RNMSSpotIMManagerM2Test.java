/*
 * Tests that the SpotIM module finishes the conversation and comment screens while keeping the
 * named screen and the host's activity. It also tests that MainApplication's cache drops an
 * activity once that activity is destroyed.
 */
package com.valravel.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RNMSSpotIMManagerM2Test {

    /**
     * Three separate classes give each screen its own class name, which is all that tells the
     * three screens apart.
     */
    public static class ConversationActivity extends Activity {}

    public static class CommentsActivity extends Activity {}

    public static class ArticleActivity extends Activity {}

    @Test
    public void stashTopScreenFinishesConversationAndCommentScreens() {
        Host host = new Host();
        Activity conversation = Robolectric.buildActivity(ConversationActivity.class).setup().get();
        Activity comments = Robolectric.buildActivity(CommentsActivity.class).setup().get();
        Activity article = Robolectric.buildActivity(ArticleActivity.class).setup().get();

        host.<RNMSSpotIMManagerM2>module("RNMSSpotIMManagerM2").stashTopScreen("Article");

        assertTrue(conversation.isFinishing());
        assertTrue(comments.isFinishing());
        assertFalse(article.isFinishing());
        // The host's plain Activity must also survive, so only the two comment-related screens
        // end.
        assertFalse(host.activity.isFinishing());
    }

    @Test
    public void destroyedActivityLeavesTheCache() {
        ActivityController<ConversationActivity> controller = Robolectric.buildActivity(ConversationActivity.class).setup();
        // No Host is built in this test, so the one activity just launched is the only entry in
        // the cache.
        assertEquals(1, MainApplication.instance.activitiesCache.size());

        // Destroying the activity fires onActivityDestroyed, which removes it from the list.
        controller.destroy();

        assertTrue(MainApplication.instance.activitiesCache.isEmpty());
    }
}
