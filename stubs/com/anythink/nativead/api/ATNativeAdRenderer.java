// Stand-in for the TopOn/Anythink ad SDK (com.anythink): the app's renderer under the SDK's
// obfuscated names: a(context, type) makes the view, a(view, ad) fills it.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public interface ATNativeAdRenderer<T extends CustomNativeAd> {
    View a(Context context, int networkType);

    void a(View view, T ad);
}
