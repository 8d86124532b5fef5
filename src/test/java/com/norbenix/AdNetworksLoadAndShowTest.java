/*
 * Feeds AdManager hand-built placement configs, one source per group, and checks several results.
 * Each network label and ad kind must load and show, a failing first group must hand over to the
 * next, and AdapterRegistry must map every label, kind and host to its adapter class. placement
 * writes a ClientConfig straight into the manager's private placements map, so the test does not
 * depend on a downloaded config. loadAndShow then runs one load and one second of looper time.
 * Results are read from AdTestScreen's heard list and, for rewards, from the Robolectric log.
 */
package com.norbenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.norbenix.config.ClientConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.norbenix")
public class AdNetworksLoadAndShowTest extends AdTestScreen {
    /**
     * Gives the placement one source of the network, kind and host, as the ad config would.
     */
    private AdManager placement(String name, String label, String type, String host) throws Exception {
        // The address defaults to "1001", a value that parses, so only the label, the kind and the
        // host vary between tests.
        return placement(name, source(label, type, host, "1001"));
    }

    private static JSONObject source(String label, String type, String host, String address) throws Exception {
        // Each source is enabled and uses region 320x250, one ad per page, a 4 s timeout, a cache
        // lifetime of 1800000 ms (30 minutes) and a retry budget of 100.
        return new JSONObject().put("enabled", true).put("label", label).put("type", type)
                .put("host", host).put("address", address).put("region", "320x250").put("maxRetries", 100)
                .put("pageSize", 1).put("timeoutMillis", 4000).put("cacheTtl", 1800000);
    }

    /** Gives the placement one group per source, tried in the order given. */
    @SuppressWarnings("unchecked")
    private AdManager placement(String name, JSONObject... groupSources) throws Exception {
        // This is the same singleton that loadAd later runs on, so the entry injected below is the
        // one it reads.
        AdManager manager = AdManager.getInstance(activity);
        org.json.JSONArray groups = new org.json.JSONArray();
        for (JSONObject source : groupSources) {
            // Each source sits alone in its own inner array, so two sources make two groups tried
            // one after the other rather than one group holding both.
            groups.put(new org.json.JSONArray().put(source));
        }
        JSONObject json = new JSONObject().put("enabled", true).put("lastSyncTime", 5000).put("groups", groups);
        // The private placements field is reached by reflection, and put replaces any config the
        // manager already held under this name.
        Field placements = AdManager.class.getDeclaredField("placements");
        placements.setAccessible(true);
        ((Map<String, ClientConfig>) placements.get(manager)).put(name, new ClientConfig().read(json));
        return manager;
    }

    private void loadAndShow(AdManager manager, String placement) {
        manager.loadAd(activity, request(placement), recorder());
        idle(1000);
    }

