/*
 * Holds typed references to the eight views that the activity_album layout must provide, including
 * a RecyclerView and the containers for ads. Callers either inflate the layout, which routes
 * through bind, or call bind directly on a root they already have. bind resolves each id in turn
 * and constructs an instance only when none is missing; otherwise it throws with the first missing
 * resource name. The binding only assigns the views; it never sets an adapter or a layout manager
 * on the list.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

/**
 * The constructor is private, so within this class instances come only from bind, with every field
 * fixed at that point.
 */
public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContain;

  @NonNull
  public final ImageView ivAdClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutAd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns the references that bind has already checked for null.
   */
  private ActivityAlbumBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adContain,
      @NonNull ImageView ivAdClose, @NonNull ImageView ivClose, @NonNull LinearLayout layoutAd,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAd, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContain = adContain;
    this.ivAdClose = ivAdClose;
    this.ivClose = ivClose;
    this.layoutAd = layoutAd;
    this.recyclerView = recyclerView;
    this.rlAd = rlAd;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent; the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a non-null parent supplies layout parameters, and adding the
    // root to it is done by the next step only if requested.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Setting id before each lookup lets the exit path name the view that was missing. For
    // example, if the first three views are found but layout_ad is not, id is R.id.layout_ad when
    // the block is left.
    missingId: {
      id = R.id.adContain;
      RelativeLayout adContain = rootView.findViewById(id);
      if (adContain == null) {
        break missingId;
      }

      id = R.id.ivAdClose;
      ImageView ivAdClose = rootView.findViewById(id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The resource id here is written in snake case while the field name is camel case, so
      // renaming one does not rename the other.
      id = R.id.layout_ad;
      LinearLayout layoutAd = rootView.findViewById(id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlAd;
      RelativeLayout rlAd = rootView.findViewById(id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This point is reached only when all eight lookups succeeded; a root that is not a
      // RelativeLayout throws ClassCastException at this cast.
      return new ActivityAlbumBinding((RelativeLayout) rootView, adContain, ivAdClose, ivClose,
          layoutAd, recyclerView, rlAd, tvConfirm, tvTitle);
    }
    // Resolves the numeric id into its resource name to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws on the first missing view only; any later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
