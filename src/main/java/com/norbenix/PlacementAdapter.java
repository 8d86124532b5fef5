/*
 * Serves ads for one placement from a shared expiring cache and refills that cache in rounds. load
 * starts a refill, ranks the enabled configured ads by page-size priority, then polls the cache on
 * the main handler at most every 250 ms until one eligible ad's key yields an entry or maxWait
 * passes, reporting to the callback and AdTracker. loadPlacementThen posts a RoundTask that walks
 * the config groups one per round, and the count helpers here give that task the numbers of active
 * cache entries per slot, ad and priority to compare against caps. Eligibility also depends on
 * preference timestamps and a FrequencyCap per ad.
 */
package com.norbenix;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.norbenix.config.ClientSettings;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ClientConfig;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.AdUtils;
import com.norbenix.util.DeviceInfo;
import com.norbenix.util.ExpiringCache;
import com.norbenix.util.FrequencyCap;
import com.norbenix.util.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

import org.json.JSONObject;

public class PlacementAdapter {
    private static class Flags {
        public boolean loaded, clicked, expired, shown, failed;
    }

    /**
     * Ties an enabled ad config to its group index and its index inside that group; count holds
     * that ad's active cache entries and is only current right after refreshCounts.
     */
    private static class Candidate {
        final ClientSettings ad;
        final int slotIndex;
        final int adIndex;
        int count;

        private Candidate(ClientSettings ad, int slotIndex, int adIndex) {
            this.ad = ad;
            this.slotIndex = slotIndex;
            this.adIndex = adIndex;
        }
    }

    /**
     * Progress of one refill run, shared with its RoundTask: round is the group being loaded,
     * pending the loads started in that round, and pendingKeys the cache keys still waiting.
     */
    static class LoadState {
        int round = 0;
        int pending = 0;
        final Map<String, Integer> pendingKeys = new HashMap<>();

        private LoadState() {
        }
    }

    /**
     * Polling, rounds and load timeouts are all posted to the main looper through this handler.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    static final Random random = new Random();
    private static final String[] defaultSlotKeys = new String[]{ThriftFieldNames.DEFAULT_SLOT};
    private static final String[] defaultTypeKeys = new String[]{ThriftFieldNames.DEFAULT_TYPE};
    private static final String cacheKeyPrefix = ThriftFieldNames.CACHE_KEY_PREFIX;
    private static final String cacheTimePrefix = ThriftFieldNames.CACHE_TIME_PREFIX;

    /**
     * Filled once from writer in the constructor; if writing throws, it stays empty and
     * getCacheTtl falls back to its defaults.
     */
    private final JSONObject config = new JSONObject();
    private final Context context;
    final AdapterRegistry factory;
    final String placement;
    final ExpiringCache<String> resultCache;
    private final ClientConfig settings;
    private final ClientConfig2 writer;
    private final Map<String, Object> extras;
    /**
     * Static, so it is read from the device only when the first adapter is built and is then
     * shared by every instance for the install-age rule.
     */
    private static Long installTime = null;

    public PlacementAdapter(Context context, AdapterRegistry factory, ExpiringCache<String> resultCache, String placement, ClientConfig2 writer, ClientConfig settings, Map<String, Object> extras) {
        this.context = context;
        this.factory = factory;
        this.resultCache = resultCache;
        this.placement = placement;
        this.writer = writer;
        this.settings = settings;
        this.extras = extras;
        if (installTime == null) {
            installTime = DeviceInfo.getFirstInstallTime(context);
        }
        try {
            writer.write(config);
        }
        catch (Exception e) {
        }
    }

