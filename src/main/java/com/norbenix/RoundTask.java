/*
 * Loads one config group per round on the main handler for a refill started by
 * PlacementAdapter.loadPlacementThen. Each run picks ads from the current group, checks owner
 * quotas and cap rules against counts of active cache entries, then creates and loads items and
 * records their cache keys as pending. When every pending key has finished or timed out,
 * advanceRound resets the state and posts the task again, and after the last group it runs onDone.
 * A round that starts no load advances at once.
 */
package com.norbenix;

import android.content.Context;
import android.text.TextUtils;

import com.norbenix.config.ClientSettings;
import com.norbenix.config.ClientConfig;
import com.norbenix.config.ThriftFieldNames;
import com.norbenix.util.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

class RoundTask implements Runnable
{
	final ClientConfig settings;
	final PlacementAdapter.LoadState state;
	final Vector items;
	final Runnable onDone;
	final List candidates;
	final String placementKey;
	final PlacementAdapter adapter;
	final Context requestContext;
	final AdRequest2 request;

	RoundTask(PlacementAdapter adapter, PlacementAdapter.LoadState state, Vector items, Runnable onDone, List candidates, String placementKey, ClientConfig settings, Context requestContext, AdRequest2 request) {
		this.adapter = adapter;
		this.state = state;
		this.items = items;
		this.onDone = onDone;
		this.candidates = candidates;
		this.placementKey = placementKey;
		this.settings = settings;
		this.requestContext = requestContext;
		this.request = request;
	}

	/**
	 * Clears the per-round counters before reposting, so finishes from the previous round cannot
	 * end the new one.
	 */
	private void advanceRound() {
		state.round++;
		state.pending = 0;
		state.pendingKeys.clear();
		PlacementAdapter.mainHandler.post(this);
	}

	final void onItemDone(int round, String key) {
		// The key is removed even for an old round; a second finish for the same key, as when a
		// timeout and a callback both fire, only removes a key that is already gone.
		state.pendingKeys.remove(key);
		if (state.round != round) {
			return;
		}

		// pending counts starts while the map holds distinct keys, so the round ends when every
		// distinct key has finished.
		if (state.pending > 0 && state.pendingKeys.size() <= 0) {
			advanceRound();
		}
	}

