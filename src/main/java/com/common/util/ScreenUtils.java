/*
 * Groups static screen, input and app-info helpers, most of them thin aliases that each forward to
 * one implementation. Behaviour changes belong in dp2px, getScreenWidth, getScreenHeight,
 * showKeyboard, openUrl or getFuncTitle. Sizes and density come from the system resources, which
 * describe the whole display rather than the app's window. One main-looper Handler is shared
 * through every handler alias, MainThread included. Hiding the keyboard depends on showKeyboard
 * having recorded the view first.
 */
package com.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.common.AppContext;
import com.common.ClickUtilsKt;
import com.common.config.AppMode;

import java.io.File;
import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Screen sizes, dp conversion, the main-thread handler, keyboard, input checks, the policy pages
 * and the title of the current function. All members are static; INSTANCE, Companion and instance
 * let callers reach them through an instance too.
 */
public class ScreenUtils {

    public static final ScreenUtils INSTANCE = new ScreenUtils();
    public static final ScreenUtils Companion = INSTANCE;
    public static final ScreenUtils instance = INSTANCE;

    /**
     * It is created when the class loads. Because it binds to the main looper it can be built on
     * any thread, and whatever is posted to it runs on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Handler handler = mainHandler;

    public static final MainThread helper = new MainThread();
    public static final MainThread handlerHolder = helper;
    public static final MainThread handlerProvider = helper;

    public static final Validator validator = new Validator();

    /**
     * This is read once when the class loads, so a later rotation or size change does not reach
     * it; getScreenWidth reads the current value.
     */
    public static int screenWidth = getScreenWidth();

    // the policy pages, on the backend's placeholder host
    private static final String PRIVACY_URL = "https://api.example/privacy.html";
    private static final String TERMS_URL = "https://api.example/agreement.html";

    /**
     * A weak reference keeps the remembered view from holding its screen in memory. It starts
     * empty, so calling hideKeyboard before any showKeyboard does nothing.
     */
    private static WeakReference<View> lastInput = new WeakReference<>(null);

    /**
     * The one main-thread handler, under the names the callers use.
     */
    public static class MainThread {
        /**
         * The static and instance getters return the same handler, so MainThread.getHandler() and
         * helper.get() are interchangeable.
         */
        public static Handler getHandler() {
            return mainHandler;
        }

        public Handler get() {
            return mainHandler;
        }

        public Handler mainHandler() {
            return mainHandler;
        }
    }

    public static class Validator {
        // 11 digits starting with 1 (mainland mobile numbers)
        public boolean isValidPhone(String phone) {
            // matches requires the whole string to fit. A 1 followed by ten digits passes, while
            // spaces, a +86 prefix or twelve digits fail.
            return phone != null && phone.matches("1\\d{10}");
        }

        // the SMS code: 4 to 6 digits
        public boolean isValidCode(String code) {
            // For example, 1234 and 123456 pass, while 123 and 1234567 fail.
            return code != null && code.matches("\\d{4,6}");
        }
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static Handler mainHandler() {
        return mainHandler;
    }

    public static Handler getHandler() {
        return mainHandler;
    }

    public static Handler getInstance() {
        return mainHandler;
    }

    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dp2px(int dp) {
        // Rounds half up: at density 2.75, 10 dp is 27.5 + 0.5, which gives 28 px.
        return (int) (dp * density() + 0.5f);
    }

    public static int dp2px(float dp) {
        return (int) (dp * density() + 0.5f);
    }

