/*
 * Re-exports resource ids from the app's generated R class as int constants in three nested
 * holders: two layout ids, seven view ids, and the call-to-action and ad-label string ids. Each
 * constant copies its R field, so the holders only give new names to existing resources. Several
 * string names point at the same resource.
 */
package com.norbenix;

import com.zaldaria.scanner.ocr.R;

/**
 * The ad library's resources in the app: layouts of the banner and native views, the view ids
 * AdRequest2 binds, and the call-to-action texts. Fields equal the generated R ids.
 */
public final class Resources2 {
    /**
     * Private constructors here and in each holder stop instantiation, so only the static fields
     * are ever used.
     */
    private Resources2() {
    }

    public static final class AdTypeCodes {
        public static final int BANNER = R.layout.norbenix_banner;
        public static final int NATIVE = R.layout.norbenix_native;

        private AdTypeCodes() {
        }
    }

    public static final class Ids {
        public static final int ICON = R.id.norbenix_icon;
        public static final int HEADLINE = R.id.norbenix_headline;
        public static final int BODY = R.id.norbenix_body;
        public static final int CALL_TO_ACTION = R.id.norbenix_call_to_action;
        public static final int MEDIA = R.id.norbenix_media;
        public static final int ADVERTISER = R.id.norbenix_advertiser;
        public static final int MEDIA_CONTAINER = R.id.norbenix_media_container;

        private Ids() {
        }
    }

    /**
     * Six CTA names share only two resources: native_app_cta and cta_download resolve to one id,
     * and the other four CTA names to another. Renaming or replacing one R entry therefore changes
     * every alias that points at it.
     */
    public static final class string {
        public static final int native_app_cta = R.string.norbenix_cta_download;
        public static final int cta_download = R.string.norbenix_cta_download;
        public static final int native_default_cta = R.string.norbenix_cta_default;
        public static final int default_action_text = R.string.norbenix_cta_default;
        public static final int cta_default = R.string.norbenix_cta_default;
        public static final int CTA_DEFAULT = R.string.norbenix_cta_default;
        public static final int AD_DEFAULT = R.string.norbenix_ad_label;

        private string() {
        }
    }
}