	@Override
	public void run() {
		// Captured so that callbacks from this run can tell whether the round has already moved
		// on.
		final int round = state.round;
		if (round >= items.size()) {
			if (onDone != null) {
				onDone.run();
			}
			return;
		}

		List<ClientSettings> rowItems = (List) items.get(state.round);
		List<ClientSettings> activeItems = PlacementAdapter.filterEnabled(rowItems);
		if (activeItems.size() <= 0) {
			advanceRound();
			return;
		}

		// Collects the independently chosen fallback items plus at most one weighted pick.
		List<ClientSettings> rowPicks = new ArrayList<ClientSettings>();
		PlacementAdapter.addFallbackAds(activeItems, rowPicks, PlacementAdapter.random);
		PlacementAdapter.pickWeightedAd(activeItems, rowPicks, PlacementAdapter.random);
		if (rowPicks.size() <= 0) {
			advanceRound();
			return;
		}

		// Counts are taken once, before the loop, so entries added while this loop runs do not
		// affect later checks in the same round.
		adapter.refreshCounts(candidates);
		int roundActive = adapter.sumCounts(candidates);
		int priorityActive = adapter.countForSlot(candidates, round);
		int shownBefore = adapter.countBeforeSlot(candidates, round);
		for (ClientSettings meta : rowPicks) {
			// indexOf uses equals and returns the first match.
			int index = rowItems.indexOf(meta);
			final String key = PlacementAdapter.buildCacheKey(adapter.placement, round, index, meta);
			boolean allowed = false;
			int currentActive = adapter.countForAd(candidates, meta);
			int sameGroupCount = adapter.countAtOrAbovePriority(candidates, meta.getPageSize());
			int sameLevelCount = adapter.countAbovePriority(candidates, meta.getPageSize());

			Map<String, Integer> owners = null;
			if (!TextUtils.isEmpty(meta.getOwner())) {
				owners = Strings.parsePipeIntMap(meta.getOwner());
			}

			// A non-empty owner string limits the ad to the listed placement keys; a value of zero
			// or more caps its active entries, so with a value of 2 and 2 entries the ad is
			// skipped.
			if (owners != null && !owners.containsKey(placementKey)) {
				continue;
			}

			Integer ownerQuota = null;
			if (owners != null) {
				ownerQuota = owners.get(placementKey);
			}
			if (ownerQuota != null && ownerQuota >= 0 && currentActive >= ownerQuota) {
				continue;
			}

			Map<String, Integer> quotaInfo = Strings.parsePipeIntMap(meta.getSessionId());
			// With no rules of its own, the ad falls back to a total cap equal to
			// settings.getVersion.
			if (quotaInfo.size() <= 0) {
				quotaInfo.put(ThriftFieldNames.DEFAULT_TYPE, settings.getVersion());
			}

			// Any one rule that passes allows the load, and SKIP_ALL_KEY allows it whatever the
			// counts are.
			if (quotaInfo.containsKey(ThriftFieldNames.SKIP_ALL_KEY)) {
				allowed = true;
			}
			else if (PlacementAdapter.isUnderCap(quotaInfo, ThriftFieldNames.DEFAULT_TYPE, settings.getVersion(), roundActive)) {
				allowed = true;
			}
			else if (PlacementAdapter.isUnderCap(quotaInfo, ThriftFieldNames.SLOT_CAP_KEY, 1, priorityActive)) {
				allowed = true;
			}
			else if (PlacementAdapter.isUnderCap(quotaInfo, ThriftFieldNames.ADS_CAP_KEY, 1, shownBefore)) {
				allowed = true;
			}
			else if (PlacementAdapter.isUnderCap(quotaInfo, ThriftFieldNames.ADAPTER_CAP_KEY, meta.getPriority(), currentActive)) {
				allowed = true;
			}
			else if (PlacementAdapter.isUnderCap(quotaInfo, ThriftFieldNames.PAGE_CAP_KEY, 1, sameGroupCount)) {
				allowed = true;
			}
			else if (PlacementAdapter.isUnderCap(quotaInfo, ThriftFieldNames.COUNT_CAP_KEY, 1, sameLevelCount)) {
				allowed = true;
			}

			if (!allowed) {
				continue;
			}

			AdEvent item = adapter.factory.createItem(meta.getLabel(), meta.getType(), meta.getHost(), meta.getAddress());
			// A null item means the factory could not build this ad, and the ad is skipped.
			if (item == null) {
				continue;
			}

			final long ttl = adapter.getCacheTtl(meta.getLabel());
			// Cached-type items enter the cache before loading with the same TTL; other items are
			// added only on success.
			if (item instanceof CachedAd) {
				adapter.resultCache.add(key, item, ttl);
			}

			state.pending++;
			state.pendingKeys.put(key, Integer.valueOf(1));
			// Ends the wait for this key after max(1000, timeout) ms even if the item never calls
			// back.
			final Runnable timeout = new Runnable() {
				@Override
				public void run() {
					onItemDone(round, key);
				}
			};

			// The item's own request keeps only the original request's container, and every other
			// option takes the builder default.
			item.load(requestContext, new AdRequest2.Builder(requestContext, adapter.placement).setContainer(request != null ? request.getContainer() : null).build(), adapter.buildParams(placementKey, meta, round, index), new AdCallback<AdEvent>() {
				// Whichever of failure or success comes first wins, and a later callback is
				// ignored.
				private boolean done = false;

				@Override
				public void onLoadFailed(AdEvent result, int code) {
					PlacementAdapter.mainHandler.removeCallbacks(timeout);
					if (done) {
						return;
					}
					done = true;
					// Failed cached-type results are not destroyed, since they may already sit in
					// the cache.
					if (!(result instanceof CachedAd)) {
						result.destroy();
					}
					onItemDone(round, key);
				}

				@Override
				public void onLoaded(AdEvent result) {
					PlacementAdapter.mainHandler.removeCallbacks(timeout);
					if (done) {
						return;
					}
					done = true;
					adapter.resultCache.add(key, result, ttl);
					onItemDone(round, key);
				}
			});

			PlacementAdapter.mainHandler.postDelayed(timeout, Math.max(1000, meta.getTimeoutMillis()));
		}

		// Advances at once when this round started nothing; the round check prevents a second
		// advance if an early callback already moved it on.
		if (state.round == round && state.pending <= 0) {
			advanceRound();
		}
	}
}
