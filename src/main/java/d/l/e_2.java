package d.l;

import com.common.R;

/**
 * The obfuscated resource names of the login-select screen, its tip dialog and the one-tap login
 * layouts, under their generated R ids.
 */
public final class e_2 {
    private e_2() {
    }

    // drawables
    public static final class h_2 {
        public static final int Z2 = R.drawable.ic_tick_checked;
        public static final int Y2 = R.drawable.ic_tick_unchecked;
    }

    // ids
    public static final class i_2 {
        public static final int Z3 = R.id.ivClose;
        public static final int d4 = R.id.ivTick;
        public static final int q4 = R.id.llAgree;
        public static final int v6 = R.id.rlPhoneLogin;
        public static final int A6 = R.id.rlWxLogin;
        public static final int R8 = R.id.tvPrivacy;
        public static final int W8 = R.id.tvUser;
        public static final int A8 = R.id.tvAgree;
        public static final int E8 = R.id.tvContent;
        public static final int H8 = R.id.tvDisagree;
    }

    // layouts
    public static final class l_2 {
        public static final int L = R.layout.activity_login_select;
        public static final int k0 = R.layout.dialog_login_tip;
        public static final int o0 = R.layout.fast_input_title;
        public static final int p0 = R.layout.fast_login_diy;
    }
}
