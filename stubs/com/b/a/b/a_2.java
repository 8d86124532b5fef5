// Stand-in for Android-PickerView's OptionsPickerBuilder (not served on Maven Central), under the
// obfuscated names the app calls: j = text size, c = title, a(listener) = cancel, a() = build.
package com.b.a.b;

import android.content.Context;
import android.view.View;

import com.b.a.d.e_2;
import com.b.a.f.b_2;

public class a_2 {
    private final Context context;
    private final e_2 selectListener;
    private int textSize = 18;
    private String title = "";
    private View.OnClickListener cancelListener;

    public a_2(Context context, e_2 listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public a_2 j(int textSizeSp) {
        this.textSize = textSizeSp;
        return this;
    }

    public a_2 c(String title) {
        this.title = title;
        return this;
    }

    public a_2 a(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public b_2 a() {
        return new b_2(context, title, textSize, selectListener, cancelListener);
    }
}
