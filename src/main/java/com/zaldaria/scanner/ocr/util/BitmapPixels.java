/*
 * Works on a bitmap's pixels as whole ARGB ints. dominantColor returns the most frequent exact
 * value, and replaceBackgroundColor returns a mutable copy in which every pixel near black takes a
 * given color. Nearness is measured by colorDistance, the Euclidean distance over red, green and
 * blue.
 */
package com.zaldaria.scanner.ocr.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class BitmapPixels {
    public static int dominantColor(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // 统计颜色出现频次
        Map<Integer, Integer> colorCountMap = new HashMap<>();
        // Counts exact ARGB values, so colors that differ only in alpha or by one level are
        // counted separately.
        for (int i = 0; i < width * height; i++) {
            int pixel = pixels[i];
            if (colorCountMap.containsKey(pixel)) {
                colorCountMap.put(pixel, colorCountMap.get(pixel) + 1);
            } else {
                colorCountMap.put(pixel, 1);
            }
        }

        // 查找频次最高的颜色
        int dominantColor = -1;
        int dominantCount = -1;
        for (Map.Entry<Integer, Integer> entry : colorCountMap.entrySet()) {
            int color = entry.getKey();
            int count = entry.getValue();
            // Strict greater-than keeps the first color reached at the top count, and HashMap
            // iteration order decides which one that is among ties. An empty map returns -1, which
            // is opaque white as an ARGB int.
            if (count > dominantCount) {
                dominantColor = color;
                dominantCount = count;
            }
        }

        return dominantColor;
    }


    public static Bitmap replaceBackgroundColor(Bitmap originalBitmap, int targetColor) {
        // The source bitmap is left untouched; all edits go to this copy.
        Bitmap mutableBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
        int width = mutableBitmap.getWidth();
        int height = mutableBitmap.getHeight();
        int[] pixels = new int[width * height];
        mutableBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // 统计颜色出现频次
        Map<Integer, Integer> colorCountMap = new HashMap<>();
        for (int i = 0; i < width * height; i++) {
            int pixel = pixels[i];
            if (colorCountMap.containsKey(pixel)) {
                colorCountMap.put(pixel, colorCountMap.get(pixel) + 1);
            } else {
                colorCountMap.put(pixel, 1);
            }
        }

        // 寻找最高的出现频次
        int maxCount = -1;
        for (Map.Entry<Integer, Integer> entry : colorCountMap.entrySet()) {
            int color = entry.getKey();
            int count = entry.getValue();
            if (count > maxCount) {
                maxCount = count;
            }
        }

        Map<Integer, Integer> newColorCountMap = new HashMap<>();
        for (Map.Entry<Integer, Integer> entry : colorCountMap.entrySet()) {
            int color = entry.getKey();
            int count = entry.getValue();
            double diff = colorDistance(color, Color.BLACK);
            // A distance below 80 marks a color as near black. (40, 40, 40) is about 69.3 away and
            // is replaced; (50, 50, 50) is about 86.6 away and is kept. Alpha is ignored.
            if (diff < 80) {
                newColorCountMap.put(color, 1);
            }
            Log.i("qglogBitmap", "color count=" + count + " diff=" + diff);
        }

        // 替换接近黑色的颜色
        for (int i = 0; i < width * height; i++) {
            // A non-null entry means the pixel's color passed the near-black test; the stored
            // value itself is not used.
            Integer diff = newColorCountMap.get(pixels[i]);
            if (diff != null) {
                pixels[i] = targetColor;
            }
        }

        mutableBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return mutableBitmap;
    }

    private static double colorDistance(int color1, int color2) {
        int red1 = Color.red(color1);
        int green1 = Color.green(color1);
        int blue1 = Color.blue(color1);
        int red2 = Color.red(color2);
        int green2 = Color.green(color2);
        int blue2 = Color.blue(color2);

        // The result ranges from 0 to about 441.7, the distance between black and white.
        double distance = Math.sqrt(
                Math.pow(red1 - red2, 2) +
                        Math.pow(green1 - green2, 2) +
                        Math.pow(blue1 - blue2, 2)
        );

        return distance;
    }
}
