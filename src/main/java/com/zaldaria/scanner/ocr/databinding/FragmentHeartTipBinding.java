/*
 * Holds the three views of the fragment_heart_tip layout, llStep1, scrollStep2 and scrollStep3,
 * below a RelativeLayout root. inflate creates the tree and calls bind. bind finds the three by ID
 * in order and either returns a holder with all of them or throws, naming the first one absent.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

public final class FragmentHeartTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final ScrollView scrollStep2;

  @NonNull
  public final ScrollView scrollStep3;

  /**
   * Only bind calls this, after confirming all three views exist, so every field is non-null.
   */
  private FragmentHeartTipBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llStep1,
      @NonNull ScrollView scrollStep2, @NonNull ScrollView scrollStep3) {
    this.rootView = rootView;
    this.llStep1 = llStep1;
    this.scrollStep2 = scrollStep2;
    this.scrollStep3 = scrollStep3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only contributes layout parameters here; attachment, if asked for, happens on
    // the next lines and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_heart_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartTipBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // If llStep1 and scrollStep2 are found but scrollStep3 is not, id is R.id.scrollStep3 at the
    // break and that is the name reported.
    missingId: {
      id = R.id.llStep1;
      LinearLayout llStep1 = rootView.findViewById(id);
      if (llStep1 == null) {
        break missingId;
      }

      id = R.id.scrollStep2;
      ScrollView scrollStep2 = rootView.findViewById(id);
      if (scrollStep2 == null) {
        break missingId;
      }

      id = R.id.scrollStep3;
      ScrollView scrollStep3 = rootView.findViewById(id);
      if (scrollStep3 == null) {
        break missingId;
      }

      return new FragmentHeartTipBinding((RelativeLayout) rootView, llStep1, scrollStep2,
          scrollStep3);
    }
    // getResourceName converts the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