    void load(Context context, AdRequest2 request, final AdResultCallback<AdItem> callback) {
        // Starts a refill of the default slot without waiting for it; the polling below picks up
        // results as they arrive in the cache.
        loadPlacementThen(context, request, ThriftFieldNames.DEFAULT_SLOT, new Runnable() {
            @Override
            public void run() {
            }
        });

        final String placement = this.placement;
        // Without settings the candidate list is empty, so the method returns below before
        // settings is dereferenced.
        Vector<Vector<ClientSettings>> items = settings != null ? settings.getGroups() : null;

        AdTracker.logRequest(placement);
        if (callback != null) {
            callback.onStarted(null);
        }

        final long startedAt = SystemClock.elapsedRealtime();
        final List<Candidate> candidates = collectCandidates(items);
        // Code 100001 means no enabled candidate exists at all.
        if (candidates.size() <= 0) {
            AdTracker.logFailure(placement, 100001, SystemClock.elapsedRealtime() - startedAt);
            if (callback != null) {
                callback.onFailed(null, 100001);
            }
            return;
        }

        // Collections.sort is stable, so the earlier shuffle gives candidates of equal page size a
        // random order; for page sizes 5, 3, 5 the two 5s come first in random order, then the 3.
        Collections.shuffle(candidates);
        Collections.sort(candidates, new Comparator() {

            @Override
            public int compare(Object a, Object b) {
                return compareByPriority((Candidate) a, (Candidate) b);
            }

            public int compareByPriority(Candidate a, Candidate b) {
                return b.ad.getPageSize() - a.ad.getPageSize();
            }
        });

        final SharedPreferences prefs = this.context.getSharedPreferences(ThriftFieldNames.PREFS_NAME, Context.MODE_PRIVATE);
        final long startMillis = System.currentTimeMillis();
        // A request value wins, otherwise settings decide, and both are clamped to at least zero;
        // maxWait uses 20000 ms when the synced value is negative.
        final long minDelay = Math.max(0L, request.getMinDelay() != null ? request.getMinDelay() : settings.getTimeout());
        final long maxWait = Math.max(0L, request.getMaxWait() != null ? request.getMaxWait() : (settings.getLastSyncTime() >= 0L ? settings.getLastSyncTime() : 20000L));
        // Until minDelay has passed, only candidates with a page size of at least this value are
        // tried; with minDelay 3000 and minPriority 2, the first 3 s accept only page size 2 and
        // up, after which the limit drops to -1.
        final int minPriority = settings.getRetryCount();
        // Polls the cache for a ready ad until one is found or maxWait has elapsed
        final Runnable timeout = new Runnable() {
            // Set once a result or a failure has been reported, so a repost that is already queued
            // does nothing.
            boolean done = false;

            @Override
            public void run() {
                if (done) {
                    return;
                }
                // The first pass applies each ad's percentage chance from getCount and the second
                // ignores it, so a ready ad is still used when every random draw failed; with
                // getCount 30 an ad passes the first pass only when nextInt(100) is below 30.
                boolean passes[] = new boolean[]{true, false};
                int limit = System.currentTimeMillis() - startMillis > minDelay ? -1 : minPriority;
                for (int i = 0; i < passes.length; i++) {
                    boolean hasQuota = passes[i];

                    for (Candidate candidate : candidates) {
                        if (!isFrequencyAllowed(prefs, candidate.ad, installTime, System.currentTimeMillis())) {
                            continue;
                        }
                        if (candidate.ad.getPageSize() < limit) {
                            continue;
                        }

                        FrequencyCap cap = createCap(PlacementAdapter.this.context, candidate.ad);
                        if (cap != null && !cap.canShow()) {
                            continue;
                        }
                        if (hasQuota && candidate.ad.getCount() >= 0 && random.nextInt(100) >= candidate.ad.getCount()) {
                            continue;
                        }

                        String key = buildCacheKey(PlacementAdapter.this.placement, candidate.slotIndex, candidate.adIndex, candidate.ad);
                        // Only a cache hit ends the search; a candidate with no entry just lets
                        // the loop move on.
                        ExpiringCache.Entry entry = resultCache.take(key);
                        if (entry != null) {
                            done = true;
                            AdTracker.logLoaded(placement, candidate.ad, SystemClock.elapsedRealtime() - startedAt);
                            if (callback != null) {
                                callback.onLoaded(entry.value);
                            }
                            return;
                        }
                    }
                }
                long notready = System.currentTimeMillis() - startMillis;
                // Code 100002 means the wait ran out without any eligible cached result.
                if (notready >= maxWait) {
                    done = true;
                    AdTracker.logFailure(placement, 100002, SystemClock.elapsedRealtime() - startedAt);
                    if (callback != null) {
                        callback.onFailed(null, 100002);
                    }
                    return;

                }

                // Waits at most 250 ms, less near the deadline: with maxWait 20000 and 19900 ms
                // elapsed, the next check comes after 100 ms.
                mainHandler.postDelayed(this, Math.min(250, maxWait - notready));
            }
        };
       mainHandler.post(timeout);
    }

