/*
 * Starts and guards the IronSource SDK. Each public entry point first checks that the SDK classes
 * can be loaded, and init and the lifecycle methods swallow any Throwable. init runs the SDK start
 * once, choosing full mediation or demand-only start from the config's compressed flag and turning
 * the config's tag strings into ad units. onResume and onPause forward activity lifecycle to
 * IronSource, except for IronSource's own controller and URL activities.
 */
package com.norbenix.ironsource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.OpenUrlActivity;
import com.norbenix.config.ClientConfig2;
import com.norbenix.config.ThriftFieldNames;

import java.util.ArrayList;
import java.util.List;

public class IronSourceSdk {
    private static final org.e.c_2 logger = org.e.d_2.a(ThriftFieldNames.LOG_TAG);

    /**
     * Set only after an IronSource init call returns normally; a skipped or failed init leaves it
     * false, so a later call tries again.
     */
    private static boolean initialized = false;

    public static void init(final Context context, final ClientConfig2 config) {
        try {
            if (!isSdkPresent()) {
                return;
            }
            if (initialized) {
                return;
            }
            if (TextUtils.isEmpty(config.getLocaleName())) {
                return;
            }
            // Both branches pass the same activity, locale name and units; only the init method
            // differs.
            if (config.isCompressed()) {
                IronSource.init(toActivity(context), config.getLocaleName(), toAdUnits(config.getTags()));
            } else {
                IronSource.initISDemandOnly(toActivity(context), config.getLocaleName(), toAdUnits(config.getTags()));
            }
            initialized = true;
            IronSource.shouldTrackNetworkState(context.getApplicationContext(), true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Each tag is compared exactly with the toString text of each of the four units, so unknown
     * tags are dropped and repeated tags give repeated units; a null or empty list gives an empty
     * array.
     */
    private static IronSource.AD_UNIT[] toAdUnits(List<String> list) {
        if (null != list && list.size() > 0) {
            List<IronSource.AD_UNIT> units = new ArrayList<>();
            for (String units1 : list) {
                if (IronSource.AD_UNIT.REWARDED_VIDEO.toString().equals(units1)) {
                    units.add(IronSource.AD_UNIT.REWARDED_VIDEO);
                }
                if (IronSource.AD_UNIT.INTERSTITIAL.toString().equals(units1)) {
                    units.add(IronSource.AD_UNIT.INTERSTITIAL);
                }
                if (IronSource.AD_UNIT.OFFERWALL.toString().equals(units1)) {
                    units.add(IronSource.AD_UNIT.OFFERWALL);
                }
                if (IronSource.AD_UNIT.BANNER.toString().equals(units1)) {
                    units.add(IronSource.AD_UNIT.BANNER);
                }
            }
            IronSource.AD_UNIT[] array = new IronSource.AD_UNIT[units.size()];
            units.toArray(array);
            return array;
        }
        return new IronSource.AD_UNIT[0];
    }

    // wraps a non-Activity context so it can be passed where an Activity is expected
    private static Activity toActivity(final Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // The anonymous Activity attaches the given context as its base and sends window-manager
        // and system-service lookups to it.
        return new Activity() {
            {
                attachBaseContext(context);
            }

            @Override
            public WindowManager getWindowManager() {
                return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            }

            @Override
            public Object getSystemService(String name) {
                return context.getSystemService(name);
            }

            @Override
            public void startActivity(Intent intent) {
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        };
    }

    public static void onResume(final Activity activity) {
        try {
            if (!isSdkPresent()) {
                return;
            }
            // IronSource's own ad activities are skipped, so only host-app activities are
            // forwarded.
            if (activity instanceof ControllerActivity || activity instanceof OpenUrlActivity) {
                return;
            }
            IronSource.onResume(activity);
        } catch (Throwable ignored) { }
    }

    public static void onPause(final Activity activity) {
        try {
            if (!isSdkPresent()) {
                return;
            }
            if (activity instanceof ControllerActivity || activity instanceof OpenUrlActivity) {
                return;
            }
            IronSource.onPause(activity);
        } catch (Throwable ignored) { }
    }

    /**
     * Every other method here calls this before touching the SDK; any Throwable raised while
     * resolving the class makes it return false.
     */
    public static boolean isSdkPresent() {
        try {
            // fails when the IronSource SDK is missing from the classpath
            Class<IronSource> sdkClass = IronSource.class;
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }
}
