/*
 * Gives dialog code the views of the dialog_share_type layout as 28 typed public fields, so it
 * never calls findViewById itself. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each child by ID, in the order the fields are declared, and passes them
 * all to the private constructor. bind also accepts a tree inflated elsewhere, provided its root
 * is a RelativeLayout holding every looked-up ID. All fields are final, so an instance stays tied
 * to the one tree it was built from.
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

public final class DialogShareTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rlRoot, since bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChooseCompress;

  @NonNull
  public final ImageView ivChooseOrigin;

  @NonNull
  public final ImageView ivDoc;

  @NonNull
  public final ImageView ivImgs;

  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final ImageView ivTxt;

  @NonNull
  public final LinearLayout llDoc;

  @NonNull
  public final LinearLayout llImgs;

  @NonNull
  public final LinearLayout llOrigin;

  @NonNull
  public final LinearLayout llPdf;

  @NonNull
  public final LinearLayout llQQ;

  @NonNull
  public final LinearLayout llSystem;

  @NonNull
  public final LinearLayout llTxt;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlPdfCompressContain;

  /**
   * Not a child: bind assigns the root itself here, so no lookup backs this field and it is never
   * reported missing.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCompressSize;

  @NonNull
  public final TextView tvCompressVipTip;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvImgName;

  @NonNull
  public final TextView tvOriginSize;

  @NonNull
  public final TextView tvPdfName;

  @NonNull
  public final TextView tvPdfSizeTitle;

  @NonNull
  public final TextView tvTxtName;

  @NonNull
  public final TextView tvWordName;

  /**
   * Private, so instances come only from bind, which has already rejected nulls; nothing is
   * checked here. Many parameters share a type, and a swap would still compile, so the argument
   * order in bind's return statement must match this list exactly.
   */
  private DialogShareTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChooseCompress, @NonNull ImageView ivChooseOrigin,
      @NonNull ImageView ivDoc, @NonNull ImageView ivImgs, @NonNull ImageView ivPdf,
      @NonNull ImageView ivRename, @NonNull ImageView ivTxt, @NonNull LinearLayout llDoc,
      @NonNull LinearLayout llImgs, @NonNull LinearLayout llOrigin, @NonNull LinearLayout llPdf,
      @NonNull LinearLayout llQQ, @NonNull LinearLayout llSystem, @NonNull LinearLayout llTxt,
      @NonNull LinearLayout llWx, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlPdfCompressContain, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvCancel, @NonNull TextView tvCompressSize,
      @NonNull TextView tvCompressVipTip, @NonNull TextView tvFileName, @NonNull TextView tvImgName,
      @NonNull TextView tvOriginSize, @NonNull TextView tvPdfName, @NonNull TextView tvPdfSizeTitle,
      @NonNull TextView tvTxtName, @NonNull TextView tvWordName) {
    this.rootView = rootView;
    this.ivChooseCompress = ivChooseCompress;
    this.ivChooseOrigin = ivChooseOrigin;
    this.ivDoc = ivDoc;
    this.ivImgs = ivImgs;
    this.ivPdf = ivPdf;
    this.ivRename = ivRename;
    this.ivTxt = ivTxt;
    this.llDoc = llDoc;
    this.llImgs = llImgs;
    this.llOrigin = llOrigin;
    this.llPdf = llPdf;
    this.llQQ = llQQ;
    this.llSystem = llSystem;
    this.llTxt = llTxt;
    this.llWx = llWx;
    this.recyclerView = recyclerView;
    this.rlPdfCompressContain = rlPdfCompressContain;
    this.rlRoot = rlRoot;
    this.tvCancel = tvCancel;
    this.tvCompressSize = tvCompressSize;
    this.tvCompressVipTip = tvCompressVipTip;
    this.tvFileName = tvFileName;
    this.tvImgName = tvImgName;
    this.tvOriginSize = tvOriginSize;
    this.tvPdfName = tvPdfName;
    this.tvPdfSizeTitle = tvPdfSizeTitle;
    this.tvTxtName = tvTxtName;
    this.tvWordName = tvWordName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() to a container or window
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked to. The parent only
    // supplies layout parameters here, and attaching is done by hand below so that bind receives
    // the layout's own root, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.dialog_share_type, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and no parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is overwritten before every lookup, so when a break leaves this block it holds the ID of
    // the view just not found. For example, if ivChooseCompress is found but ivChooseOrigin is
    // not, the break runs with id set to R.id.ivChooseOrigin. Only that name is reported, even if
    // later views such as ivDoc are missing as well.
    missingId: {
      id = R.id.ivChooseCompress;
      ImageView ivChooseCompress = rootView.findViewById(id);
      if (ivChooseCompress == null) {
        break missingId;
      }

      id = R.id.ivChooseOrigin;
      ImageView ivChooseOrigin = rootView.findViewById(id);
      if (ivChooseOrigin == null) {
        break missingId;
      }

      id = R.id.ivDoc;
      ImageView ivDoc = rootView.findViewById(id);
      if (ivDoc == null) {
        break missingId;
      }

      id = R.id.ivImgs;
      ImageView ivImgs = rootView.findViewById(id);
      if (ivImgs == null) {
        break missingId;
      }

      id = R.id.ivPdf;
      ImageView ivPdf = rootView.findViewById(id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.ivRename;
      ImageView ivRename = rootView.findViewById(id);
      if (ivRename == null) {
        break missingId;
      }

      id = R.id.ivTxt;
      ImageView ivTxt = rootView.findViewById(id);
      if (ivTxt == null) {
        break missingId;
      }

      id = R.id.llDoc;
      LinearLayout llDoc = rootView.findViewById(id);
      if (llDoc == null) {
        break missingId;
      }

      id = R.id.llImgs;
      LinearLayout llImgs = rootView.findViewById(id);
      if (llImgs == null) {
        break missingId;
      }

      id = R.id.llOrigin;
      LinearLayout llOrigin = rootView.findViewById(id);
      if (llOrigin == null) {
        break missingId;
      }

      id = R.id.llPdf;
      LinearLayout llPdf = rootView.findViewById(id);
      if (llPdf == null) {
        break missingId;
      }

      id = R.id.llQQ;
      LinearLayout llQQ = rootView.findViewById(id);
      if (llQQ == null) {
        break missingId;
      }

      id = R.id.llSystem;
      LinearLayout llSystem = rootView.findViewById(id);
      if (llSystem == null) {
        break missingId;
      }

      id = R.id.llTxt;
      LinearLayout llTxt = rootView.findViewById(id);
      if (llTxt == null) {
        break missingId;
      }

      id = R.id.llWx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlPdfCompressContain;
      RelativeLayout rlPdfCompressContain = rootView.findViewById(id);
      if (rlPdfCompressContain == null) {
        break missingId;
      }

      // The root is reused rather than searched for. This cast throws ClassCastException for a
      // root that is not a RelativeLayout, before tvCancel and the remaining lookups run.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCompressSize;
      TextView tvCompressSize = rootView.findViewById(id);
      if (tvCompressSize == null) {
        break missingId;
      }

      id = R.id.tvCompressVipTip;
      TextView tvCompressVipTip = rootView.findViewById(id);
      if (tvCompressVipTip == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvImgName;
      TextView tvImgName = rootView.findViewById(id);
      if (tvImgName == null) {
        break missingId;
      }

      id = R.id.tvOriginSize;
      TextView tvOriginSize = rootView.findViewById(id);
      if (tvOriginSize == null) {
        break missingId;
      }

      id = R.id.tvPdfName;
      TextView tvPdfName = rootView.findViewById(id);
      if (tvPdfName == null) {
        break missingId;
      }

      id = R.id.tvPdfSizeTitle;
      TextView tvPdfSizeTitle = rootView.findViewById(id);
      if (tvPdfSizeTitle == null) {
        break missingId;
      }

      id = R.id.tvTxtName;
      TextView tvTxtName = rootView.findViewById(id);
      if (tvTxtName == null) {
        break missingId;
      }

      id = R.id.tvWordName;
      TextView tvWordName = rootView.findViewById(id);
      if (tvWordName == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded, so no argument is null.
      return new DialogShareTypeBinding((RelativeLayout) rootView, ivChooseCompress, ivChooseOrigin,
          ivDoc, ivImgs, ivPdf, ivRename, ivTxt, llDoc, llImgs, llOrigin, llPdf, llQQ, llSystem,
          llTxt, llWx, recyclerView, rlPdfCompressContain, rlRoot, tvCancel, tvCompressSize,
          tvCompressVipTip, tvFileName, tvImgName, tvOriginSize, tvPdfName, tvPdfSizeTitle,
          tvTxtName, tvWordName);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // identifies the view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
