// Stand-in for the TaurusX ad SDK (com.taurusx.ads.core.api): screen helpers.
package com.taurusx.ads.core.api.utils;

import android.content.Context;
import android.content.res.Configuration;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static boolean isScreenPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
