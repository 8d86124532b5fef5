// Stand-in for Android-PickerView's OptionsPickerView (not served on Maven Central), under the
// obfuscated names the app calls: a(list[, sublists]) = setPicker, e() = the picker's view.
// One or two linked NumberPicker columns with cancel and confirm buttons.
package com.b.a.f;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.b.a.d.e_2;

import java.util.List;

public class b_2 {
    private final Context context;
    private final float textSizePx;
    private final LinearLayout root;
    private final LinearLayout columns;
    private final NumberPicker picker1;
    private final NumberPicker picker2;
    private List<? extends List<?>> options2;

    public b_2(Context context, String title, int textSizeSp, final e_2 selectListener,
               final View.OnClickListener cancelListener) {
        this.context = context;
        this.textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                context.getResources().getDisplayMetrics());
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消");
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        TextView confirm = button("确定");
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        columns = new LinearLayout(context);
        picker1 = picker();
        picker2 = picker();
        columns.addView(picker1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        picker1.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (options2 != null) {
                fill(picker2, options2.get(newVal));
            }
        });
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });
        confirm.setOnClickListener(v -> {
            if (selectListener != null) {
                // The third index is always 0 and at most two columns are shown, whereas the
                // library's setPicker also takes a third list of options.
                selectListener.a(picker1.getValue(), options2 != null ? picker2.getValue() : 0, 0, v);
            }
        });
    }

    private TextView button(String text) {
        TextView button = new TextView(context);
        button.setText(text);
        int pad = (int) (textSizePx / 2);
        button.setPadding(pad * 2, pad, pad * 2, pad);
        return button;
    }

    private NumberPicker picker() {
        NumberPicker picker = new NumberPicker(context);
        picker.setTextSize(textSizePx);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private static void fill(NumberPicker picker, List<?> items) {
        String[] values = new String[items.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, values.length - 1));
        picker.setDisplayedValues(values.length == 0 ? null : values);
        picker.setValue(0);
    }

    public void a(List<?> options1) {
        a(options1, null);
    }

    public void a(List<?> options1, List<? extends List<?>> options2) {
        this.options2 = options2;
        fill(picker1, options1);
        if (picker2.getParent() != null) {
            columns.removeView(picker2);
        }
        if (options2 != null) {
            fill(picker2, options2.get(0));
            columns.addView(picker2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public View e() {
        return root;
    }
}
