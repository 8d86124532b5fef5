/*
 * Runs each filter as a per-pixel pass over an ARGB int array. pixels reads the bitmap, a loop
 * rewrites the colour channels while keeping each pixel's alpha, and toBitmap writes the result
 * into a new ARGB_8888 bitmap. Brightness-based steps work from luma, a weighted 0-255 value, and
 * the composite filters chain the basic ones, with each step allocating its own bitmap.
 */
package com.common.util;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * The document filters. Each takes a bitmap and returns a new one of the same size; the input is
 * left as it is.
 */
public class ImageFilters {

    private static int[] pixels(Bitmap src) {
        int[] px = new int[src.getWidth() * src.getHeight()];
        src.getPixels(px, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        return px;
    }

    private static Bitmap toBitmap(Bitmap src, int[] px) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        return out;
    }

    private static int clamp(float v) {
        // Rounds a channel and limits it to 0-255: 236.4 becomes 236, -12 becomes 0 and 300
        // becomes 255.
        return v < 0 ? 0 : (v > 255 ? 255 : Math.round(v));
    }

    private static int luma(int c) {
        // The integer weights add up to 1000, so white gives 255 and the result always stays
        // within 0-255. For r=200, g=100, b=50 it is 124200 / 1000 = 124.
        return (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
    }

    // out = (in - 128) * contrast + 128 + offset, per channel
    private static Bitmap levels(Bitmap src, float contrast, float offset) {
        int[] px = pixels(src);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            // With contrast 1.5 and offset 0, a channel of 200 becomes 72 * 1.5 + 128 = 236. With
            // brighten's 1.1 and 30, a channel of 100 becomes 127.
            px[i] = Color.argb(Color.alpha(c),
                    clamp((Color.red(c) - 128) * contrast + 128 + offset),
                    clamp((Color.green(c) - 128) * contrast + 128 + offset),
                    clamp((Color.blue(c) - 128) * contrast + 128 + offset));
        }
        return toBitmap(src, px);
    }

