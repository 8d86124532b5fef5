/*
 * Builds a typed holder for the activity_test_paper_preview layout: an inflate overload creates
 * the view tree and hands its root to bind. bind finds fourteen required views in a fixed order
 * and passes them to the private constructor. The view with id title is not stored directly; it is
 * passed to TitleBinding.bind, and that result is stored instead. Every public field is final and
 * set exactly once. If any view is absent, bind throws with the name of the first missing id, so
 * no partly filled binding is ever returned.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zaldaria.scanner.ocr.R;

public final class ActivityTestPaperPreviewBinding implements ViewBinding {
    /**
     * Outermost view of the inflated layout, exposed through getRoot; bind casts it to
     * RelativeLayout, so the layout must declare that class at its top.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llBottomFunc;

    @NonNull
    public final LinearLayout llPrintSave;

    @NonNull
    public final RelativeLayout rlAddHand;

    @NonNull
    public final RelativeLayout rlCrop;

    @NonNull
    public final RelativeLayout rlDelete;

    @NonNull
    public final RelativeLayout rlDeleteHand;

    @NonNull
    public final RelativeLayout rlLoading;

    @NonNull
    public final RelativeLayout rlRotate;

    @NonNull
    public final RelativeLayout rlSort;

    /**
     * Holds the TitleBinding that bind built from the view with id title, not that view itself.
     */
    @NonNull
    public final TitleBinding title;

    @NonNull
    public final TextView tvExport;

    @NonNull
    public final TextView tvOriginCompare;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so only bind creates instances; the argument order must follow the call in bind,
     * because seven parameters share the type RelativeLayout and three share TextView, and a swap
     * would still compile but assign the wrong views.
     */
    private ActivityTestPaperPreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llBottomFunc, @NonNull LinearLayout llPrintSave,
            @NonNull RelativeLayout rlAddHand, @NonNull RelativeLayout rlCrop,
            @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlDeleteHand,
            @NonNull RelativeLayout rlLoading, @NonNull RelativeLayout rlRotate,
            @NonNull RelativeLayout rlSort, @NonNull TitleBinding title,
            @NonNull TextView tvExport, @NonNull TextView tvOriginCompare,
            @NonNull TextView tvSave, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.llBottomFunc = llBottomFunc;
        this.llPrintSave = llPrintSave;
        this.rlAddHand = rlAddHand;
        this.rlCrop = rlCrop;
        this.rlDelete = rlDelete;
        this.rlDeleteHand = rlDeleteHand;
        this.rlLoading = rlLoading;
        this.rlRotate = rlRotate;
        this.rlSort = rlSort;
        this.title = title;
        this.tvExport = tvExport;
        this.tvOriginCompare = tvOriginCompare;
        this.tvSave = tvSave;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestPaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no parent-derived layout params and is not
        // attached anywhere; the caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestPaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because with true the inflater returns the parent
        // instead of the new root; the parent, if given, only shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_test_paper_preview, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException;
        // otherwise the root is attached before bind checks it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestPaperPreviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Every lookup first writes its id, so whichever check breaks out leaves id naming the
        // view that was not found.
        missingId: {
            id = R.id.llBottomFunc;
            // The result is cast to LinearLayout on assignment, so if the view with this id is of
            // an unrelated class, this line throws ClassCastException rather than reporting a
            // missing view.
            LinearLayout llBottomFunc = rootView.findViewById(id);
            if (llBottomFunc == null) {
                break missingId;
            }

            id = R.id.llPrintSave;
            LinearLayout llPrintSave = rootView.findViewById(id);
            if (llPrintSave == null) {
                break missingId;
            }

            id = R.id.rlAddHand;
            RelativeLayout rlAddHand = rootView.findViewById(id);
            if (rlAddHand == null) {
                break missingId;
            }

            id = R.id.rlCrop;
            RelativeLayout rlCrop = rootView.findViewById(id);
            if (rlCrop == null) {
                break missingId;
            }

            id = R.id.rlDelete;
            RelativeLayout rlDelete = rootView.findViewById(id);
            if (rlDelete == null) {
                break missingId;
            }

            id = R.id.rlDeleteHand;
            RelativeLayout rlDeleteHand = rootView.findViewById(id);
            if (rlDeleteHand == null) {
                break missingId;
            }

            id = R.id.rlLoading;
            RelativeLayout rlLoading = rootView.findViewById(id);
            if (rlLoading == null) {
                break missingId;
            }

            id = R.id.rlRotate;
            RelativeLayout rlRotate = rootView.findViewById(id);
            if (rlRotate == null) {
                break missingId;
            }

            id = R.id.rlSort;
            RelativeLayout rlSort = rootView.findViewById(id);
            if (rlSort == null) {
                break missingId;
            }

            id = R.id.title;
            // Fetched as a plain View because it is only passed to TitleBinding.bind; checking for
            // null first lets this method report a missing title under its own id.
            View title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            // Runs after nine views are found and before tvExport is looked up, so any exception
            // thrown from it ends bind before the last four lookups.
            TitleBinding binding_title = TitleBinding.bind(title);

            id = R.id.tvExport;
            TextView tvExport = rootView.findViewById(id);
            if (tvExport == null) {
                break missingId;
            }

            id = R.id.tvOriginCompare;
            TextView tvOriginCompare = rootView.findViewById(id);
            if (tvOriginCompare == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // All fourteen lookups succeeded when this runs; the cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new ActivityTestPaperPreviewBinding((RelativeLayout) rootView, llBottomFunc,
                    llPrintSave, rlAddHand, rlCrop, rlDelete, rlDeleteHand, rlLoading, rlRotate,
                    rlSort, binding_title, tvExport, tvOriginCompare, tvSave, viewPager);
        }
        // Example: if rlCrop is absent, the fourth check breaks with id equal to R.id.rlCrop, and
        // the message carries its full resource name even if later views are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException, not a resource error, whenever a required view is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
