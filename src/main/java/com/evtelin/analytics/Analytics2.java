/*
 * Static facade that forwards events, purchases, user and session properties and timed tracking to
 * the Analytics instance obtained from the context stored by setContext, which every call reads.
 * The event overloads all funnel into trackInternal, which folds an optional label and value into
 * the property map. Timed tracking for views and both fragment types uses the object's class name
 * as the tracking id. In the timed and view methods, null arguments are ignored and exceptions are
 * swallowed.
 */
package com.evtelin.analytics;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import org.e.c_2;
import org.e.d_2;

public class Analytics2 {
    /**
     * Shared by every static method; assigned only through setContext and kept until setContext is
     * called again.
     */
    protected static Context context;

    public static void setContext(Context context){
        Analytics2.context = context;
    }

    static final c_2 logger = d_2.a(Analytics2.class.getSimpleName());

    /**
     * Every public overload in this class passes a null category; a caller-supplied map is
     * modified in place, so after trackEvent("open", "home", 3L, map) that same map also holds
     * KEY_LABEL="home" and KEY_VALUE=3.
     */
    private static void trackInternal(String category, String event, String label, Long value, Map<String, Object> properties) {
        if (properties == null)
            properties = new HashMap<String, Object>();

        if (label != null)
            properties.put(Analytics.KEY_LABEL, label);

        if (value != null)
            properties.put(Analytics.KEY_VALUE, value);

        Analytics.getInstance(context).trackEvent(category, event, properties);
    }

    public static void trackEvent(String event, Map<String, Object> properties) {
        trackInternal(null, event, null, null, properties);
    }

    public static void trackEvent(String event, String label, Long value, Map<String, Object> properties) {
        trackInternal(null, event, label, value, properties);
    }

    public static void trackEvent(String event, String label, long value) {
        // The primitive is boxed here, so a value is always attached, including 0.
        trackInternal(null, event, label, value, null);
    }

    public static void trackEvent(String event, String label) {
        trackInternal(null,event, label, null, null);
    }

    public static void trackEvent(String event) {
        trackInternal(null,event, null, null, null);
    }

    public static void trackPurchase(String product_id, Double price, Map<String, Object> properties) {
        if (properties == null)
            properties = new HashMap<String, Object>();

        // Overwrites any product_id or price already in the caller's map before sending under the
        // fixed purchase event name.
        properties.put("product_id", product_id);
        properties.put("price", price);

        trackEvent("app_user_pay_success", properties);
    }

    public static void setUserProperty(String category, String property, String value) {
        Analytics.getInstance(context).setUserProperty(category, property, value);
    }

    public static void setSessionProperty(String property, String value) {
        Analytics.getInstance(context).setSessionProperty(property, value);
    }

    public static void startTimedEvent(String event_id) {
        if (event_id == null)
            return;
        // Failures from the analytics instance are discarded, so a failed start gives the caller
        // no signal; the stop and view-tracking methods below behave the same way.
        try {
            Analytics.getInstance(context).startTracking(event_id);
        } catch (Exception e) {
        }
    }

    public static void stopTimedEvent(String event_id) {
        if (event_id == null)
            return;
        try {
            Analytics.getInstance(context).stopTracking(event_id);
        } catch (Exception e) {
        }
    }

    public static void startViewTracking(View view) {
        if (view == null)
            return;
        try {
            // Keyed by class name, so two views of the same class share one tracking id, and the
            // matching stop must come from a view of the same class.
            Analytics.getInstance(context).startTracking(view.getClass().getName());
        } catch (Exception e) {
        }
    }

    public static void stopViewTracking(View view) {
        if (view == null)
            return;
        try {
            Analytics.getInstance(context).stopTracking(view.getClass().getName());
        } catch (Exception e) {
        }
    }

    public static void startViewTracking(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        try {
            Analytics.getInstance(context).startTracking(fragment.getClass().getName());
        } catch (Exception e) {
        }
    }

    public static void stopViewTracking(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        try {
            Analytics.getInstance(context).stopTracking(fragment.getClass().getName());
        } catch (Exception e) {
        }
    }

    /**
     * Overload for the platform fragment type, keyed by class name exactly like the androidx
     * variant.
     */
    public static void startViewTracking(android.app.Fragment fragment) {
        if (fragment == null) {
            return;
        }
        try {
            Analytics.getInstance(context).startTracking(fragment.getClass().getName());
        } catch (Exception e) {
        }
    }

    public static void stopViewTracking(android.app.Fragment fragment) {
        if (fragment == null) {
            return;
        }
        try {
            Analytics.getInstance(context).stopTracking(fragment.getClass().getName());
        } catch (Exception e) {
        }
    }
}