    // saturation 0 gives gray, 1 keeps the colours, above 1 strengthens them
    private static Bitmap saturate(Bitmap src, float saturation) {
        int[] px = pixels(src);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int y = luma(c);
            // Moves each channel away from the pixel's luma by the factor. With 1.3, red 200 over
            // luma 124 becomes 124 + 76 * 1.3 = 223.
            px[i] = Color.argb(Color.alpha(c),
                    clamp(y + (Color.red(c) - y) * saturation),
                    clamp(y + (Color.green(c) - y) * saturation),
                    clamp(y + (Color.blue(c) - y) * saturation));
        }
        return toBitmap(src, px);
    }

    public static Bitmap grayscale(Bitmap src) {
        return saturate(src, 0f);
    }

    public static Bitmap toGray(Bitmap src) {
        return grayscale(src);
    }

    public static Bitmap brighten(Bitmap src) {
        return levels(src, 1.1f, 30f);
    }

    public static Bitmap contrast(Bitmap src) {
        return levels(src, 1.5f, 0f);
    }

    public static Bitmap enhance(Bitmap src) {
        return saturate(levels(src, 1.3f, 10f), 1.3f);
    }

    /**
     * Stretches the brightness so the darkest 1% becomes black and the brightest 1% white.
     */
    public static Bitmap autoEnhance(Bitmap src) {
        int[] px = pixels(src);
        int[] hist = new int[256];
        for (int c : px) {
            hist[luma(c)]++;
        }
        // cut is 1% of the pixel count, rounded down. Under 100 pixels it is 0, so the bounds stop
        // at the darkest and brightest levels present.
        int cut = px.length / 100;
        int low = 0;
        // low rises while the pixels up to and including it still fit within cut, and it ends on
        // the level that would pass 1%. The high loop does the same from 255 downwards.
        for (int n = 0; low < 255 && n + hist[low] <= cut; low++) {
            n += hist[low];
        }
        int high = 255;
        for (int n = 0; high > 0 && n + hist[high] <= cut; high--) {
            n += hist[high];
        }
        // When nearly all pixels share one brightness there is no range to stretch, and the scale
        // would divide by zero, so an unchanged copy is returned.
        if (high <= low) {
            return toBitmap(src, px);
        }
        float scale = 255f / (high - low);
        // The luma bounds are applied to every colour channel. With low 20 and high 220 the scale
        // is 1.275, so a channel of 120 becomes 127.5, rounded to 128, and channels outside the
        // bounds clamp.
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            px[i] = Color.argb(Color.alpha(c),
                    clamp((Color.red(c) - low) * scale),
                    clamp((Color.green(c) - low) * scale),
                    clamp((Color.blue(c) - low) * scale));
        }
        return toBitmap(src, px);
    }

    /**
     * Black and white at the Otsu threshold of the brightness.
     */
    public static Bitmap binarize(Bitmap src) {
        int[] px = pixels(src);
        int[] hist = new int[256];
        for (int c : px) {
            hist[luma(c)]++;
        }
        long sum = 0;
        for (int i = 0; i < 256; i++) {
            sum += (long) i * hist[i];
        }
        long sumB = 0;
        int wB = 0;
        double best = -1;
        int threshold = 128;
        // Tries each threshold t, with the levels up to t as background, and scores the
        // between-class variance wB * wF * (mB - mF)^2. The strict > keeps the lowest of equal
        // scores.
        for (int t = 0; t < 256; t++) {
            wB += hist[t];
            int wF = px.length - wB;
            // Empty backgrounds below the darkest level are skipped. Once the background holds
            // every pixel no split is left, so the search stops.
            if (wB == 0) {
                continue;
            }
            if (wF == 0) {
                break;
            }
            sumB += (long) t * hist[t];
            double mB = (double) sumB / wB;
            double mF = (double) (sum - sumB) / wF;
            double between = (double) wB * wF * (mB - mF) * (mB - mF);
            if (between > best) {
                best = between;
                threshold = t;
            }
        }
        for (int i = 0; i < px.length; i++) {
            // An image of a single brightness never gets a score, so threshold stays 128: luma 100
            // turns all black and luma 200 turns all white.
            int v = luma(px[i]) > threshold ? 255 : 0;
            px[i] = Color.argb(Color.alpha(px[i]), v, v, v);
        }
        return toBitmap(src, px);
    }

    public static Bitmap toBinary(Bitmap src) {
        return binarize(src);
    }

    /**
     * 3x3 sharpening: 5 x centre minus the four neighbours.
     */
    public static Bitmap sharpen(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] in = pixels(src);
        int[] out = new int[in.length];
        // Neighbours past the edge are taken from the nearest edge pixel. The kernel weights add
        // up to 1, so flat areas keep their value, while a centre of 100 among neighbours of 80
        // becomes 500 - 320 = 180.
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = in[y * w + x];
                int l = in[y * w + Math.max(x - 1, 0)];
                int r = in[y * w + Math.min(x + 1, w - 1)];
                int t = in[Math.max(y - 1, 0) * w + x];
                int b = in[Math.min(y + 1, h - 1) * w + x];
                out[y * w + x] = Color.argb(Color.alpha(c),
                        clamp(5 * Color.red(c) - Color.red(l) - Color.red(r) - Color.red(t) - Color.red(b)),
                        clamp(5 * Color.green(c) - Color.green(l) - Color.green(r) - Color.green(t) - Color.green(b)),
                        clamp(5 * Color.blue(c) - Color.blue(l) - Color.blue(r) - Color.blue(t) - Color.blue(b)));
            }
        }
        return toBitmap(src, out);
    }

    /**
     * Removes uneven lighting: each pixel is divided by the paper brightness around it (the
     * brightest value in its block of the page), so the paper turns white and the ink stays.
     */
    public static Bitmap shadowNoSharp(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] px = pixels(src);
        // Blocks are a sixteenth of the longer side but at least 8 px, so a 1600 x 1200 picture
        // gets 100 px blocks in a 16 x 12 grid. The ceiling divisions give partial edge blocks
        // their own cell.
        int block = Math.max(8, Math.max(w, h) / 16);
        int bw = (w + block - 1) / block;
        int bh = (h + block - 1) / block;
        int[] paper = new int[bw * bh];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = (y / block) * bw + x / block;
                paper[i] = Math.max(paper[i], luma(px[y * w + x]));
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x];
                // Dividing by the block's brightest luma maps that level to 255, so with paper 200
                // a channel of 150 becomes 191. Taking the max with 1 avoids division by zero in
                // an all-black block.
                float scale = 255f / Math.max(paper[(y / block) * bw + x / block], 1);
                px[y * w + x] = Color.argb(Color.alpha(c),
                        clamp(Color.red(c) * scale), clamp(Color.green(c) * scale), clamp(Color.blue(c) * scale));
            }
        }
        return toBitmap(src, px);
    }

    public static Bitmap shadow(Bitmap src) {
        return sharpen(shadowNoSharp(src));
    }

    public static Bitmap whiteboard(Bitmap src) {
        return saturate(levels(shadowNoSharp(src), 1.2f, 0f), 1.4f);
    }

    public static Bitmap toSepia(Bitmap src) {
        int[] px = pixels(src);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int r = Color.red(c);
            int g = Color.green(c);
            int b = Color.blue(c);
            // The red and green rows have weights that add up to more than 1, so bright pixels
            // clamp: white becomes 255, 255, 239.
            px[i] = Color.argb(Color.alpha(c),
                    clamp(0.393f * r + 0.769f * g + 0.189f * b),
                    clamp(0.349f * r + 0.686f * g + 0.168f * b),
                    clamp(0.272f * r + 0.534f * g + 0.131f * b));
        }
        return toBitmap(src, px);
    }

    public static Bitmap toInvert(Bitmap src) {
        int[] px = pixels(src);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            px[i] = Color.argb(Color.alpha(c), 255 - Color.red(c), 255 - Color.green(c), 255 - Color.blue(c));
        }
        return toBitmap(src, px);
    }

    // the filter codes 1-4 of the document screens
    public static Bitmap applyFilter1(Bitmap src) {
        return brighten(src);
    }

    public static Bitmap applyFilter2(Bitmap src) {
        return enhance(src);
    }

    public static Bitmap applyFilter3(Bitmap src) {
        return autoEnhance(src);
    }

    public static Bitmap applyFilter4(Bitmap src) {
        return grayscale(src);
    }

    public static Bitmap applyFilterOne(Bitmap src) {
        return applyFilter1(src);
    }

    public static Bitmap applyFilterTwo(Bitmap src) {
        return applyFilter2(src);
    }

    public static Bitmap applyFilterThree(Bitmap src) {
        return applyFilter3(src);
    }

    public static Bitmap applyFilterFour(Bitmap src) {
        return applyFilter4(src);
    }
}