    /**
     * Total active cache entries across all enabled configured ads.
     */
    int getCachedCount() {
        if (settings == null) {
            return 0;
        }
        List<Candidate> candidates = collectCandidates(settings.getGroups());
        refreshCounts(candidates);
        return sumCounts(candidates);
    }

    /**
     * Debug text listing key, page size and count for each ad with active entries, such as
     * "[\nkey$3 -> 2\n]", or "[]" when there are none.
     */
    String describe() {
        if (settings == null) {
            return "null";
        }
        List<Candidate> candidates = collectCandidates(settings.getGroups());
        refreshCounts(candidates);

        StringBuilder report = new StringBuilder();
        report.append("[");
        for (Candidate candidate : candidates) {
            if (candidate != null && candidate.count > 0) {
                report.append("\n").append(buildCacheKey(placement, candidate.slotIndex, candidate.adIndex, candidate.ad) + "$" + candidate.ad.getPageSize() + " -> " + candidate.count);
            }
        }
        // Adds the closing newline only when at least one entry line was written.
        if (report.length() > 1) {
            report.append("\n");
        }
        return report.append("]").toString();
    }

    /**
     * Counts active entries of ads whose page size is at least the given priority.
     */
    int countFromLevel(int priority) {
        if (settings == null) {
            return 0;
        }
        List<Candidate> candidates = collectCandidates(settings.getGroups());
        refreshCounts(candidates);
        return countAtOrAbovePriority(candidates, priority);
    }

    int getTotalCount() {
        if (settings == null) {
            return 0;
        }
        return countFromLevel(settings.getLevel());
    }

    void loadPlacement(Context context, AdRequest2 request, String placement) {
        loadPlacementThen(context, request, placement, null);
    }

    /**
     * Every early return below skips then, so a caller cannot assume its completion runs.
     */
    void loadPlacementThen(final Context context, final AdRequest2 request, final String placement, final Runnable then) {
        if (settings == null || !settings.getEnabled() || settings.getGroupCount() <= 0) {
            return;
        }

        // The title is parsed as a map from slot name to limit; an empty map means only the
        // default slot is served, with -1 meaning no limit.
        Map<String, Integer> info = Strings.parsePipeIntMap(settings.getTitle());
        if (info.size() <= 0) {
            info.put(ThriftFieldNames.DEFAULT_SLOT, -1);
        }

        if (!info.containsKey(placement)) {
            return;
        }

        final Vector<Vector<ClientSettings>> items = settings.getGroups();
        final List<Candidate> candidates = collectCandidates(items);

        Integer limit = info.get(placement);
        // A limit of zero or more stops the refill once active entries reach it; with limit 3 and
        // 3 entries cached, nothing is loaded.
        if (limit != null && limit >= 0) {
            refreshCounts(candidates);
            if (sumCounts(candidates) >= limit) {
                return;
            }
        }

        // Each call gets a fresh LoadState, so overlapping calls run separate round sequences.
        final LoadState state = new LoadState();
        RoundTask runnable = new RoundTask(this, state, items, then, candidates, placement, settings, context, request);
        mainHandler.post(runnable);
    }

    Map<String, Object> buildParams(String reqid, ClientSettings meta, int priority, int index) {
        // Copies extras into a new map so that the fields added below never change the shared map.
        Map<String, Object> params = new HashMap<String, Object>(extras);
        AdUtils.setAdInfo(params, writer);
        AdUtils.setPlacement(params, placement);
        AdUtils.setAdDetails(params, settings);
        AdUtils.setRequestId(params, reqid);
        AdUtils.setAdMetadata(params, meta);
        AdUtils.setPriority(params, priority);
        AdUtils.setRank(params, index);
        return params;
    }

