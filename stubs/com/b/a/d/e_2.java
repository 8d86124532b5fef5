// Stand-in for Android-PickerView's OnOptionsSelectListener (not served on Maven Central), under
// the obfuscated name the app calls: the indexes picked in each column.
package com.b.a.d;

import android.view.View;

public interface e_2 {
    void a(int options1, int options2, int options3, View v);
}
