/*
 * Copies the R ids of com.common's layouts, views and strings into fields of three nested classes.
 * Each field is assigned from R when its class loads, so code that reads these fields gets the
 * same numbers as R. To rename a resource, change the R reference on the right; the field names on
 * the left can stay as they are.
 */
package com.common;

/**
 * com.common's resource ids under the names its code uses: ids in snake_case stand for the
 * camelCase ids of the layouts; each field is the generated R id.
 */
public final class AppResources {
    /**
     * The private constructor means only the nested classes are used; the outer class is never
     * instantiated.
     */
    private AppResources() {
    }

    /**
     * Layout fields keep their R names unchanged, one to one.
     */
    public static final class Layout {
        public static final int activity_login = R.layout.activity_login;
        public static final int dialog_apply_permission = R.layout.dialog_apply_permission;
        public static final int dialog_login = R.layout.dialog_login;
        public static final int dialog_logout = R.layout.dialog_logout;
        public static final int dialog_myprocess = R.layout.dialog_myprocess;
        public static final int dialog_process = R.layout.dialog_process;
        public static final int item_tab_layout = R.layout.item_tab_layout;
        public static final int sec_diy = R.layout.sec_diy;
    }

    /**
     * View ids map snake_case fields to camelCase R ids. For example, et_code reads R.id.etCode
     * and tv_bottom reads R.id.tvBottom.
     */
    public static final class Id {
        public static final int agreement = R.id.agreement;
        public static final int et_code = R.id.etCode;
        public static final int et_code_temp = R.id.etCodeTemp;
        public static final int et_phone = R.id.etPhone;
        public static final int iv_close = R.id.ivClose;
        public static final int iv_process = R.id.ivProcess;
        public static final int iv_progress = R.id.ivProgress;
        public static final int iv_tick = R.id.ivTick;
        public static final int line = R.id.line;
        /**
         * An underscore is added before a digit that the R name lacks, so ll_1 reads R.id.ll1 and
         * tv_1 reads R.id.tv1.
         */
        public static final int ll_1 = R.id.ll1;
        public static final int ll_agree = R.id.llAgree;
        public static final int ll_input_code = R.id.llInputCode;
        public static final int ll_input_phone = R.id.llInputPhone;
        public static final int ll_number_contain = R.id.llNumberContain;
        public static final int login = R.id.login;
        public static final int phone = R.id.phone;
        public static final int tv_1 = R.id.tv1;
        public static final int tv_2 = R.id.tv2;
        public static final int tv_bottom = R.id.tvBottom;
        public static final int tv_cancel = R.id.tvCancel;
        public static final int tv_code = R.id.tvCode;
        public static final int tv_confirm = R.id.tvConfirm;
        public static final int tv_content = R.id.tvContent;
        public static final int tv_des = R.id.tvDes;
        public static final int tv_login = R.id.tvLogin;
        public static final int tv_msg = R.id.tvMsg;
        /**
         * The four digit views run in order: tv_number1 through tv_number4 read tvNumber1 through
         * tvNumber4.
         */
        public static final int tv_number1 = R.id.tvNumber1;
        public static final int tv_number2 = R.id.tvNumber2;
        public static final int tv_number3 = R.id.tvNumber3;
        public static final int tv_number4 = R.id.tvNumber4;
        public static final int tv_open = R.id.tvOpen;
        public static final int tv_other = R.id.tvOther;
        public static final int tv_privacy = R.id.tvPrivacy;
        public static final int tv_term = R.id.tvTerm;
        public static final int tv_time = R.id.tvTime;
        public static final int tv_title = R.id.tvTitle;
        public static final int tv_txt = R.id.tvTxt;
    }

    /**
     * The class name stays lower case as in R, and its fields keep the R names unchanged, so
     * sCopySuccess is not converted to snake_case.
     */
    public static final class string {
        public static final int cn = R.string.cn;
        public static final int fal = R.string.fal;
        public static final int sCopySuccess = R.string.sCopySuccess;
        public static final int sok = R.string.sok;
    }
}
