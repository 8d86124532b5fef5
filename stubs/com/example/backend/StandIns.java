// Plain stand-ins of the backend stand-in (BackendServer) for engines that no served package has: translation,
// face age and landmarks, handwriting removal, object recognition. Each answers from the input, not for real.
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;
import javax.imageio.ImageIO;

final class StandIns {

    /** Translation stand-in: the text marked with the target language, unchanged otherwise. */
    static String translate(String text, String to) {
        return text.isBlank() ? "" : "[" + to + "] " + text;
    }

    private static BufferedImage read(File f) throws IOException {
        BufferedImage img = ImageIO.read(f);
        if (img == null) throw new IOException("unreadable picture");
        return img;
    }

    private static File writeJpeg(BufferedImage img, File out) throws IOException {
        BufferedImage rgb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.createGraphics().drawImage(img, 0, 0, null);
        ImageIO.write(rgb, "jpeg", out);
        return out;
    }

    /** The picture with each OCR line covered and the line's stand-in translation written in its place. */
    static File translatedPicture(File input, List<Functions.Line> lines, String to, File out) throws IOException {
        BufferedImage img = read(input);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        for (Functions.Line l : lines) {
            g.setColor(Color.WHITE);
            g.fillRect(l.left, l.top, l.width, l.height);
            g.setColor(Color.BLACK);
            g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.max(8, l.height * 4 / 5)));
            g.drawString(translate(l.text, to), l.left, l.top + l.height * 4 / 5);
        }
        g.dispose();
        return writeJpeg(img, out);
    }

    /** Handwriting-removal stand-in: coloured ink (saturated pixels) turns white; black print stays. */
    static File removeHandwriting(File input, File out) throws IOException {
        BufferedImage img = read(input);
        float[] hsb = new float[3];
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int c = img.getRGB(x, y);
                Color.RGBtoHSB((c >> 16) & 255, (c >> 8) & 255, c & 255, hsb);
                if (hsb[1] > 0.35f && hsb[2] > 0.2f) img.setRGB(x, y, 0xFFFFFFFF);
            }
        }
        return writeJpeg(img, out);
    }

    private static final String[] COLOURS = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色"};

    /** Recognition stand-in: names the picture's main colours with their shares, nothing more. */
    static JsonObject recognize(File input, String type) throws IOException {
        BufferedImage img = read(input);
        int[] hist = new int[COLOURS.length + 2];
        float[] hsb = new float[3];
        int step = Math.max(1, Math.max(img.getWidth(), img.getHeight()) / 200);
        int total = 0;
        for (int y = 0; y < img.getHeight(); y += step) {
            for (int x = 0; x < img.getWidth(); x += step) {
                int c = img.getRGB(x, y);
                Color.RGBtoHSB((c >> 16) & 255, (c >> 8) & 255, c & 255, hsb);
                int bucket = hsb[1] < 0.2f ? (hsb[2] > 0.5f ? COLOURS.length : COLOURS.length + 1)
                        : new int[] {0, 1, 2, 3, 3, 4, 5, 5, 6, 0}[Math.min(9, (int) (hsb[0] * 10))];
                hist[bucket]++;
                total++;
            }
        }
        JsonArray items = new JsonArray();
        StringBuilder content = new StringBuilder();
        for (int k = 0; k < 3; k++) {
            int best = 0;
            for (int i = 1; i < hist.length; i++) if (hist[i] > hist[best]) best = i;
            if (hist[best] == 0) break;
            String name = best < COLOURS.length ? COLOURS[best] + "物体" : best == COLOURS.length ? "浅色背景" : "深色物体";
            double score = Math.round(hist[best] * 1000.0 / total) / 1000.0;
            JsonObject item = new JsonObject();
            item.addProperty("keyword", name);
            item.addProperty("score", score);
            items.add(item);
            content.append(content.length() > 0 ? "\n" : "").append(name);
            hist[best] = 0;
        }
        JsonObject result = new JsonObject();
        result.addProperty("type", type);
        result.addProperty("content", content.toString());
        result.add("items", items);
        return result;
    }

    // Outlines in the order the app draws them (AgeLoadingActivity): each closed one goes round an ellipse.
    private static final int[] CONTOUR = {0, 72, 1, 73, 2, 74, 3, 75, 4, 76, 5, 77, 6, 78, 7, 79, 8, 80, 9, 81, 10, 82, 11, 83, 12};
    private static final int[][] LOOPS = {
        {86, 40, 41, 42, 87, 43, 44, 45, 46, 39},
        {85, 25, 24, 23, 84, 22, 29, 28, 27, 26},
        {30, 98, 31, 99, 32, 100, 33, 101, 34, 102, 35, 103, 36, 104, 37, 105},
        {17, 91, 16, 90, 15, 89, 14, 88, 13, 95, 20, 94, 19, 93, 18, 92},
        {108, 48, 49, 50, 111, 51, 112, 115, 113, 52, 114, 53, 54, 55},
        {58, 118, 119, 59, 120, 121, 60, 122, 123, 61, 124, 125, 62, 126, 127, 63, 128, 129, 64, 130, 131, 65, 132, 133},
    };
    // centre x, centre y, radius x, radius y of each loop, in face widths/heights from the face centre
    private static final double[][] LOOP_AT = {
        {-0.22, -0.25, 0.14, 0.04}, {0.22, -0.25, 0.14, 0.04}, {-0.2, -0.12, 0.1, 0.04},
        {0.2, -0.12, 0.1, 0.04}, {0, 0.05, 0.08, 0.14}, {0, 0.28, 0.17, 0.05},
    };

    /**
     * Face stand-in: one face where skin-coloured pixels gather (none when there are too few), landmarks
     * laid out by a fixed geometry in that box, and an "age" from how much texture the box holds.
     */
    static JsonArray faces(File input) throws IOException {
        BufferedImage img = read(input);
        int w = img.getWidth(), h = img.getHeight();
        int step = Math.max(1, Math.max(w, h) / 300);
        int[] rows = new int[h], cols = new int[w];
        int skin = 0, samples = 0;
        for (int y = 0; y < h; y += step) {
            for (int x = 0; x < w; x += step) {
                int c = img.getRGB(x, y);
                int r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
                double cr = 128 + 0.5 * r - 0.4187 * g - 0.0813 * b;
                double cb = 128 - 0.1687 * r - 0.3313 * g + 0.5 * b;
                samples++;
                if (cr >= 135 && cr <= 173 && cb >= 77 && cb <= 127) {
                    rows[y]++;
                    cols[x]++;
                    skin++;
                }
            }
        }
        JsonArray list = new JsonArray();
        if (skin < samples / 50) return list;
        int[] ys = span(rows), xs = span(cols);
        double left = xs[0], top = ys[0], fw = xs[1] - xs[0] + 1, fh = ys[1] - ys[0] + 1;
        double texture = 0;
        int n = 0;
        for (int y = ys[0]; y < ys[1]; y += step) {
            for (int x = xs[0]; x < xs[1]; x += step) {
                texture += Math.abs(luma(img.getRGB(x, y)) - luma(img.getRGB(Math.min(w - 1, x + step), y)));
                n++;
            }
        }
        double age = Math.max(8, Math.min(80, 15 + 2.5 * texture / Math.max(1, n)));
        JsonObject location = new JsonObject();
        location.addProperty("left", left);
        location.addProperty("top", top);
        location.addProperty("width", fw);
        location.addProperty("height", fh);
        double cx = left + fw / 2, cy = top + fh / 2;
        double[][] pts = new double[150][];
        for (int i = 0; i < CONTOUR.length; i++) {
            double a = Math.PI - Math.PI * i / (CONTOUR.length - 1);
            pts[CONTOUR[i]] = new double[] {cx + fw / 2 * Math.cos(a), cy + fh / 2 * Math.sin(a)};
        }
        for (int k = 0; k < LOOPS.length; k++) {
            double[] at = LOOP_AT[k];
            for (int i = 0; i < LOOPS[k].length; i++) {
                double a = Math.PI + 2 * Math.PI * i / LOOPS[k].length;
                pts[LOOPS[k][i]] = new double[] {cx + fw * (at[0] + at[2] * Math.cos(a)), cy + fh * (at[1] + at[3] * Math.sin(a))};
            }
        }
        JsonObject landmarks = new JsonObject();
        for (int i = 0, free = 0; i < 150; i++) {
            double[] p = pts[i] != null ? pts[i] : new double[] {cx, top + fh * (0.1 + 0.8 * free++ / 100.0)};
            JsonObject o = new JsonObject();
            o.addProperty("x", Math.round(p[0]));
            o.addProperty("y", Math.round(p[1]));
            landmarks.add("point_" + i, o);
        }
        JsonObject face = new JsonObject();
        face.addProperty("age", Math.round(age));
        face.add("location", location);
        face.add("landmark150", landmarks);
        list.add(face);
        return list;
    }

    /** First and last index holding at least a fifth of the peak count. */
    private static int[] span(int[] counts) {
        int max = 0;
        for (int c : counts) max = Math.max(max, c);
        int first = -1, last = 0;
        for (int i = 0; i < counts.length; i++) {
            if (counts[i] * 5 >= max && counts[i] > 0) {
                if (first < 0) first = i;
                last = i;
            }
        }
        return new int[] {first, last};
    }

    private static int luma(int c) {
        return (((c >> 16) & 255) * 299 + ((c >> 8) & 255) * 587 + (c & 255) * 114) / 1000;
    }
}
