/*
 * Builds every network factory up front in the constructor and keys it by the label the config's
 * sources use. createItem looks up the label, refuses networks whose SDK is missing, and then
 * picks the create method by type string. AdManager makes one registry and gives it to every
 * PlacementAdapter.
 */
package com.norbenix;

import com.norbenix.adcolony.AdColonyFactory;
import com.norbenix.admob.AdbFactory;
import com.norbenix.ads.AdFactoryImpl;
import com.norbenix.anythink.AnythinkAdapterFactory;
import com.norbenix.applovin.AppLovinAdapterFactory;
import com.norbenix.baidu.BaiduAdFactory;
import com.norbenix.chartboost.ChartboostAdFactory;
import com.norbenix.facebook.FbAdFactory;
import com.norbenix.fox.FoxNetworkFactory;
import com.norbenix.hyadx.HyAdXAdFactory;
import com.norbenix.ironsource.IronSourceAdProvider;
import com.norbenix.kuaishou.KsAdFactory;
import com.norbenix.mintegral.MintegralAdapterFactory;
import com.norbenix.mopub.MoPubAdapterFactory;
import com.norbenix.pangle.TtAdFactory;
import com.norbenix.tapjoy.TapjoyAdFactory;
import com.norbenix.taurusx.TaurusXAdFactory;
import com.norbenix.unity.UnityNetworkFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * The networks' factories by the label a source names in the config; makes the ad a source asks
 * for.
 */
public class AdapterRegistry {
    /**
     * Keys are exact lowercase labels, and the lookup is case-sensitive, so "AdMob" finds nothing.
     */
    private final Map<String, AdFactory> factories = new HashMap<>();

    public AdapterRegistry() {
        // One line per network: the label is the "label" of the sources in the ad config.
        factories.put("adcolony", new AdColonyFactory());
        factories.put("admob", new AdbFactory());
        factories.put("anythink", new AnythinkAdapterFactory());
        factories.put("applovin", new AppLovinAdapterFactory());
        factories.put("baidu", new BaiduAdFactory());
        factories.put("chartboost", new ChartboostAdFactory());
        factories.put("facebook", new FbAdFactory());
        factories.put("fox", new FoxNetworkFactory());
        factories.put("gdt", new AdFactoryImpl());
        factories.put("hyadx", new HyAdXAdFactory());
        factories.put("ironsource", new IronSourceAdProvider());
        factories.put("kuaishou", new KsAdFactory());
        factories.put("mintegral", new MintegralAdapterFactory());
        factories.put("mopub", new MoPubAdapterFactory());
        factories.put("pangle", new TtAdFactory());
        factories.put("tapjoy", new TapjoyAdFactory());
        factories.put("taurusx", new TaurusXAdFactory());
        factories.put("unity", new UnityNetworkFactory());
    }

    /**
     * Null when no network has the label, its SDK is missing, or it has no ad of that type.
     */
    public AdEvent createItem(String label, String type, String host, String address) {
        // A null or unknown label finds no factory and returns null.
        AdFactory factory = factories.get(label);
        // SDK availability is checked before any create method is called.
        if (factory == null || !factory.isSdkAvailable()) {
            return null;
        }
        // Comparing from the literal side means a null type falls through to null instead of
        // throwing; "Banner" with a capital letter also returns null.
        if ("banner".equals(type)) {
            // Banner and native ads take only the host; the address is not passed to them.
            return factory.createBanner(host);
        } else if ("interstitial".equals(type)) {
            return factory.createInterstitial(host, address);
        } else if ("splash".equals(type)) {
            return factory.createSplash(host, address);
        } else if ("native".equals(type)) {
            return factory.createNative(host);
        } else if ("rewarded".equals(type)) {
            return factory.createRewarded(host, address);
        }
        // Any type outside the five names gives null, the same result as a missing network.
        return null;
    }
}
