/*
 * Holds one placement's settings read from JSON: two flags, a title, timing and count numbers, and
 * a two-level list of ClientSettings where each inner Vector is one group. read merges. Each
 * scalar key overrides its field only when present, and the whole group list is replaced only when
 * a "groups" array exists. read returns this, so new ClientConfig().read(json) builds and fills in
 * one expression.
 */
package com.norbenix.config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Vector;

/**
 * One placement: its groups of ad sources (tried round by round), the wait rules of a request and
 * the cache caps. Read from the bundled ad config.
 */
public class ClientConfig {
    private boolean enabled;
    private boolean autoRefresh;
    /**
     * Starts empty instead of null, so getGroupCount returns 0 before any read.
     */
    private Vector<Vector<ClientSettings>> groups = new Vector<>();
    /** slots to pre-load, "slot@limit|..."; empty = the default slot without limit */
    private String title;
    /** ms during which only sources of priority >= retryCount are handed out */
    private long timeout;
    /** longest wait of a request for a ready ad (ms); below 0 = 20000 */
    private long lastSyncTime = -1;
    private int retryCount;
    /** priority from which cached ads count in getTotalCount */
    private int level;
    /** cap of all cached ads of the placement (quota rule "all") */
    private int version = 1;

    public ClientConfig() {
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getAutoRefresh() {
        return autoRefresh;
    }

    public Vector<Vector<ClientSettings>> getGroups() {
        return groups;
    }

    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    public String getTitle() {
        return title;
    }

    public long getTimeout() {
        return timeout;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getLevel() {
        return level;
    }

    public int getVersion() {
        return version;
    }

    /**
     * "groups" is an array of arrays of sources.
     */
    public ClientConfig read(JSONObject json) throws JSONException {
        // Each opt call falls back to the field's current value. A missing key, or one whose value
        // cannot be converted, leaves the earlier value in place.
        enabled = json.optBoolean("enabled", enabled);
        autoRefresh = json.optBoolean("autoRefresh", autoRefresh);
        title = json.optString("title", title);
        timeout = json.optLong("timeout", timeout);
        lastSyncTime = json.optLong("lastSyncTime", lastSyncTime);
        retryCount = json.optInt("retryCount", retryCount);
        level = json.optInt("level", level);
        version = json.optInt("version", version);
        // If "groups" is absent, the existing groups are kept. If it is present, even as [], all
        // earlier groups are discarded.
        JSONArray rows = json.optJSONArray("groups");
        if (rows != null) {
            groups = new Vector<>();
            // Keeps array order. For example, [[a,b],[c]] becomes two groups of sizes 2 and 1.
            for (int i = 0; i < rows.length(); i++) {
                // getJSONArray and getJSONObject throw JSONException for an entry of the wrong
                // kind. read then stops with the scalars already updated and groups partly
                // rebuilt, because the new Vector was assigned before the loop.
                JSONArray row = rows.getJSONArray(i);
                Vector<ClientSettings> group = new Vector<>();
                for (int j = 0; j < row.length(); j++) {
                    group.add(new ClientSettings().read(row.getJSONObject(j)));
                }
                groups.add(group);
            }
        }
        return this;
    }
}
