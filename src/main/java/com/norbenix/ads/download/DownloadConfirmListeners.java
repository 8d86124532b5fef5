/*
 * Provides a shared GDT DownloadConfirmListener that answers each confirmation request at once
 * with onConfirm, ignoring the activity, scene and info URL it is given.
 */
package com.norbenix.ads.download;

import android.app.Activity;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Answers for GDT's download confirmation.
 */
public class DownloadConfirmListeners {
    /**
     * Confirms every download without asking the user.
     */
    public static final DownloadConfirmListener SILENT = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack) {
            // A null callback is skipped, and that request then gets no answer at all.
            if (callBack != null) {
                callBack.onConfirm();
            }
        }
    };
}
