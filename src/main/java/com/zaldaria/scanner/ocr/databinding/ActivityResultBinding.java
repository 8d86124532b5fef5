/*
 * Binds the views of the activity_result layout to typed final fields, so callers reach them
 * without repeated lookups. The two inflate methods build the view tree from that layout and hand
 * its root to bind. bind can also be used alone on a tree that was inflated elsewhere. It fetches
 * twenty-six views by id in a fixed order and stops at the first absent one with a
 * NullPointerException that names it. Otherwise it passes every view, with the root cast to
 * RelativeLayout, to the private constructor, and the instance is not changed after that.
 */
package com.zaldaria.scanner.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zaldaria.scanner.ocr.R;

/**
 * Every public field is final and non-null, because bind builds an instance only after each lookup
 * has returned a view.
 */
public final class ActivityResultBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot as a RelativeLayout, which narrows the View return type
   * that ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final ImageView ivToTxtVipTip;

  @NonNull
  public final LinearLayout llAfter;

  @NonNull
  public final LinearLayout llBefore;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFunc;

  @NonNull
  public final RelativeLayout rlConfirm;

  @NonNull
  public final RelativeLayout rlCopy;

  @NonNull
  public final RelativeLayout rlFeedBack;

  @NonNull
  public final RelativeLayout rlNotSatisfaction;

  @NonNull
  public final RelativeLayout rlSatisfaction;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlToTxt;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTranslate;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final ViewPager viewPagerAfter;

  @NonNull
  public final ViewPager viewPagerBefore;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; it
   * only stores references and does no checks of its own.
   */
  private ActivityResultBinding(@NonNull RelativeLayout rootView, @NonNull EditText et,
      @NonNull ImageView ivClose, @NonNull ImageView ivRename, @NonNull ImageView ivToTxtVipTip,
      @NonNull LinearLayout llAfter, @NonNull LinearLayout llBefore, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llFunc, @NonNull RelativeLayout rlConfirm,
      @NonNull RelativeLayout rlCopy, @NonNull RelativeLayout rlFeedBack,
      @NonNull RelativeLayout rlNotSatisfaction, @NonNull RelativeLayout rlSatisfaction,
      @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlToTxt,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTranslate,
      @NonNull ScrollView scrollContent, @NonNull TextView tvContent, @NonNull TextView tvExit,
      @NonNull TextView tvImg, @NonNull TextView tvName, @NonNull TextView tvSave,
      @NonNull TextView tvText, @NonNull ViewPager viewPagerAfter,
      @NonNull ViewPager viewPagerBefore) {
    this.rootView = rootView;
    this.et = et;
    this.ivClose = ivClose;
    this.ivRename = ivRename;
    this.ivToTxtVipTip = ivToTxtVipTip;
    this.llAfter = llAfter;
    this.llBefore = llBefore;
    this.llBottom = llBottom;
    this.llFunc = llFunc;
    this.rlConfirm = rlConfirm;
    this.rlCopy = rlCopy;
    this.rlFeedBack = rlFeedBack;
    this.rlNotSatisfaction = rlNotSatisfaction;
    this.rlSatisfaction = rlSatisfaction;
    this.rlShare = rlShare;
    this.rlToTxt = rlToTxt;
    this.rlTop = rlTop;
    this.rlTranslate = rlTranslate;
    this.scrollContent = scrollContent;
    this.tvContent = tvContent;
    this.tvExit = tvExit;
    this.tvImg = tvImg;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvText = tvText;
    this.viewPagerAfter = viewPagerAfter;
    this.viewPagerBefore = viewPagerBefore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root are not turned into layout
    // params until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. parent still supplies the
    // root's layout params, and the add is done by hand below, so the layout's own root reaches
    // bind rather than parent.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding wraps the new root whether or not it now
    // sits inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // declared local type, so a view with this id but an unrelated class fails with
      // ClassCastException rather than the missing-view exception.
      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      // The lookup order decides which id is reported: if both et and ivClose were absent, id
      // would still hold R.id.et when the break happens.
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRename;
      ImageView ivRename = rootView.findViewById(id);
      if (ivRename == null) {
        break missingId;
      }

      id = R.id.ivToTxtVipTip;
      ImageView ivToTxtVipTip = rootView.findViewById(id);
      if (ivToTxtVipTip == null) {
        break missingId;
      }

      id = R.id.llAfter;
      LinearLayout llAfter = rootView.findViewById(id);
      if (llAfter == null) {
        break missingId;
      }

      id = R.id.llBefore;
      LinearLayout llBefore = rootView.findViewById(id);
      if (llBefore == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llFunc;
      LinearLayout llFunc = rootView.findViewById(id);
      if (llFunc == null) {
        break missingId;
      }

      id = R.id.rlConfirm;
      RelativeLayout rlConfirm = rootView.findViewById(id);
      if (rlConfirm == null) {
        break missingId;
      }

      id = R.id.rlCopy;
      RelativeLayout rlCopy = rootView.findViewById(id);
      if (rlCopy == null) {
        break missingId;
      }

      id = R.id.rlFeedBack;
      RelativeLayout rlFeedBack = rootView.findViewById(id);
      if (rlFeedBack == null) {
        break missingId;
      }

      id = R.id.rlNotSatisfaction;
      RelativeLayout rlNotSatisfaction = rootView.findViewById(id);
      if (rlNotSatisfaction == null) {
        break missingId;
      }

      id = R.id.rlSatisfaction;
      RelativeLayout rlSatisfaction = rootView.findViewById(id);
      if (rlSatisfaction == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rlToTxt;
      RelativeLayout rlToTxt = rootView.findViewById(id);
      if (rlToTxt == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlTranslate;
      RelativeLayout rlTranslate = rootView.findViewById(id);
      if (rlTranslate == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ScrollView scrollContent = rootView.findViewById(id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvImg;
      TextView tvImg = rootView.findViewById(id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewPagerAfter;
      ViewPager viewPagerAfter = rootView.findViewById(id);
      if (viewPagerAfter == null) {
        break missingId;
      }

      id = R.id.viewPagerBefore;
      ViewPager viewPagerBefore = rootView.findViewById(id);
      if (viewPagerBefore == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout; a tree with another root type passes
      // every check and then fails here with ClassCastException.
      return new ActivityResultBinding((RelativeLayout) rootView, et, ivClose, ivRename,
          ivToTxtVipTip, llAfter, llBefore, llBottom, llFunc, rlConfirm, rlCopy, rlFeedBack,
          rlNotSatisfaction, rlSatisfaction, rlShare, rlToTxt, rlTop, rlTranslate, scrollContent,
          tvContent, tvExit, tvImg, tvName, tvSave, tvText, viewPagerAfter, viewPagerBefore);
    }
    // Only reached through a break, so id holds the first missing view's id. getResourceName turns
    // it into the full package:type/entry name, for example com.zaldaria.scanner.ocr:id/tvName,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result contract, so callers can rely
    // on every field being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
