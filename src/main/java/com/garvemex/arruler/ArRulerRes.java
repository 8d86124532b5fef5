/*
 * Maps resource ids from the generated R class into constant fields grouped by kind: layouts,
 * views, drawables and digit drawables. The nested holders only hold values, read from R when each
 * class initializes. Many resources appear under two field names with the same value, so code
 * using either naming finds the same id. When one resource is renamed, both of its fields must be
 * changed to keep them pointing at the same R entry.
 */
package com.garvemex.arruler;

import com.zaldaria.scanner.ocr.R;

/**
 * The AR ruler module's resource ids under the names its screens and bindings use (snake_case
 * and camelCase name the same view); each field is the generated R id.
 */
public final class ArRulerRes {
    /**
     * Private, so the holder is never instantiated; only the static fields of its nested classes
     * are read.
     */
    private ArRulerRes() {
    }

    /**
     * Layout ids for inflation. Two pairs are aliases: activityArRoomResult and
     * activity_room_result both give activity_ar_room_result_hw, and activityArVolume and
     * activity_ar_volume both give activity_ar_volume_hw.
     */
    public static final class LayoutIds {
        public static final int activityArRoomResult = R.layout.activity_ar_room_result_hw;
        public static final int activityArRuler = R.layout.activity_ar_ruler_hw;
        public static final int activityArVolume = R.layout.activity_ar_volume_hw;
        /**
         * activity_ar_area has no camel-case twin here, while activity_ar_area_room_hw keeps the
         * layout's own resource name, suffix included.
         */
        public static final int activity_ar_area = R.layout.activity_ar_area_hw;
        public static final int activity_ar_area_room_hw = R.layout.activity_ar_area_room_hw;
        public static final int activity_ar_volume = R.layout.activity_ar_volume_hw;
        public static final int activity_room_result = R.layout.activity_ar_room_result_hw;
        public static final int dialogQuestionArea = R.layout.dialog_question_area_hw;
    }

    /**
     * Most views have a camelCase and a snake_case field with the same value. Some have one name
     * only, such as iv_cut, ll_cut, tv_auto_close, rlTop and tvTitle, so a lookup must use
     * whichever name exists.
     */
    public static final class ViewIds {
        public static final int ar_area_surface = R.id.ar_area_surface;
        public static final int ar_volume_surface = R.id.ar_volume_surface;
        /**
         * glRulerShow and gl_ruler_show are the same id; view binding exposes the view with this
         * id as glRulerShow, which the room screen reads for its surface.
         */
        public static final int glRulerShow = R.id.gl_ruler_show;
        public static final int gl_ruler_show = R.id.gl_ruler_show;
        public static final int ivAdd = R.id.iv_add;
        public static final int ivClose = R.id.iv_close;
        public static final int ivDeleteAll = R.id.iv_delete_all;
        public static final int ivImg = R.id.iv_img;
        public static final int ivPre = R.id.iv_pre;
        public static final int ivQuestion = R.id.iv_question;
        public static final int ivTip = R.id.iv_tip;
        public static final int iv_add = R.id.iv_add;
        public static final int iv_auto_close = R.id.iv_auto_close;
        public static final int iv_close = R.id.iv_close;
        public static final int iv_cut = R.id.iv_cut;
        public static final int iv_cut_tip = R.id.iv_cut_tip;
        public static final int iv_delete_all = R.id.iv_delete_all;
        public static final int iv_img = R.id.iv_img;
        public static final int iv_pre = R.id.iv_pre;
        public static final int iv_question = R.id.iv_question;
        public static final int iv_tip = R.id.iv_tip;
        public static final int llBottomFunc = R.id.ll_bottom_func;
        public static final int llContain = R.id.ll_contain;
        public static final int llCount = R.id.ll_count;
        public static final int llDeleteAll = R.id.ll_delete_all;
        public static final int llFunc = R.id.ll_func;
        public static final int llNoPlane = R.id.ll_no_plane;
        public static final int llPre = R.id.ll_pre;
        public static final int ll_auto_close = R.id.ll_auto_close;
        public static final int ll_contain = R.id.ll_contain;
        public static final int ll_count = R.id.ll_count;
        public static final int ll_cut = R.id.ll_cut;
        public static final int ll_delete_all = R.id.ll_delete_all;
        public static final int ll_func = R.id.ll_func;
        public static final int ll_no_plane = R.id.ll_no_plane;
        public static final int ll_pre = R.id.ll_pre;
        /**
         * lott, question and rl1 keep their id names as they stand and have no camel-case twin.
         */
        public static final int lott = R.id.lott;
        public static final int question = R.id.question;
        public static final int rl1 = R.id.rl1;
        public static final int rlBottom = R.id.rl_bottom;
        public static final int rlImgContain = R.id.rl_img_contain;
        public static final int rlResult = R.id.rl_result;
        public static final int rlRetake = R.id.rl_retake;
        public static final int rlShare = R.id.rl_share;
        public static final int rlTime = R.id.rl_time;
        public static final int rlTop = R.id.rl_top;
        public static final int rlTopNum = R.id.rl_top_num;
        public static final int rl_bottom = R.id.rl_bottom;
        public static final int rl_img_contain = R.id.rl_img_contain;
        public static final int rl_result = R.id.rl_result;
        public static final int rl_retake = R.id.rl_retake;
        public static final int rl_share = R.id.rl_share;
        public static final int rl_time = R.id.rl_time;
        public static final int rl_top_num = R.id.rl_top_num;
        public static final int tvConfirm = R.id.tv_confirm;
        public static final int tvDate = R.id.tv_date;
        public static final int tvDeleteAll = R.id.tv_delete_all;
        public static final int tvPre = R.id.tv_pre;
        public static final int tvResult = R.id.tv_result;
        public static final int tvSave = R.id.tv_save;
        public static final int tvTipBottom = R.id.tv_tip_bottom;
        public static final int tvTitle = R.id.tv_title;
        public static final int tvUnit = R.id.tv_unit;
        public static final int tv_auto_close = R.id.tv_auto_close;
        public static final int tv_cut = R.id.tv_cut;
        public static final int tv_date = R.id.tv_date;
        public static final int tv_delete_all = R.id.tv_delete_all;
        public static final int tv_pre = R.id.tv_pre;
        public static final int tv_result = R.id.tv_result;
        public static final int tv_save = R.id.tv_save;
        public static final int tv_tip_bottom = R.id.tv_tip_bottom;
        public static final int tv_unit = R.id.tv_unit;
    }