    long getCacheTtl(String type) {
        // The legacy type reads the default key's TTL; the default interval is 30 minutes and is
        // raised to at least 5 minutes, but a type-specific value is returned as it is, so 1000
        // stays 1000.
        String prefix = ThriftFieldNames.LEGACY_KEY.equals(type) ? ThriftFieldNames.DEFAULT_KEY : type;
        long interval = config.optLong(ThriftFieldNames.DEFAULT_INTERVAL_KEY, 30 * 60 * 1000);
        if (interval < 5 * 60 * 1000) {
            interval = 5 * 60 * 1000;
        }
        return config.optLong(prefix + ThriftFieldNames.INTERVAL_SUFFIX, interval);
    }

    static String buildCacheKey(String placement, int round, int index, ClientSettings meta) {
        // The key is built only from the ad's fields, and placement, round and index are ignored,
        // so the same ad config shares cache entries across placements and positions; a null note
        // becomes "global".
        return (meta.getNote() != null ? meta.getNote() : "global") + "#" + meta.getLabel() + "#" + meta.getType() + "#" + meta.getHost() + "#" + meta.getAddress() + "#" + meta.getRegion() + "#" + meta.getZone();
    }

    /**
     * Flattens the groups into one list in group order, skipping null and disabled entries while
     * keeping each one's group and inner index; null input gives an empty list.
     */
    static List<Candidate> collectCandidates(Vector<Vector<ClientSettings>> items) {
        List<Candidate> candidates = new ArrayList<Candidate>();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                Vector<ClientSettings> vector = items.get(i);
                if (vector != null && vector.size() > 0) {
                    for (int j = 0; j < vector.size(); j++) {
                        ClientSettings meta = vector.get(j);
                        if (meta == null || !meta.isEnabled()) {
                            continue;
                        }
                        candidates.add(new Candidate(meta, i, j));
                    }
                }
            }
        }
        return candidates;
    }

    final void refreshCounts(List<Candidate> candidates) {
        if (candidates == null) {
            return;
        }
        for (Candidate candidate : candidates) {
            // Stores the result on each candidate, so the count helpers below reflect the cache
            // only as of this call.
            candidate.count = resultCache.countActive(buildCacheKey(placement, candidate.slotIndex, candidate.adIndex, candidate.ad));
        }
    }

    final int sumCounts(List<Candidate> candidates) {
        if (candidates == null) {
            return 0;
        }
        int total = 0;
        for (Candidate candidate : candidates) {
            total += candidate.count;
        }
        return total;
    }

    int countForSlot(List<Candidate> candidates, int slotIndex) {
        if (candidates == null) {
            return 0;
        }
        int total = 0;
        for (Candidate candidate : candidates) {
            if (candidate.slotIndex == slotIndex) {
                total += candidate.count;
            }
        }
        return total;
    }

    final int countBeforeSlot(List<Candidate> candidates, int slotIndex) {
        if (candidates == null) {
            return 0;
        }
        int total = 0;
        for (Candidate candidate : candidates) {
            if (candidate.slotIndex < slotIndex) {
                total += candidate.count;
            }
        }
        return total;
    }

    int countForAd(List<Candidate> candidates, ClientSettings meta) {
        if (candidates == null) {
            return 0;
        }
        int total = 0;
        for (Candidate candidate : candidates) {
            // Matches by identity, so only candidates that wrap this exact config object are
            // counted.
            if (candidate.ad == meta) {
                total += candidate.count;
            }
        }
        return total;
    }

    /**
     * Strictly greater page size only; countAtOrAbovePriority below also includes equal values.
     */
    final int countAbovePriority(List<Candidate> candidates, int priority) {
        if (candidates == null) {
            return 0;
        }
        int total = 0;
        for (Candidate candidate : candidates) {
            if (candidate.ad.getPageSize() > priority) {
                total += candidate.count;
            }
        }
        return total;
    }

    final int countAtOrAbovePriority(List<Candidate> candidates, int priority) {
        if (candidates == null) {
            return 0;
        }
        int total = 0;
        for (Candidate candidate : candidates) {
            if (candidate.ad.getPageSize() >= priority) {
                total += candidate.count;
            }
        }
        return total;
    }

    static List<ClientSettings> filterEnabled(List<ClientSettings> items) {
        List<ClientSettings> candidates = new ArrayList<ClientSettings>();
        if (items == null) {
            return candidates;
        }
        for (ClientSettings item : items) {
            if (item == null || !item.isEnabled()) {
                continue;
            }
            candidates.add(item);
        }
        return candidates;
    }

    /**
     * getMaxRetries serves as the weight here; zero and negative weights add nothing.
     */
    private static int sumWeights(List<ClientSettings> candidates) {
        int sum = 0;
        if (candidates == null) {
            return sum;
        }
        for (ClientSettings candidate : candidates) {
            if (candidate != null && candidate.getMaxRetries() > 0) {
                sum += candidate.getMaxRetries();
            }
        }
        return sum;
    }

    static void addFallbackAds(List<ClientSettings> items, List<ClientSettings> picks, Random random) {
        // Items with a negative weight skip the weighted draw and are each added on their own
        // chance: getMaxSize is a percentage, so 40 adds the item when the draw is below 40, and a
        // negative value always adds it.
        for (ClientSettings item : items) {
            if (item.getMaxRetries() >= 0) {
                continue;
            }
            int min = item.getMaxSize();
            int r = random.nextInt(100);
            if (min < 0 || min > r) {
                picks.add(item);
            }
        }
    }

    static void pickWeightedAd(List<ClientSettings> items, List<ClientSettings> picks, Random random) {
        // The draw range is at least 100, so weights that sum below 100 leave room for no pick:
        // with weights 30 and 20, any draw from 50 to 99 selects nothing.
        int sum = Math.max(100, sumWeights(items));
        int r = random.nextInt(sum);
        for (ClientSettings item : items) {

            int weight = item.getMaxRetries();
            if (weight <= 0) {
                continue;
            }
            int min = item.getMaxSize();
            int rand = random.nextInt(100);

            // The item whose weight covers the remaining draw is added only if its own getMaxSize
            // chance passes; if that fails, r turns negative and each later positive-weight item
            // gets its chance in turn.
            if (weight > r) {
                if (min < 0 || min > rand) {
                    picks.add(item);
                    break;
                }
            }
            r -= weight;
        }
    }

    /**
     * True only when the key is present and count is below its value, or below uplimit when that
     * value is null or negative; with a value of -1, uplimit 4 and count 3 it returns true.
     */
    static boolean isUnderCap(Map<String, Integer> info, String key, int uplimit, int count) {
        if (info != null && info.containsKey(key)) {
            Integer slideLimit = info.get(key);
            if (count < (slideLimit == null || slideLimit < 0 ? uplimit : slideLimit)) {
                return true;
            }
        }
        return false;
    }

    // Each entry maps a preference key to the minimum time that must have passed since its stored timestamp
    private static boolean isFrequencyAllowed(SharedPreferences referrer, ClientSettings candidate, long installed, long current) {
        // An ad with no rule string has no time restriction.
        if (TextUtils.isEmpty(candidate.getKey())) {
            return true;
        }

        Map<String, Integer> maps = Strings.parseAmpIntMap(candidate.getKey());
        if (maps != null && maps.size() > 0) {
            for (String key : maps.keySet()) {
                // This rule measures from the first install time; every other key measures from
                // the timestamp stored under that key, which defaults to 0 when absent.
                if (ThriftFieldNames.TIME_KEY.equals(key)) {
                    if (current - installed < maps.get(key)) {
                        return false;
                    }
                    continue;
                }

                long lastTime = referrer.getLong(key, 0);
                // For a rule mapping a key to 60000, the ad is blocked while that key's timestamp
                // is less than 60 s old.
                if (current - lastTime < maps.get(key)) {
                    return false;
                }
            }
        }
        return true;
    }


    public static FrequencyCap createCap(Context context, ClientSettings candidate) {
        // Ads with no path have no cap, and callers treat the null result as "may show".
        if (candidate == null || TextUtils.isEmpty(candidate.getPath())) {
            return null;
        }
        SharedPreferences referrer = context.getSharedPreferences(ThriftFieldNames.PREFS_NAME, Context.MODE_PRIVATE);

        // Count and time are stored under the two prefixes plus the path, and a negative limit
        // becomes Integer.MAX_VALUE, so only the delay then restricts showing.
        FrequencyCap cap = new FrequencyCap(referrer, cacheKeyPrefix + candidate.getPath(), candidate.getDelay(), cacheTimePrefix + candidate.getPath(), candidate.getLimit() < 0 ? Integer.MAX_VALUE : candidate.getLimit(), false);
        return cap;
    }
}
