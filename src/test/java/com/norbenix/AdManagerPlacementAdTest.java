/*
 * Loads ads through AdManager for the placement names the app uses. Each test checks which of
 * loaded, shown, closed and failed arrive in the inherited heard list, and what lands in the
 * container. Every test asks the singleton manager with a request built by AdTestScreen, then
 * advances the main looper with idle so the delayed load and show steps run. The last test relies
 * on that looper clock to step past a one-minute frequency cap.
 */
package com.norbenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lechuan.midunovel.view.FoxWallView;
import com.zaldaria.scanner.ocr.JobSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
// The engine's wall clock (System.currentTimeMillis) follows the looper clock of the test.
@Config(instrumentedPackages = "com.norbenix")
public class AdManagerPlacementAdTest extends AdTestScreen {
    @Test
    public void splashAdLoadsShowsInContainerAndCloses() {
        // A hand-written callback on AdItem in place of recorder(), recording the same three
        // events under the same names.
        AdManager.getInstance(activity).loadAd(activity, request("splash"), new AdResultCallback<AdItem>() {
            @Override
            public void onAdLoaded(AdItem ad) {
                heard.add("loaded");
            }

            @Override
            public void onAdShown(AdItem ad) {
                heard.add("shown");
            }

            @Override
            public void onAdClosed(AdItem ad) {
                heard.add("closed");
            }
        });
        // One second of looper time lets the load and the show run; the wall view is then the
        // container's only child.
        idle(1000);

        assertEquals(1, container.getChildCount());
        FoxWallView wall = (FoxWallView) container.getChildAt(0);
        assertEquals("[loaded, shown]", heard.toString());

        ArrayList<View> close = new ArrayList<>();
        // The close control is found by its content description, so the test needs no view id for
        // it.
        wall.findViewsWithText(close, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        close.get(0).performClick();
        idle(100);

        assertEquals(View.GONE, wall.getVisibility());
        assertEquals("[loaded, shown, closed]", heard.toString());
    }

    @Test
    public void everyPlacementTheAppAsksForShowsAnAd() {
        AdManager manager = AdManager.getInstance(activity);
        for (String placement : new String[] {"splash", "my_page", "result_page", "album"}) {
            // heard and the container are emptied on each pass, so the assertions see only the
            // current placement's ad.
            heard.clear();
            container.removeAllViews();
            // The application context is passed as the load context, while the request still
            // carries the activity and the container.
            manager.loadAd(activity.getApplicationContext(), request(placement), recorder());
            idle(1000);

            assertEquals(placement, "[loaded, shown]", heard.toString());
            assertEquals(placement, 1, container.getChildCount());
            View ad = container.getChildAt(0);
            assertTrue(placement, ad.getWidth() > 0 && ad.getHeight() > 0);
            if (placement.equals("result_page")) {
                // the native ad shows its title and body, and its icon and picture once loaded
                ImageView icon = ad.findViewById(Resources2.Ids.ICON);
                ImageView picture = ad.findViewById(Resources2.Ids.ADVERTISER);
                // The images arrive after the ad view appears, so the checks below wait until both
                // drawables are set.
                JobSteps.INSTANCE.await(() -> icon.getDrawable() != null && picture.getDrawable() != null);
                assertTrue(((TextView) ad.findViewById(Resources2.Ids.HEADLINE)).getText().length() > 0);
                assertTrue(((TextView) ad.findViewById(Resources2.Ids.BODY)).getText().length() > 0);
                assertTrue(icon.getDrawable() != null && picture.getDrawable() != null);
                // the picture fills the media area, shown with a size
                assertEquals(ad.findViewById(Resources2.Ids.MEDIA_CONTAINER), picture.getParent());
                assertTrue(picture.isShown() && picture.getWidth() > 0 && picture.getHeight() > 0);
            }
        }
        // the networks of result_page and album start with the config's app ids
        assertTrue(TTAdSdk.isInitSuccess());
        assertEquals("scanner-baidu-app-sid", BDAdConfig.getCurrent().getAppsid());
    }

    @Test
    public void placementWithoutConfigFailsThroughCallback() {
        // An unknown placement name must end in failed and add no view to the container.
        AdManager.getInstance(activity).loadAd(activity.getApplicationContext(), request("no_such_placement"), recorder());
        idle(1000);

        assertEquals("[failed]", heard.toString());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void frequencyCapHoldsBackSecondShowUntilGapPassed() {
        // my_page's source allows one show a minute.
        AdManager manager = AdManager.getInstance(activity);
        manager.loadAd(activity, request("my_page"), recorder());
        idle(1000);
        assertEquals("[loaded, shown]", heard.toString());

        heard.clear();
        // The first show comes at about t = 1 s, and this second load falls inside the minute, so
        // after 6 s only failed has arrived.
        manager.loadAd(activity, request("my_page"), recorder());
        idle(6000);
        assertEquals("[failed]", heard.toString());

        heard.clear();
        // This brings the clock to about 67 s, past the one-minute gap, so the third load shows
        // again.
        idle(60000);
        manager.loadAd(activity, request("my_page"), recorder());
        idle(1000);
        assertEquals("[loaded, shown]", heard.toString());
    }
}
