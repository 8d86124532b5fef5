/*
 * Describes one ad load: a builder collects a context, unit id, target containers, a view factory
 * and timing and behaviour options, and build hands them to the constructor, which stores them in
 * final fields. Containers are held only through weak references, so a request does not keep views
 * alive, and the getters return null once a view has been collected. The static helpers create a
 * NativeAdViewBinder wired to a fixed set of view ids from Resources2, with the layout code chosen
 * by ad size.
 */
package com.norbenix;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.norbenix.view.NativeAdViewBinder;
import com.norbenix.view.NativeAdViewFactory;

import java.lang.ref.WeakReference;

public class AdRequest2
{
	private final Context context;
	private final String unitId;
	/**
	 * Null when no container was given; otherwise the view can still be collected, after which
	 * getContainer returns null.
	 */
	private final WeakReference<ViewGroup> container;
	private final WeakReference<ViewGroup> fallbackContainer;
	private final NativeAdViewFactory format;
	private final boolean refreshEnabled;
	private final boolean closeable;
	private final boolean autoplay;
	/**
	 * Boxed so that null can mean "not set": the builder assigns it only when setPersonalized is
	 * called.
	 */
	private final Boolean personalized;
	private final boolean skipEnabled;
	/**
	 * Both timing values stay null unless set on the builder; PlacementAdapter.load then
	 * substitutes values from its settings.
	 */
	private final Long minDelay;
	private final Long maxWait;

	public AdRequest2(Context context, String unitId, ViewGroup container, ViewGroup fallbackContainer, NativeAdViewFactory format, boolean refreshEnabled, boolean closeable, boolean autoplay, Boolean personalized, boolean skipEnabled, Long minDelay, Long maxWait) {
		this.context = context;
		this.unitId = unitId;
		this.container = container != null ? new WeakReference<>(container) : null;
		this.fallbackContainer = fallbackContainer != null ? new WeakReference<>(fallbackContainer) : null;
		this.format = format;
		this.refreshEnabled = refreshEnabled;
		this.closeable = closeable;
		this.autoplay = autoplay;
		this.personalized = personalized;
		this.skipEnabled = skipEnabled;
		this.minDelay = minDelay;
		this.maxWait = maxWait;
	}

	public Context getContext() {
		return context;
	}

	public ViewGroup getContainer() {
		return container != null ? container.get() : null;
	}

	/**
	 * Uses the primary container when no fallback was given or the fallback has been collected, so
	 * the result can still be null if both are gone.
	 */
	public ViewGroup getFallbackContainer() {
		ViewGroup ref = fallbackContainer != null ? fallbackContainer.get() : null;
		return ref != null ? ref : getContainer();
	}

	public String getUnitId() {
		return unitId;
	}

	public NativeAdViewFactory getFormat() {
		return format;
	}

	public boolean isRefreshEnabled() {
		return refreshEnabled;
	}

	public boolean isCloseable() {
		return closeable;
	}

	public boolean isAutoplay() {
		return autoplay;
	}

	public Boolean getPersonalized() {
		return personalized;
	}

	public boolean isSkipEnabled() {
		return skipEnabled;
	}

	public Long getMinDelay() {
		return minDelay;
	}

	public Long getMaxWait() {
		return maxWait;
	}

	public static NativeAdViewFactory createBanner(Context context, AdSize size) {
		// Only a size equal to AdSize.BANNER gets the banner layout code; every other size, null
		// included, gets the native code.
		return createView(context, AdSize.BANNER.equals(size) ? Resources2.AdTypeCodes.BANNER : Resources2.AdTypeCodes.NATIVE);
	}

	public static NativeAdViewFactory createView(Context context, int resource) {
		// Each setter returns the binder, so the whole chain yields one binder carrying the layout
		// code and all seven view ids.
		return new NativeAdViewBinder(context, resource).setIconId(Resources2.Ids.ICON).setHeadlineId(Resources2.Ids.HEADLINE).setBodyId(Resources2.Ids.BODY).setCallToActionId(Resources2.Ids.CALL_TO_ACTION).setMediaId(Resources2.Ids.MEDIA).setAdvertiserId(Resources2.Ids.ADVERTISER).setMediaContainerId(Resources2.Ids.MEDIA_CONTAINER);
	}

	public static class Builder
	{
		private ViewGroup container;
		private ViewGroup fallbackContainer;
		private NativeAdViewFactory format;
		/**
		 * Refresh, close and autoplay default to on and skip to off; personalized and both timings
		 * stay null until set.
		 */
		private boolean refreshEnabled = true;
		private boolean closeable = true;
		private boolean autoplay = true;
		private Boolean personalized;
		private boolean skipEnabled = false;
		private Long minDelay;
		private Long maxWait;
		final Context context;
		final String unitId;

		public Builder(Context context, String unitId) {
			// Both values are required, and a missing one fails at once with an
			// IllegalArgumentException that carries no message.
			if (context == null || unitId == null) {
				throw new IllegalArgumentException();
			}
			this.context = context;
			this.unitId = unitId;
		}

		public Builder setContainer(ViewGroup container) {
			this.container = container;
			return this;
		}

		public Builder setFallbackContainer(ViewGroup fallbackContainer) {
			this.fallbackContainer = fallbackContainer;
			return this;
		}

		public Builder setFormat(NativeAdViewFactory format) {
			this.format = format;
			return this;
		}

		public Builder setRefreshEnabled(boolean refreshEnabled) {
			this.refreshEnabled = refreshEnabled;
			return this;
		}

		public Builder setCloseable(boolean allowed) {
			this.closeable = allowed;
			return this;
		}

		public Builder setAutoplay(boolean enabled) {
			this.autoplay = enabled;
			return this;
		}

		public Builder setPersonalized(boolean personalized) {
			this.personalized = personalized;
			return this;
		}

		public Builder setSkipEnabled(boolean enabled) {
			this.skipEnabled = enabled;
			return this;
		}

		public Builder setMinDelay(long waitMillis) {
			this.minDelay = waitMillis;
			return this;
		}

		public Builder setMaxWait(long waitMillis) {
			this.maxWait = waitMillis;
			return this;
		}

		/**
		 * Each call creates a new request from the builder's current values, so one builder can
		 * produce several requests.
		 */
		public AdRequest2 build() {
			return new AdRequest2(context, unitId, container, fallbackContainer, format, refreshEnabled, closeable, autoplay, personalized, skipEnabled, minDelay, maxWait);
		}
	}
}
