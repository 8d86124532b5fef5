// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): a blank splash shown as a fragment; once
// resumed it reports the show start, then the show end on the main thread.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class KsSplashScreenAd {
    KsSplashScreenAd() {
    }

    public Fragment getFragment(SplashScreenAdInteractionListener listener) {
        return new SplashFragment(listener);
    }

    public static class SplashFragment extends Fragment {
        private final SplashScreenAdInteractionListener listener;
        private boolean started;

        public SplashFragment() {
            this(null);
        }

        SplashFragment(SplashScreenAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onResume() {
            super.onResume();
            if (started || listener == null) return;
            started = true;
            listener.onAdShowStart();
            // Ends the show on the next main-thread turn, where the Kuaishou SDK ends it after the
            // splash countdown or a skip.
            new Handler(Looper.getMainLooper()).post(listener::onAdShowEnd);
        }
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowStart();

        void onAdShowEnd();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