    private static boolean logged(String event, String network) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // A message counts only when it begins with the event name followed by a space and
            // contains network=<label>, so "ad_rewarded_x ..." would not match "ad_rewarded".
            if (item.msg.startsWith(event + " ") && item.msg.contains("network=" + network)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void bannerFromGdtLoadsAndShowsInContainer() throws Exception {
        // The host is empty here; for these labels the label and the kind pick the adapter.
        loadAndShow(placement("home_banner", "gdt", "banner", ""), "home_banner");

        assertEquals("[loaded, shown]", heard.toString());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void bannerFromBaiduLoadsAndShowsInContainer() throws Exception {
        loadAndShow(placement("album_banner", "baidu", "banner", ""), "album_banner");

        assertEquals("[loaded, shown]", heard.toString());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void interstitialFromAnythinkShowsAndCloses() throws Exception {
        // The interstitial is expected to close on its own within the second of looper time, with
        // no container check.
        loadAndShow(placement("result_page", "anythink", "interstitial", ""), "result_page");

        assertEquals("[loaded, shown, closed]", heard.toString());
    }

    @Test
    public void splashFromGdtShowsInContainerAndCloses() throws Exception {
        loadAndShow(placement("launch", "gdt", "splash", ""), "launch");

        assertEquals("[loaded, shown, closed]", heard.toString());
    }

    @Test
    public void nativeFromPangleRendersIntoContainer() throws Exception {
        loadAndShow(placement("feed", "pangle", "native", ""), "feed");

        assertEquals("[loaded, shown]", heard.toString());
        assertEquals(1, container.getChildCount());
        assertNotNull(container.findViewById(Resources2.Ids.HEADLINE));
    }

    @Test
    public void rewardedFromGdtRewardsAndCloses() throws Exception {
        loadAndShow(placement("bonus", "gdt", "rewarded", ""), "bonus");

        assertEquals("[loaded, shown, closed]", heard.toString());
        // The reward is checked through the log entry tagged with this network's label.
        assertTrue(logged("ad_rewarded", "gdt"));
    }

    @Test
    public void secondGroupServesWhenFirstGroupFailsAtOnce() throws Exception {
        // the first group's slot address doesn't parse, so its load fails inside load()
        loadAndShow(placement("home_banner", source("fox", "banner", "float", "abc"),
                source("fox", "banner", "float", "101")), "home_banner");

        // Group one fails during load and group two, with the parseable "101", serves; heard holds
        // no failed, so the first group's failure is not passed to the caller.
        assertEquals("[loaded, shown]", heard.toString());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void everyNetworkMakesItsAdaptersThroughRegistry() {
        // label, type, host, address -> the adapter the network serves for that kind
        Object[][] cases = {
                {"adcolony", "interstitial", "", "z1", com.norbenix.adcolony.AdColonyInterstitialAd.class},
                {"adcolony", "rewarded", "", "z2", com.norbenix.adcolony.AdColonyRewardedAd.class},
                {"admob", "banner", "", "u1", com.norbenix.admob.AdbBannerAd.class},
                {"admob", "native", "", "u1", com.norbenix.admob.AdbNativeLoader.class},
                {"anythink", "splash", "", "u1", com.norbenix.anythink.AnythinkSplashAdapter.class},
                {"applovin", "banner", "", "u1", com.norbenix.applovin.AppLovinBannerAdapter.class},
                {"baidu", "rewarded", "", "u1", com.norbenix.baidu.BaiduRewardVideoAd.class},
                {"chartboost", "interstitial", "", "loc1", com.norbenix.chartboost.ChartboostInterstitialAd.class},
                {"facebook", "native", "", "u1", com.norbenix.facebook.FbNativeAdAdapter.class},
                {"facebook", "rewarded", "", "u1", com.norbenix.facebook.FbRewardedAdAdapter.class},
                {"fox", "banner", "float", "101", com.norbenix.fox.FoxWallAdapter.class},
                {"gdt", "native", "", "u1", com.norbenix.ads.NativeAdLoader.class},
                {"gdt", "rewarded", "", "u1", com.norbenix.ads.RewardVideoAdapter.class},
                {"gdt", "splash", "", "u1", com.norbenix.ads.SplashAdAdapter.class},
                {"hyadx", "splash", "splash", "u1", com.norbenix.hyadx.HyAdXSplashAdapter.class},
                {"hyadx", "splash", "", "u1", com.norbenix.hyadx.HyAdXSimpleSplashAdapter.class},
                {"ironsource", "rewarded", "", "u1", com.norbenix.ironsource.RewardedVideoAd2.class},
                {"kuaishou", "native", "", "u1", com.norbenix.kuaishou.KsNativeAdLoader.class},
                {"mintegral", "interstitial", "", "u1", com.norbenix.mintegral.MintegralInterstitialVideoAdapter.class},
                {"mopub", "native", "", "u1", com.norbenix.mopub.MoPubNativeAdapter.class},
                {"pangle", "native", "", "u1", com.norbenix.pangle.TtFeedAd.class},
                {"tapjoy", "rewarded", "", "u1", com.norbenix.tapjoy.TapjoyRewardedAd.class},
                {"taurusx", "splash", "", "u1", com.norbenix.taurusx.TaurusSplashAd.class},
                {"unity", "rewarded", "", "u1", com.norbenix.unity.UnityAdsAdapter.class},
        };
        // A fresh registry, created separately from the manager.
        AdapterRegistry registry = new AdapterRegistry();
        for (Object[] c : cases) {
            // createItem may return null, which is compared against the expected class and fails
            // with the label and kind as the message. The two hyadx rows differ only in host
            // ("splash" or empty) and expect different adapters.
            AdEvent ad = registry.createItem((String) c[0], (String) c[1], (String) c[2], (String) c[3]);
            assertEquals(c[0] + " " + c[1], c[4], ad == null ? null : ad.getClass());
        }
    }
}