    /**
     * Each action icon has a _disabled twin. The room screen's check() swaps between the two by
     * the presenter's list size instead of disabling the view, so both drawables must exist for
     * every button it dims.
     */
    public static final class Drawables {
        public static final int ic_add = R.drawable.ic_add;
        public static final int ic_add_disabled = R.drawable.ic_add_disabled;
        public static final int ic_auto_close = R.drawable.ic_auto_close;
        public static final int ic_auto_close_disabled = R.drawable.ic_auto_close_disabled;
        public static final int ic_cut = R.drawable.ic_cut;
        public static final int ic_cut_disabled = R.drawable.ic_cut_disabled;
        public static final int ic_delete_all = R.drawable.ic_delete_all;
        public static final int ic_delete_all_disabled = R.drawable.ic_delete_all_disabled;
        public static final int ic_pre = R.drawable.ic_pre;
        public static final int ic_pre_disabled = R.drawable.ic_pre_disabled;
        /**
         * The ic_tip_ entries are separate from the tip_ entries below; the room screen's
         * showTip() picks tip_start, tip_next or tip_close by closed state and anchor count.
         */
        public static final int ic_tip_closed = R.drawable.ic_tip_closed;
        public static final int ic_tip_empty = R.drawable.ic_tip_empty;
        public static final int ic_tip_next = R.drawable.ic_tip_next;
        public static final int tip_close = R.drawable.tip_close;
        public static final int tip_next = R.drawable.tip_next;
        public static final int tip_result = R.drawable.tip_result;
        public static final int tip_start = R.drawable.tip_start;
    }

    /**
     * Ten single-digit drawables plus digit_other, held as separate constants rather than an
     * array, so turning a digit value into an id needs an explicit mapping.
     */
    public static final class DigitIds {
        public static final int digit_0 = R.drawable.digit_0;
        public static final int digit_1 = R.drawable.digit_1;
        public static final int digit_2 = R.drawable.digit_2;
        public static final int digit_3 = R.drawable.digit_3;
        public static final int digit_4 = R.drawable.digit_4;
        public static final int digit_5 = R.drawable.digit_5;
        public static final int digit_6 = R.drawable.digit_6;
        public static final int digit_7 = R.drawable.digit_7;
        public static final int digit_8 = R.drawable.digit_8;
        public static final int digit_9 = R.drawable.digit_9;
        public static final int digit_other = R.drawable.digit_other;
    }
}
