package com.gp.arruler.rendering;

import android.content.Context;
import android.opengl.GLES20;
import com.google.ar.core.Frame;

/**
 * Plain stand-in for the AR screens' GL renderer (no drawing here): it hands the session a camera texture
 * name and draws no camera image, so the measuring code runs without a GPU.
 */
public class BackgroundRenderer {
    private int textureId = -1;

    public void createOnGlThread(Context context) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
    }

    public int getTextureId() {
        return textureId;
    }

    public void draw(Frame frame) {
    }
}
