// Stand-in for the HyAdX open ad SDK (com.hytt.hyadxopensdk): image and video ad events under the
// SDK's obfuscated names: a(code, msg) failed, a(type, refresh, view) loaded, b(..) exposed, c(..)
// clicked, d(..) closed, e(..) video start, f(..) video error, g(..) video complete, h(..) reward.
package com.hytt.hyadxopensdk.interfoot;

import android.view.View;

public interface HyAdXOpenListener {
    void a(int resultCode, String message);

    void a(int requestType, String autoRefresh, View adContainer);

    void b(int contentType, String message);

    void c(int reason, String message);

    void d(int updateMode, String message);

    void e(int enterMode, String token);

    void f(int resultCode, String message);

    void g(int action, String message);

    void h(int impressionId, String requestId);
}
