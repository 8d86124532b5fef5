/*
 * Keeps ad items per key, each with a creation and an expiry time, and reports additions, takes,
 * expiries and removals to an optional listener. Every public method is synchronized on the cache.
 * add, contains, countActive, countActiveAll and take first call evictExpired, which destroys and
 * drops non-persistent entries that are past expiry or no longer ready. Lists stay ordered by
 * descending expiry, so take hands out the valid entry that lives longest.
 */
package com.norbenix.util;

import com.norbenix.AdItem;
import com.norbenix.CachedAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpiringCache<Key> {
    public static class Entry {
        public final AdItem value;
        public final long created;
        public final long expiresAt;

        public Entry(AdItem value, long created, long expiresAt) {
            this.value = value;
            this.created = created;
            this.expiresAt = expiresAt;
        }

        /**
         * CachedAd values are persistent: they never expire and take leaves them in place.
         */
        public boolean isPersistent() {
            return value instanceof CachedAd;
        }

        public boolean isValid() {
            return value != null && value.isReady();
        }

        /**
         * Non-persistent entries expire once now reaches expiresAt, e.g. expiresAt 1000 expires at
         * now 1000, or as soon as the value is null or not ready.
         */
        public boolean isExpired(long complexNow) {
            return !isPersistent() && (complexNow >= expiresAt || !isValid());
        }
    }

    public interface Listener<Key> {
        void onAdded(Key key, AdItem value, long expiresAt);

        void onTaken(Key key, AdItem value);

        void onExpired(Key key, AdItem value, long expiredAt);

        void onRemoved(Key key, AdItem value);

        void onEvicted(Key key, AdItem value);
    }

    private final Map<Key, List<Entry>> entries = new HashMap<>();
    private Listener<Key> listener;

    public synchronized void setListener(Listener<Key> listener) {
        this.listener = listener;
    }

    /**
     * Returns false when the very same instance (identity, not equals) is already under key;
     * duration is milliseconds from now.
     */
    public synchronized boolean add(Key key, AdItem value, long duration) {
        final long now = System.currentTimeMillis();
        evictExpired();
        List<Entry> list = entries.get(key);
        if (list == null) {
            list = new ArrayList<>();
            entries.put(key, list);
        }
        for (final Entry entry : list) {
            if (entry.value == value) {
                return false;
            }
        }
        Entry entry = new Entry(value, now, now + duration);
        // Entries are kept ordered by descending expiry time
        int i = 0;
        for (; i < list.size(); i++) {
            // Inserts before the first entry with an equal or earlier expiry: for expiries [900,
            // 500], a new 700 stops at index 1, giving [900, 700, 500]; an equal expiry goes ahead
            // of the existing one.
            if (entry.expiresAt >= list.get(i).expiresAt) {
                break;
            }
        }
        list.add(i, entry);
        // Listener callbacks run while the cache lock is held.
        if (listener != null) {
            listener.onAdded(key, value, entry.expiresAt);
        }
        return true;
    }

    public synchronized boolean contains(AdItem value) {
        evictExpired();
        for (List<Entry> list : entries.values()) {
            if (list != null) {
                for (Entry entry : list) {
                    if (entry != null && entry.value == value) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public synchronized int size() {
        // Counts keys, not entries, including keys whose lists were emptied by eviction, take or
        // clearAll.
        return entries.size();
    }

    /**
     * Counts valid entries under key, persistent ones included, after eviction.
     */
    public synchronized int countActive(Key key) {
        evictExpired();
        final List<Entry> list = entries.get(key);
        if (list == null) {
            return 0;
        }
        int count = 0;
        for (Entry entry : list) {
            if (entry != null && entry.isValid()) {
                count++;
            }
        }
        return count;
    }

    public synchronized int countActiveAll() {
        evictExpired();
        int count = 0;
        for (List<Entry> list : entries.values()) {
            if (list != null) {
                for (Entry entry : list) {
                    if (entry != null && entry.isValid()) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Scans from the longest-lived entry and skips invalid ones, which can only be persistent
     * after eviction. A non-persistent hit is removed, while a persistent one stays and can be
     * taken again. Returns null if nothing valid remains.
     */
    public synchronized Entry take(Key key) {
        evictExpired();
        final List<Entry> list = entries.get(key);
        if (list == null || list.size() <= 0) {
            return null;
        }
        Entry found = null;
        for (int i = 0; i < list.size(); i++) {
            Entry entry = list.get(i);
            if (!entry.isValid()) {
                continue;
            }
            found = entry;
            if (!found.isPersistent()) {
                list.remove(i);
            }
            break;
        }
        if (found == null) {
            return null;
        }
        if (listener != null) {
            listener.onTaken(key, found.value);
        }
        return found;
    }

    /**
     * Edits only the lists, never the map, so iterating the key set stays valid.
     */
    public synchronized void evictExpired() {
        final long now = System.currentTimeMillis();
        for (Key key : entries.keySet()) {
            List<Entry> list = entries.get(key);
            if (list != null && list.size() > 0) {
                evictExpiredFrom(key, list, now, listener);
            }
        }
    }

    /**
     * Destroys every value before notifying, then empties each list but keeps its key in the map.
     */
    public synchronized void clearAll() {
        for (Key key : entries.keySet()) {
            List<Entry> list = entries.get(key);
            if (list != null && list.size() > 0) {
                for (Entry entry : list) {
                    entry.value.destroy();
                }
                if (listener != null) {
                    for (Entry entry : list) {
                        listener.onRemoved(key, entry.value);
                    }
                }
                list.clear();
            }
        }
    }

    /**
     * The key leaves the map first; each value is destroyed before the listener hears onRemoved
     * for it.
     */
    public synchronized void remove(Key key) {
        final List<Entry> list = entries.get(key);
        entries.remove(key);
        if (list == null || list.size() <= 0) {
            return;
        }

        for (Entry entry : list) {
            entry.value.destroy();
        }
        if (listener != null) {
            for (Entry entry : list) {
                listener.onRemoved(key, entry.value);
            }
        }
        list.clear();
    }

    private static <Key> void evictExpiredFrom(Key key, List<Entry> list, long now, Listener<Key> listener) {
        // The index advances only when nothing was removed, since removal shifts the next entry
        // into slot i; the value is destroyed before onExpired receives it.
        for (int i = 0; i < list.size(); ) {
            Entry entry = list.get(i);
            if (entry.isExpired(now)) {
                entry.value.destroy();
                list.remove(i);
                if (listener != null) listener.onExpired(key, entry.value, entry.expiresAt);
            } else {
                i++;
            }
        }
    }
}
