package com.google;

/**
 * The gp AR module's resource ids under their shortened names (k: layouts, h: views,
 * g: drawables); each field is the generated R id of the readable name.
 */
public final class b_2 {
    private b_2() {
    }

    public static final class k {
        public static final int E = R.layout.activity_ar_area_gp;
        public static final int F = R.layout.activity_ar_area_room_gp;
        public static final int G = R.layout.activity_ar_room_result_gp;
    }

    public static final class h {
        public static final int dR = R.id.iv_add;
        public static final int dS = R.id.iv_auto_close;
        public static final int dT = R.id.iv_close;
        public static final int dU = R.id.iv_cut;
        public static final int dV = R.id.iv_cut_tip;
        public static final int dW = R.id.iv_delete_all;
        public static final int dY = R.id.iv_img;
        public static final int dZ = R.id.iv_pre;
        public static final int dt = R.id.gl_ruler_show;
        public static final int eC = R.id.ll_no_plane;
        public static final int eE = R.id.ll_pre;
        public static final int eG = R.id.lott;
        public static final int ec = R.id.iv_question;
        public static final int ee = R.id.iv_tip;
        public static final int et = R.id.ll_auto_close;
        public static final int eu = R.id.ll_bottom_func;
        public static final int ev = R.id.ll_contain;
        public static final int ew = R.id.ll_count;
        public static final int ex = R.id.ll_cut;
        public static final int ey = R.id.ll_delete_all;
        public static final int ez = R.id.ll_func;
        public static final int gH = R.id.rl1;
        public static final int gI = R.id.rl_bottom;
        public static final int gK = R.id.rl_img_contain;
        public static final int gM = R.id.rl_result;
        public static final int gN = R.id.rl_retake;
        public static final int gO = R.id.rl_share;
        public static final int gP = R.id.rl_time;
        public static final int gR = R.id.rl_top;
        public static final int gS = R.id.rl_top_num;
        public static final int jC = R.id.tv_tip_bottom;
        public static final int jD = R.id.tv_title;
        public static final int jF = R.id.tv_unit;
        public static final int ja = R.id.tv_auto_close;
        public static final int jh = R.id.tv_cut;
        public static final int ji = R.id.tv_date;
        public static final int jj = R.id.tv_delete_all;
        public static final int jv = R.id.tv_pre;
        public static final int jx = R.id.tv_result;
        public static final int jy = R.id.tv_save;
    }

    public static final class g {
        public static final int a = R.drawable.digit_0;
        public static final int aO = R.drawable.ic_add_disabled;
        public static final int b = R.drawable.digit_1;
        public static final int bB = R.drawable.ic_delete_all;
        public static final int bD = R.drawable.ic_delete_all_disabled;
        public static final int bb = R.drawable.ic_cut;
        public static final int bc = R.drawable.ic_cut_disabled;
        public static final int bq = R.drawable.ic_auto_close;
        public static final int br = R.drawable.ic_auto_close_disabled;
        public static final int bu = R.drawable.ic_add;
        public static final int c = R.drawable.digit_2;
        public static final int cg = R.drawable.ic_pre;
        public static final int ch = R.drawable.ic_pre_disabled;
        public static final int d = R.drawable.digit_3;
        public static final int dB = R.drawable.tip_start;
        public static final int dy = R.drawable.tip_next;
        public static final int dz = R.drawable.tip_close;
        public static final int e = R.drawable.digit_4;
        public static final int f = R.drawable.digit_5;
        public static final int g = R.drawable.digit_6;
        public static final int h = R.drawable.digit_7;
        public static final int i = R.drawable.digit_8;
        public static final int j = R.drawable.digit_9;
        public static final int l = R.drawable.digit_other;
    }
}
