// Stand-in for the Pangle (ByteDance) ad SDK (com.bytedance.sdk.openadsdk): a plain self-rendered
// ad: a title and a description naming its slot, and an icon and one picture that are solid-colour
// placeholder files in the app's cache; the registered container reports the show when attached
// to a window.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TTNativeAd {
    public static final int INTERACTION_TYPE_BROWSER = 2;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    private TTAppDownloadListener downloadListener;
    private AdInteractionListener interactionListener;
    private final String codeId;
    private final TTImage icon;
    private final TTImage image;

    TTNativeAd(Context context, AdSlot slot) {
        codeId = slot.getCodeId();
        icon = placeholder(context, "tt_icon.png", 64, 64, Color.rgb(33, 150, 243));
        image = placeholder(context, "tt_image.png", 320, 180, Color.rgb(255, 193, 7));
    }

    private static TTImage placeholder(Context context, String name, int width, int height, int color) {
        File file = new File(context.getCacheDir(), name);
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return null;
            }
        }
        return new TTImage(width, height, "file://" + file.getAbsolutePath());
    }

    public TTImage getIcon() {
        return icon;
    }

    public List<TTImage> getImageList() {
        List<TTImage> images = new ArrayList<>();
        if (image != null) images.add(image);
        return images;
    }

    public String getTitle() {
        return "Ad " + codeId;
    }

    public String getDescription() {
        return "Sponsored, slot " + codeId;
    }

    public String getButtonText() {
        // Always empty, and getInteractionType always gives the browser type; the download
        // listener is never called.
        return "";
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        interactionListener = listener;
        // Click and creative views get no listeners, so onAdClicked and onAdCreativeClick never
        // fire; onAdShow fires on each attach of the container.
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (interactionListener != null) interactionListener.onAdShow(TTNativeAd.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void destroy() {
        interactionListener = null;
        downloadListener = null;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
