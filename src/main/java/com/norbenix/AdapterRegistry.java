package com.norbenix;

import com.norbenix.fox.FoxNetworkFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * The networks' factories by the label a source names in the config; makes the ad a source asks
 * for.
 */
public class AdapterRegistry {
    private final Map<String, AdFactory> factories = new HashMap<>();

    public AdapterRegistry() {
        // One line per network: the label is the "label" of the sources in the ad config.
        factories.put("fox", new FoxNetworkFactory());
    }

    /**
     * Null when no network has the label, its SDK is missing, or it has no ad of that type.
     */
    public AdEvent createItem(String label, String type, String host, String address) {
        AdFactory factory = factories.get(label);
        if (factory == null || !factory.isSdkAvailable()) {
            return null;
        }
        if ("banner".equals(type)) {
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
        return null;
    }
}
