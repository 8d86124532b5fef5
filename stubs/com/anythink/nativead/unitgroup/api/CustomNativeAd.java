// Stand-in for the TopOn/Anythink ad SDK (com.anythink): a blank self-rendered native ad (no
// pictures, empty texts).
package com.anythink.nativead.unitgroup.api;

import android.graphics.Bitmap;
import android.view.View;

public class CustomNativeAd {
    /**
     * Every getter returns a fixed blank value here, unlike real ads, which carry network content.
     */
    public boolean isNativeExpress() {
        return false;
    }

    public int getAdType() {
        return 0;
    }

    public View getAdMediaView(Object... params) {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public String getTitle() {
        return "";
    }

    public String getDescriptionText() {
        return "";
    }

    public String getCallToActionText() {
        return "";
    }

    public String getAdChoiceIconUrl() {
        return null;
    }

    public Bitmap getAdLogo() {
        return null;
    }
}
