/*
 * Shows the signed-in account and offers copy, account deletion and logout. initView fills the
 * device model and calls initData, which hides the info panel and asks AccountRepository for
 * account info through a hand-built Continuation. The outcome is posted to the main thread and
 * next either fills name, VIP state, expiry and phone-binding state or closes the screen with a
 * toast. Logout runs the same way after a confirmation dialog. A broadcast receiver is registered
 * only when the user starts phone binding, and it reloads the data once on "loginSucc".
 */
package com.zaldaria.scanner.ocr.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.databinding.ActivityAccountBinding;
import com.common.base.MyBaseActivity;
import com.common.config.AccountManager;
import com.common.dialog.LogoutDialog;
import com.common.net.AccountRepository;
import com.common.ui.activity.DestroyAccountActivity;
import com.common.util.ClipboardHelper;
import com.common.util.DateTimeUtils;
import com.common.util.LoginUtil;
import com.common.util.ScreenUtils;
import com.common.util.ToastUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class AccountActivity extends MyBaseActivity {
    /**
     * Assigned in getBindView; initView and every listener read it, so getBindView must run before
     * them.
     */
    private ActivityAccountBinding bindView;

    @Override
    public View getBindView() {
        bindView = ActivityAccountBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        bindView.tvModel.setText(Build.MODEL);
        initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        bindView.ivClose.setOnClickListener(v -> {
            finish();
        });
        bindView.tvAccountName.setOnClickListener(v -> {
            // Copies the name held by AccountManager, which is the same value next writes into
            // this view.
            ClipboardHelper.copy(AccountManager.getAccountName());
        });
        bindView.rlDestroyAccount.setOnClickListener(v -> {
            startActivity(new Intent(App.context, DestroyAccountActivity.class));
        });
        bindView.tvLogout.setOnClickListener(v -> {
            LogoutDialog dialog = new LogoutDialog(new LogoutDialog.CallBack() {
                @Override
                public void onConfirm() {
                    // Calls a Kotlin suspend function from Java: the continuation's empty context
                    // adds no dispatcher, and resumeWith receives either the Boolean or a failure
                    // wrapper.
                    Continuation<Boolean> callback = new Continuation<Boolean>() {
                        @NonNull
                        @Override
                        public CoroutineContext getContext() {
                            return EmptyCoroutineContext.INSTANCE;
                        }

                        @Override
                        public void resumeWith(@NonNull Object o) {
                            // resumeWith can be called from whatever thread finished the work, so
                            // finishing the screen and showing toasts is posted to the main
                            // handler.
                            ScreenUtils.INSTANCE.getMainHandler().post(() -> onLogoutResult(o));
                        }

                        private void onLogoutResult(Object o) {
                            // Anything but true, a failed call included, counts as failure.
                            boolean result = Boolean.TRUE.equals(o);
                            if (result) {
                                ToastUtils.show("退出成功");
                                finish();
                                return;
                            }
                            ToastUtils.show("退出失败");
                        }
                    };
                    // COROUTINE_SUSPENDED means the answer will come later through resumeWith; any
                    // other return value is the answer itself and would never reach the callback,
                    // so it is passed on here.
                    Object result = AccountRepository.instance.logout(callback);
                    if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) callback.resumeWith(result);
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        });
    }

    /**
     * Unregisters itself on the first broadcast, so each tap on phone binding yields at most one
     * reload.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            unregisterReceiver(this);
            initData();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver may never have been registered, or may have unregistered itself already;
        // unregisterReceiver then throws IllegalArgumentException, which is swallowed here.
        try {
            unregisterReceiver(loginReceiver);
        } catch (Throwable e) {
        }
    }

    private void initData() {
        // Hidden while loading so that stale values are not shown; next makes it visible again
        // whatever the outcome.
        bindView.llInfo.setVisibility(View.GONE);
        Continuation<Boolean> callback = new Continuation<Boolean>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(@NonNull Object o) {
                // The result is read on the callback's thread, before the post to the main
                // handler; anything but true, a failed call included, counts as not logged in.
                boolean result = Boolean.TRUE.equals(o);
                ScreenUtils.INSTANCE.getMainHandler().post(() -> onAccountLoaded(result));
            }

            private void onAccountLoaded(boolean isLoggedIn) {
                next(isLoggedIn);
            }
        };
        // A result given straight back (no suspension) never reaches resumeWith: pass it on.
        Object result = AccountRepository.instance.loadAccountInfo(callback);
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) callback.resumeWith(result);
    }

    private void next(boolean isLogin) {
        bindView.llInfo.setVisibility(View.VISIBLE);
        // A failed or false load shows a toast and closes the screen rather than showing empty
        // fields.
        if (isLogin) {
            bindView.tvAccountName.setText(AccountManager.getAccountName());
            if (AccountManager.isVip()) {
                bindView.tvAccountState.setText("高级账户(VIP)");
                bindView.rlVipDate.setVisibility(View.VISIBLE);
                bindView.tvVipDate.setText(DateTimeUtils.formatChineseDate(AccountManager.getVipExpireTime()));
                //超过五十年就是终身会员
                if ((AccountManager.getVipExpireTime() - System.currentTimeMillis()) > 365L * 50 * 24 * 60 * 60 * 1000) {
                    bindView.tvVipDate.setText("终身会员");
                }
            } else {
                bindView.tvAccountState.setText("普通账户(非VIP)");
                bindView.rlVipDate.setVisibility(View.GONE);
            }
            if (AccountManager.isPhoneBound()) {
                bindView.tvPhoneBind.setText("已绑定");
                bindView.ivArrow.setVisibility(View.INVISIBLE);
            } else {
                bindView.tvPhoneBind.setText("去绑定");
                bindView.ivArrow.setVisibility(View.VISIBLE);

                // Set only when no phone is bound; the bound branch changes the text and arrow but
                // does not remove a listener set here earlier.
                bindView.rlPhoneBind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Registered before login starts, so the "loginSucc" broadcast that
                        // follows a successful binding reaches loginReceiver and triggers
                        // initData.
                        registerReceiver(loginReceiver, new IntentFilter("loginSucc"));
                        LoginUtil.login();
                    }
                });
            }

        } else {
            ToastUtils.show("获取账户信息失败");
            finish();
        }
    }
}
