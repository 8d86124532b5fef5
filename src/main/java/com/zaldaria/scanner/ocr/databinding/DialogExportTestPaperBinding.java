/*
 * Holds typed references to the views of the dialog_export_test_paper layout, whose root must be a
 * RelativeLayout. Either inflate overload builds the layout and hands its root to bind, and
 * callers can also call bind on a tree they already have. bind looks up each of the twenty child
 * views by id and passes them to the private constructor. Every reference is final and set once.
 * The first id that cannot be found stops binding with an exception naming it, so a partly filled
 * binding is never returned.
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

public final class DialogExportTestPaperBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot; it is the same view that was given to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final View lineClean;

  @NonNull
  public final View lineOrigin;

  @NonNull
  public final View linePrint;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llImageZip;

  @NonNull
  public final LinearLayout llPdf;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final LinearLayout llWord;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlClean;

  @NonNull
  public final RelativeLayout rlOrigin;

  @NonNull
  public final RelativeLayout rlPrint;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvPreviewPdf;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvSelectCount;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
   * argument order must match the call at the end of bind.
   */
  private DialogExportTestPaperBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSelectAll, @NonNull View lineClean, @NonNull View lineOrigin,
      @NonNull View linePrint, @NonNull LinearLayout llAlbum, @NonNull LinearLayout llImageZip,
      @NonNull LinearLayout llPdf, @NonNull LinearLayout llPrint, @NonNull LinearLayout llSelectAll,
      @NonNull LinearLayout llWord, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlClean, @NonNull RelativeLayout rlOrigin,
      @NonNull RelativeLayout rlPrint, @NonNull TextView tvClean, @NonNull TextView tvOrigin,
      @NonNull TextView tvPreviewPdf, @NonNull TextView tvPrint, @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSelectAll = ivSelectAll;
    this.lineClean = lineClean;
    this.lineOrigin = lineOrigin;
    this.linePrint = linePrint;
    this.llAlbum = llAlbum;
    this.llImageZip = llImageZip;
    this.llPdf = llPdf;
    this.llPrint = llPrint;
    this.llSelectAll = llSelectAll;
    this.llWord = llWord;
    this.recyclerView = recyclerView;
    this.rlClean = rlClean;
    this.rlOrigin = rlOrigin;
    this.rlPrint = rlPrint;
    this.tvClean = tvClean;
    this.tvOrigin = tvOrigin;
    this.tvPreviewPdf = tvPreviewPdf;
    this.tvPrint = tvPrint;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object on every call; the caller attaches it wherever the dialog
    // content is shown.
    return rootView;
  }

  @NonNull
  public static DialogExportTestPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to read the root's layout_ attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportTestPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from that container,
    // while false defers attaching; it is attached below only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_export_test_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a layout lacking any required id fails here.
    return bind(root);
  }

  @NonNull
  public static DialogExportTestPaperBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The labeled block gives one exit for every failed lookup: each break skips the constructor
    // and lands on the throw below, with id still set to the id just tried. For example, if
    // ivClose and ivSelectAll exist but lineClean does not, id is R.id.lineClean when the block
    // exits. Lookups run in a fixed order, so only the first missing id is reported.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.lineClean;
      View lineClean = rootView.findViewById(id);
      if (lineClean == null) {
        break missingId;
      }

      id = R.id.lineOrigin;
      View lineOrigin = rootView.findViewById(id);
      if (lineOrigin == null) {
        break missingId;
      }

      id = R.id.linePrint;
      View linePrint = rootView.findViewById(id);
      if (linePrint == null) {
        break missingId;
      }

      id = R.id.llAlbum;
      LinearLayout llAlbum = rootView.findViewById(id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.llImageZip;
      LinearLayout llImageZip = rootView.findViewById(id);
      if (llImageZip == null) {
        break missingId;
      }

      id = R.id.llPdf;
      LinearLayout llPdf = rootView.findViewById(id);
      if (llPdf == null) {
        break missingId;
      }

      id = R.id.llPrint;
      LinearLayout llPrint = rootView.findViewById(id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.llSelectAll;
      LinearLayout llSelectAll = rootView.findViewById(id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.llWord;
      LinearLayout llWord = rootView.findViewById(id);
      if (llWord == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlClean;
      RelativeLayout rlClean = rootView.findViewById(id);
      if (rlClean == null) {
        break missingId;
      }

      id = R.id.rlOrigin;
      RelativeLayout rlOrigin = rootView.findViewById(id);
      if (rlOrigin == null) {
        break missingId;
      }

      id = R.id.rlPrint;
      RelativeLayout rlPrint = rootView.findViewById(id);
      if (rlPrint == null) {
        break missingId;
      }

      id = R.id.tvClean;
      TextView tvClean = rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tvOrigin;
      TextView tvOrigin = rootView.findViewById(id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tvPreviewPdf;
      TextView tvPreviewPdf = rootView.findViewById(id);
      if (tvPreviewPdf == null) {
        break missingId;
      }

      id = R.id.tvPrint;
      TextView tvPrint = rootView.findViewById(id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tvSelectCount;
      TextView tvSelectCount = rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException here
      // even though every child was found.
      return new DialogExportTestPaperBinding((RelativeLayout) rootView, ivClose, ivSelectAll,
          lineClean, lineOrigin, linePrint, llAlbum, llImageZip, llPdf, llPrint, llSelectAll,
          llWord, recyclerView, rlClean, rlOrigin, rlPrint, tvClean, tvOrigin, tvPreviewPdf,
          tvPrint, tvSelectCount);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
