/*
 * Binds the item_tab_layout layout, exposing a required TextView, tvTitle, and a view at ID line
 * under a RelativeLayout root. line is held as a plain View, so bind accepts any view type for
 * that ID, and callers see only View methods on it unless they cast. Creation always goes through
 * bind.
 */
package com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.AppResources;

public final class ItemTabLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvTitle;

    private ItemTabLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View line,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.line = line;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; the caller is responsible for adding it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.Layout.item_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTabLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = AppResources.Id.line;
            // Because line is typed as View, this lookup fails only when the ID is absent. The
            // TextView lookup below instead throws ClassCastException if the view it finds is not
            // a TextView.
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = AppResources.Id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemTabLayoutBinding((RelativeLayout) rootView, line, tvTitle);
        }
        // Example: a tree holding line but lacking tv_title reports tv_title's name, since id was
        // set to it last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
