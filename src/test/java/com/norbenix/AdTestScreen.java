/*
 * Base class for the ad tests. Before each test it clears AdManager's static instance, fixes the
 * wall clock, and builds a plain Activity whose whole content is a FrameLayout used as the ad
 * container. request gives subclasses a request bound to that container, recorder gives a callback
 * that appends event names to heard, and idle advances the main looper by a given span.
 */
package com.norbenix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** An activity with an ad container, a fresh AdManager, and the callbacks the app hears. */
abstract class AdTestScreen {
    Activity activity;
    FrameLayout container;
    /**
     * Filled by every recorder; JUnit builds a new test instance for each test, so the list starts
     * empty each time.
     */
    final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // AdManager is a process singleton; each test runs in a fresh application.
        Field instance = AdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // A fixed start time, so clock-based results do not depend on when the tests are run.
        SystemClock.setCurrentTimeMillis(1714557600000L);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    AdRequest2 request(String placement) {
        return new AdRequest2.Builder(activity, placement).setContainer(container).build();
    }

    AdCallback<AdEvent> recorder() {
        return new AdCallback<AdEvent>() {
            @Override
            public void onAdLoaded(AdEvent ad) {
                heard.add("loaded");
            }

            @Override
            public void onAdShown(AdEvent ad) {
                heard.add("shown");
            }

            @Override
            public void onAdClosed(AdEvent ad) {
                heard.add("closed");
            }

            @Override
            public void onAdFailed(AdEvent ad) {
                heard.add("failed");
            }
        };
    }

    void idle(long millis) {
        // idleFor moves the looper clock forward by millis and runs, in time order, every task
        // that falls due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
