/*
 * Collects app-wide ids, keys and flags for many ad networks, plus a map of per-label cache
 * intervals. read fills this from JSON as a merge: each string, number or boolean key overrides
 * its field only when present, the two string lists are replaced whole when their arrays exist,
 * and interval entries are added or overwritten without clearing the map. write then turns the
 * intervals back into flat keys named by ThriftFieldNames, so it emits nothing until read has
 * stored some intervals. Both methods use one JSONObject per call and keep no other state.
 */
package com.norbenix.config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * App-level ad settings: each network's app ids and keys, and the cache intervals of loaded ads
 * per network label. Read from the bundled ad config.
 */
public class ClientConfig2 {
    /** GDT app id */
    private String gdtAppId;
    /** GDT channel, 0 = none */
    private int gdtChannel;
    /** Pangle app id */
    private String appId;
    /** Kuaishou app id */
    private String scope;
    /** Baidu app sid */
    private String alias;
    /** Baidu interstitial retry wait (ms), below 0 = no retry */
    private long maxWaitMs = -1;
    /** AdMob app id */
    private String host;
    /** AdMob rewarded-video factory classes, "|"-separated */
    private String rewardedVideoFactories;
    /** AdColony app id */
    private String schema;
    /** AdColony zone ids */
    private List<String> excludes = new ArrayList<>();
    /** Chartboost app id */
    private String filter;
    /** Chartboost app signature */
    private String prefix;
    /** IronSource app key */
    private String localeName;
    /** IronSource ad units */
    private List<String> tags = new ArrayList<>();
    /** IronSource: true = mediation, false = demand-only */
    private boolean compressed;
    /** Mintegral app id */
    private String rootPath;
    /** Mintegral app key */
    private String configPath;
    /** Anythink app id */
    private String metricName;
    /** Anythink app key */
    private String unit;
    /** TaurusX app id */
    private String channel;
    /** HyAdX app id */
    private String group;
    /** Fox app key */
    private String tag;
    /** Fox app secret */
    private String notes;
    /** Tapjoy SDK key */
    private String suffix;
    /** Unity game id */
    private String dataDir;
    /** AppLovin SDK key */
    private String userAgent;
    /** ms a loaded ad stays cached, by network label ("default" for all others) */
    private final Map<String, Long> cacheIntervals = new LinkedHashMap<>();

    public ClientConfig2() {
    }

    public String getGdtAppId() {
        return gdtAppId;
    }

    public int getGdtChannel() {
        return gdtChannel;
    }

    public String getAppId() {
        return appId;
    }

    public String getScope() {
        return scope;
    }

    public String getAlias() {
        return alias;
    }

    public long getMaxWaitMs() {
        return maxWaitMs;
    }

    public String getHost() {
        return host;
    }

    public String getRewardedVideoFactories() {
        return rewardedVideoFactories;
    }

    public String getSchema() {
        return schema;
    }

    public List<String> getExcludes() {
        return excludes;
    }

    /**
     * Counts the zone ids. The list starts empty, and readList returns either the current list or
     * a new one, so the count is 0 until a read supplies entries.
     */
    public int getExcludeCount() {
        return excludes == null ? 0 : excludes.size();
    }

    public String getFilter() {
        return filter;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getLocaleName() {
        return localeName;
    }

    public List<String> getTags() {
        return tags;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public String getRootPath() {
        return rootPath;
    }

    public String getConfigPath() {
        return configPath;
    }

    public String getMetricName() {
        return metricName;
    }

    public String getUnit() {
        return unit;
    }

    public String getChannel() {
        return channel;
    }

    public String getGroup() {
        return group;
    }

    public String getTag() {
        return tag;
    }

    public String getNotes() {
        return notes;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getDataDir() {
        return dataDir;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Writes the cache intervals as PlacementAdapter reads them: DEFAULT_INTERVAL_KEY for the
     * default, label + INTERVAL_SUFFIX for each network.
     */
    public void write(JSONObject json) throws JSONException {
        // Entries come out in LinkedHashMap insertion order, which is the order read first met
        // each key. For example, DEFAULT_KEY→30000 and "gdt"→60000 are written as
        // DEFAULT_INTERVAL_KEY=30000 and "gdt"+INTERVAL_SUFFIX=60000.
        for (Map.Entry<String, Long> entry : cacheIntervals.entrySet()) {
            // Only an exact match with DEFAULT_KEY gets the bare default key; every other label
            // gets the suffix. Same-named keys already in json are overwritten.
            String key = ThriftFieldNames.DEFAULT_KEY.equals(entry.getKey()) ? ThriftFieldNames.DEFAULT_INTERVAL_KEY : entry.getKey() + ThriftFieldNames.INTERVAL_SUFFIX;
            // Unboxing is safe here, because read only stores values returned by getLong.
            json.put(key, entry.getValue().longValue());
        }
    }

    public ClientConfig2 read(JSONObject json) throws JSONException {
        // A missing key keeps the current value, which is null on a fresh object. A present value
        // that is not a string is stored as its text form.
        gdtAppId = json.optString("gdtAppId", gdtAppId);
        // Numeric fields keep their defaults when absent: 0 for gdtChannel and -1 for maxWaitMs.
        gdtChannel = json.optInt("gdtChannel", gdtChannel);
        appId = json.optString("appId", appId);
        scope = json.optString("scope", scope);
        alias = json.optString("alias", alias);
        maxWaitMs = json.optLong("maxWaitMs", maxWaitMs);
        host = json.optString("host", host);
        rewardedVideoFactories = json.optString("rewardedVideoFactories", rewardedVideoFactories);
        schema = json.optString("schema", schema);
        // A present array replaces the list with a fresh copy, so [] empties it. An absent array
        // keeps the previous list object.
        excludes = readList(json.optJSONArray("excludes"), excludes);
        filter = json.optString("filter", filter);
        prefix = json.optString("prefix", prefix);
        localeName = json.optString("localeName", localeName);
        tags = readList(json.optJSONArray("tags"), tags);
        compressed = json.optBoolean("compressed", compressed);
        rootPath = json.optString("rootPath", rootPath);
        configPath = json.optString("configPath", configPath);
        metricName = json.optString("metricName", metricName);
        unit = json.optString("unit", unit);
        channel = json.optString("channel", channel);
        group = json.optString("group", group);
        tag = json.optString("tag", tag);
        notes = json.optString("notes", notes);
        suffix = json.optString("suffix", suffix);
        dataDir = json.optString("dataDir", dataDir);
        userAgent = json.optString("userAgent", userAgent);
        // Interval keys are merged. New labels are appended, repeated labels are overwritten but
        // keep their place in the order, and labels missing from this JSON remain from earlier
        // reads.
        JSONObject intervals = json.optJSONObject("cacheIntervals");
        if (intervals != null) {
            Iterator<String> keys = intervals.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getLong throws JSONException for a value it cannot convert. Keys already handled
                // in this loop stay stored.
                cacheIntervals.put(key, intervals.getLong(key));
            }
        }
        return this;
    }

    /**
     * Returns the caller's fallback unchanged when array is null. Otherwise it returns a new list
     * in array order, so the JSON array is never shared with the field.
     */
    private static List<String> readList(JSONArray array, List<String> fallback) throws JSONException {
        if (array == null) {
            return fallback;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // getString throws JSONException if an entry is missing, so one bad entry makes read
            // abandon the whole list.
            list.add(array.getString(i));
        }
        return list;
    }
}
