// Stand-in for the HyAdX open ad SDK (com.hytt.hyadxopensdk): banner events under the SDK's
// obfuscated names: a(code, msg) failed, a(type, refresh, view) loaded, b(..) exposed, c(..)
// clicked, d(..) closed.
package com.hytt.hyadxopensdk.interfoot;

import android.view.View;

public interface HyAdXOpenBannerListener {
    void a(int resultCode, String message);

    void a(int requestType, String autoRefresh, View adContainer);

    void b(int contentType, String message);

    void c(int reason, String message);

    void d(int updateMode, String message);
}
