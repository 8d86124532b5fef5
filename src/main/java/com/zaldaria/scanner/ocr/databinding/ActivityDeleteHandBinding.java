/*
 * Looks up every required child of the activity_delete_hand layout once and keeps each one as a
 * public final field, so callers reach views directly instead of searching the tree again. Both
 * inflate overloads end in bind, which does all the lookups and then calls the private
 * constructor; bind can also be called on a view tree inflated elsewhere. No field is reassigned
 * after construction, and the instance holds no other state. If a single view is absent, bind
 * throws, so a binding exists only when the whole layout matched.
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
import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;
import com.zaldaria.scanner.ocr.ui.view.ModifyImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from the static factories because the constructor is private.
 */
public final class ActivityDeleteHandBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower LinearLayout type that
   * bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView ivClear;

  /**
   * Bound as a plain View rather than an ImageView, so only View methods such as setVisibility are
   * available without a cast; the other ivColorNSelect fields are the same.
   */
  @NonNull
  public final View ivColor1Select;

  @NonNull
  public final View ivColor2Select;

  @NonNull
  public final View ivColor3Select;

  @NonNull
  public final View ivColor4Select;

  @NonNull
  public final View ivColor5Select;

  @NonNull
  public final View ivColor6Select;

  /**
   * Typed as ModifyImageView, so the layout must hold that class or a subclass under this id;
   * otherwise the assignment after findViewById in bind throws a ClassCastException.
   */
  @NonNull
  public final ModifyImageView ivImg;

  @NonNull
  public final ImageView ivPaint;

  @NonNull
  public final ImageView ivRevoke;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl5;

  @NonNull
  public final RelativeLayout rl6;

  @NonNull
  public final RelativeLayout rlClear;

  @NonNull
  public final RelativeLayout rlColor1;

  @NonNull
  public final RelativeLayout rlColor2;

  @NonNull
  public final RelativeLayout rlColor3;

  @NonNull
  public final RelativeLayout rlColor4;

  @NonNull
  public final RelativeLayout rlColor5;

  @NonNull
  public final RelativeLayout rlColor6;

  @NonNull
  public final RelativeLayout rlContain;

  @NonNull
  public final RelativeLayout rlPaint;

  @NonNull
  public final RelativeLayout rlRevoke;

  /**
   * Not a view but a nested binding, built in bind from the view found under R.id.title.
   */
  @NonNull
  public final TitleBinding title;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvPaint;

  @NonNull
  public final TextView tvRevoke;

  /**
   * Only stores references; bind has already null-checked each one, so no argument reaches here as
   * null.
   */
  private ActivityDeleteHandBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView iv6, @NonNull ImageView ivClear,
      @NonNull View ivColor1Select, @NonNull View ivColor2Select, @NonNull View ivColor3Select,
      @NonNull View ivColor4Select, @NonNull View ivColor5Select, @NonNull View ivColor6Select,
      @NonNull ModifyImageView ivImg, @NonNull ImageView ivPaint, @NonNull ImageView ivRevoke,
      @NonNull LinearLayout llColor, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl5,
      @NonNull RelativeLayout rl6, @NonNull RelativeLayout rlClear,
      @NonNull RelativeLayout rlColor1, @NonNull RelativeLayout rlColor2,
      @NonNull RelativeLayout rlColor3, @NonNull RelativeLayout rlColor4,
      @NonNull RelativeLayout rlColor5, @NonNull RelativeLayout rlColor6,
      @NonNull RelativeLayout rlContain, @NonNull RelativeLayout rlPaint,
      @NonNull RelativeLayout rlRevoke, @NonNull TitleBinding title, @NonNull TextView tvClear,
      @NonNull TextView tvPaint, @NonNull TextView tvRevoke) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.ivClear = ivClear;
    this.ivColor1Select = ivColor1Select;
    this.ivColor2Select = ivColor2Select;
    this.ivColor3Select = ivColor3Select;
    this.ivColor4Select = ivColor4Select;
    this.ivColor5Select = ivColor5Select;
    this.ivColor6Select = ivColor6Select;
    this.ivImg = ivImg;
    this.ivPaint = ivPaint;
    this.ivRevoke = ivRevoke;
    this.llColor = llColor;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.rl6 = rl6;
    this.rlClear = rlClear;
    this.rlColor1 = rlColor1;
    this.rlColor2 = rlColor2;
    this.rlColor3 = rlColor3;
    this.rlColor4 = rlColor4;
    this.rlColor5 = rlColor5;
    this.rlColor6 = rlColor6;
    this.rlContain = rlContain;
    this.rlPaint = rlPaint;
    this.rlRevoke = rlRevoke;
    this.title = title;
    this.tvClear = tvClear;
    this.tvPaint = tvPaint;
    this.tvRevoke = tvRevoke;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteHandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; a non-null
    // parent still lets it build layout params for the root, and any attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_delete_hand, parent, false);
    // Requires a non-null parent whenever attachToParent is true; if parent is null here,
    // parent.addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, bind throws while the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteHandBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported below.
    int id;
    // Each lookup assigns id before calling findViewById, so when a break leaves this labeled
    // block, id still names the view that was not found; reaching the return inside the block
    // skips the error path. For example, if iv1 through ivColor6Select all resolve but ivImg does
    // not, id holds R.id.ivImg at the break.
    missingId: {
      id = R.id.iv1;
      // findViewById searches rootView and all of its descendants, so a matching id anywhere in
      // the tree satisfies the lookup, and the first match found is the one returned.
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      ImageView iv6 = rootView.findViewById(id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivColor1Select;
      View ivColor1Select = rootView.findViewById(id);
      if (ivColor1Select == null) {
        break missingId;
      }

      id = R.id.ivColor2Select;
      View ivColor2Select = rootView.findViewById(id);
      if (ivColor2Select == null) {
        break missingId;
      }

      id = R.id.ivColor3Select;
      View ivColor3Select = rootView.findViewById(id);
      if (ivColor3Select == null) {
        break missingId;
      }

      id = R.id.ivColor4Select;
      View ivColor4Select = rootView.findViewById(id);
      if (ivColor4Select == null) {
        break missingId;
      }

      id = R.id.ivColor5Select;
      View ivColor5Select = rootView.findViewById(id);
      if (ivColor5Select == null) {
        break missingId;
      }

      id = R.id.ivColor6Select;
      View ivColor6Select = rootView.findViewById(id);
      if (ivColor6Select == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ModifyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivPaint;
      ImageView ivPaint = rootView.findViewById(id);
      if (ivPaint == null) {
        break missingId;
      }

      id = R.id.ivRevoke;
      ImageView ivRevoke = rootView.findViewById(id);
      if (ivRevoke == null) {
        break missingId;
      }

      id = R.id.llColor;
      LinearLayout llColor = rootView.findViewById(id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = rootView.findViewById(id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl4;
      RelativeLayout rl4 = rootView.findViewById(id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl5;
      RelativeLayout rl5 = rootView.findViewById(id);
      if (rl5 == null) {
        break missingId;
      }

      id = R.id.rl6;
      RelativeLayout rl6 = rootView.findViewById(id);
      if (rl6 == null) {
        break missingId;
      }

      id = R.id.rlClear;
      RelativeLayout rlClear = rootView.findViewById(id);
      if (rlClear == null) {
        break missingId;
      }

      id = R.id.rlColor1;
      RelativeLayout rlColor1 = rootView.findViewById(id);
      if (rlColor1 == null) {
        break missingId;
      }

      id = R.id.rlColor2;
      RelativeLayout rlColor2 = rootView.findViewById(id);
      if (rlColor2 == null) {
        break missingId;
      }

      id = R.id.rlColor3;
      RelativeLayout rlColor3 = rootView.findViewById(id);
      if (rlColor3 == null) {
        break missingId;
      }

      id = R.id.rlColor4;
      RelativeLayout rlColor4 = rootView.findViewById(id);
      if (rlColor4 == null) {
        break missingId;
      }

      id = R.id.rlColor5;
      RelativeLayout rlColor5 = rootView.findViewById(id);
      if (rlColor5 == null) {
        break missingId;
      }

      id = R.id.rlColor6;
      RelativeLayout rlColor6 = rootView.findViewById(id);
      if (rlColor6 == null) {
        break missingId;
      }

      id = R.id.rlContain;
      RelativeLayout rlContain = rootView.findViewById(id);
      if (rlContain == null) {
        break missingId;
      }

      id = R.id.rlPaint;
      RelativeLayout rlPaint = rootView.findViewById(id);
      if (rlPaint == null) {
        break missingId;
      }

      id = R.id.rlRevoke;
      RelativeLayout rlRevoke = rootView.findViewById(id);
      if (rlRevoke == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title view is null-checked before TitleBinding.bind wraps it, and this happens before
      // tvClear, tvPaint and tvRevoke are looked up.
      TitleBinding binding_title = TitleBinding.bind(title);

      id = R.id.tvClear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvPaint;
      TextView tvPaint = rootView.findViewById(id);
      if (tvPaint == null) {
        break missingId;
      }

      id = R.id.tvRevoke;
      TextView tvRevoke = rootView.findViewById(id);
      if (tvRevoke == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException here, even after every child lookup has succeeded.
      return new ActivityDeleteHandBinding((LinearLayout) rootView, iv1, iv2, iv3, iv4, iv5, iv6,
          ivClear, ivColor1Select, ivColor2Select, ivColor3Select, ivColor4Select, ivColor5Select,
          ivColor6Select, ivImg, ivPaint, ivRevoke, llColor, rl1, rl2, rl3, rl4, rl5, rl6, rlClear,
          rlColor1, rlColor2, rlColor3, rlColor4, rlColor5, rlColor6, rlContain, rlPaint, rlRevoke,
          binding_title, tvClear, tvPaint, tvRevoke);
    }
    // Reached only through a break. getResourceName turns the stored id into a name of the form
    // package:id/entry, for example ending in id/ivImg in the trace above, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