    public static int dp(int dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(int dp) {
        return dp2px(dp);
    }

    public static float dpToPx(float dp) {
        // Unlike the int overload, this returns the unrounded product, so 10 dp at density 2.75 is
        // 27.5.
        return dp * density();
    }

    public static int dp2pxFloat(float dp) {
        // Returns the rounded int result of dp2px.
        return dp2px(dp);
    }

    public static float dpToPxFloat(float dp) {
        return dpToPx(dp);
    }

    public static int getScreenWidth() {
        // System metrics describe the full display, so in split screen this is larger than the
        // app's window.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int width() {
        return getScreenWidth();
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int height() {
        return getScreenHeight();
    }

    /**
     * True when the app's window is smaller than the screen (split screen or a free window).
     */
    public static boolean isSplitScreen() {
        Configuration app = AppContext.context.getResources().getConfiguration();
        Configuration screen = Resources.getSystem().getConfiguration();
        // Configuration sizes are in dp. A window smaller in either direction counts, so both a
        // narrow side-by-side window and a short stacked one return true.
        return app.screenWidthDp < screen.screenWidthDp || app.screenHeightDp < screen.screenHeightDp;
    }

    public static boolean isEdgeDetectDisabled() {
        return isSplitScreen();
    }

    public static void showKeyboard(View view) {
        // The view is remembered before showing the keyboard, so hideKeyboard can close it later
        // from code that has no reference to the view.
        lastInput = new WeakReference<>(view);
        view.requestFocus();
        // The request is posted to the view so that it runs after requestFocus, on the view's
        // thread.
        view.post(() -> {
            InputMethodManager imm = (InputMethodManager) AppContext.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    public static void showSoftInput(EditText editText) {
        showKeyboard(editText);
    }

    /**
     * Hides the keyboard that showKeyboard last opened.
     */
    public static void hideKeyboard() {
        View view = lastInput.get();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) AppContext.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the window token of the remembered view, so the keyboard is closed for that
            // view's window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isPhone(String phone) {
        return validator.isValidPhone(phone);
    }

    public static boolean isCode(String code) {
        return validator.isValidCode(code);
    }

    private static void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK allows starting from a context that is not an activity. When no app can
            // open the link, the exception is caught and logged instead of thrown.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.context.startActivity(intent);
        } catch (Throwable e) {
            LogUtil.log("open url err " + e.getMessage());
        }
    }

    public static void openPrivacyPolicy() {
        openUrl(PRIVACY_URL);
    }

    public static void openPrivacy() {
        openPrivacyPolicy();
    }

    public static void openUserAgreement() {
        openUrl(TERMS_URL);
    }

    public static void openTerms() {
        openUserAgreement();
    }

    public static String formatArea(double value) {
        return NumberUtil.INSTANCE.get2(value);
    }

    public static String formatNumber(double value) {
        return NumberUtil.INSTANCE.get2(value);
    }

    public static String format(double value) {
        return NumberUtil.INSTANCE.get2(value);
    }

    // the device model, the first part of a new document's folder name
    public static String getDeviceModel() {
        // getDeviceInfo and sysInfo return this same string.
        return Build.MODEL;
    }

    public static String getDeviceInfo() {
        return getDeviceModel();
    }

    public static String sysInfo() {
        return getDeviceModel();
    }

    public static String getAppVersion() {
        return getDeviceModel();
    }

    /**
     * The name of the current function (AppMode mode), shown as the screen title.
     */
    public static String getFuncTitle() {
        // Modes without a case, such as 8, 9 or 12 to 16, get an empty title.
        switch (AppMode.getMode()) {
            case 1:
                return "文件扫描";
            case 2:
                return "拍照翻译";
            case 3:
                return "文字识别";
            case 4:
                return "图片转PDF";
            case 5:
                return "扫描计数";
            case 6:
                return "表格识别";
            case 7:
                return "面积测量";
            case 10:
                return "拍照测高";
            case 11:
                return "拍照测面积";
            case 17:
                return "万物识图";
            case 18:
                return "试卷去手写";
            case 19:
                return "测年龄";
            case 20:
                return "证件扫描";
            default:
                return "";
        }
    }

    public static String getTypeName() {
        return getFuncTitle();
    }

    public static String getTitleText() {
        return getFuncTitle();
    }

    public static String getDefaultTitle() {
        return getFuncTitle();
    }

    public static String vipSource() {
        return getFuncTitle();
    }

    public static void singleClick(View view, Function0<Unit> action) {
        ClickUtilsKt.anim(view, action);
    }

    public static void clearDir(File dir) {
        FileCleaner.clearDir(dir);
    }
}
