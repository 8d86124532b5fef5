// Part of the backend stand-in (BackendServer): the /api/commit functions and /api/query. OCR hands on to Debian's
// tesseract (run as a process), tables go to .xlsx (OpenCV takes their ruling lines out first) and PDFs to .docx with
// POI (iText reads the PDF), counting uses OpenCV; the rest are in StandIns.
package com.example.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.TextRenderInfo;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

final class Functions {

    private final File outDir;
    private final Store store;
    private final Map<String, String> jobDevice = new HashMap<>();
    private final Map<String, JsonObject> jobData = new HashMap<>();

    Functions(File outDir, Store store) {
        this.outDir = outDir;
        this.store = store;
        outDir.mkdirs();
    }

    /** A stored output, by the "<job>/<name>" tail of its URL; null when there is none. */
    File output(String rel) {
        if (!rel.matches("[\\w-]+/[\\w.-]+")) return null;
        File f = new File(outDir, rel);
        return f.isFile() ? f : null;
    }

    JsonObject commit(JsonObject req, Map<String, Multipart.Part> files, String base) throws Exception {
        String device = Store.deviceId(req);
        String function = Store.str(req, "function");
        JsonObject params = req.has("params") && req.get("params").isJsonObject() ? req.getAsJsonObject("params") : new JsonObject();
        if (device.isEmpty()) return Store.fail(1009, "no device");
        String job = UUID.randomUUID().toString().replace("-", "");
        File dir = new File(outDir, job);
        File input = null;
        if (!files.isEmpty()) {
            Multipart.Part p = files.values().iterator().next();
            String name = p.filename == null ? p.name : p.filename;
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpeg";
            dir.mkdirs();
            input = new File(dir, "input" + (ext.matches("\\.[a-z0-9]{1,5}") ? ext : ".jpeg"));
            Files.write(input.toPath(), p.data);
        }
        boolean needsFile = !function.equals("text_translate");
        if (needsFile && input == null) return Store.fail(1009, "no file");
        JsonObject result = new JsonObject();
        List<File> outputs = new ArrayList<>();
        switch (function) {
            case "image_ocr_general":
            case "image_ocr_handwriting":
                result.addProperty("content", ocrText(input));
                break;
            case "image_table_ocr":
                outputs.add(table(input, new File(dir, "table.xlsx")));
                break;
            case "image_ocr_translate": {
                List<Line> lines = ocrLines(input);
                String to = Store.str(params, "to");
                StringBuilder sb = new StringBuilder();
                for (Line l : lines) sb.append(StandIns.translate(l.text, to)).append('\n');
                result.addProperty("content", sb.toString().trim());
                outputs.add(StandIns.translatedPicture(input, lines, to, new File(dir, "translate.jpeg")));
                break;
            }
            case "text_translate":
                result.addProperty("content", StandIns.translate(Store.str(params, "query"), Store.str(params, "to")));
                break;
            case "image_face_detect":
                result.add("face_list", StandIns.faces(input));
                break;
            case "image_handwriting_remove":
                outputs.add(StandIns.removeHandwriting(input, new File(dir, "clean.jpeg")));
                break;
            case "pdf2docx":
                outputs.add(pdfToDocx(input, new File(dir, "result.docx")));
                break;
            case "image_recognize":
                result = StandIns.recognize(input, Store.str(params, "type"));
                break;
            default: {
                JsonObject scene = store.countScene(function);
                if (scene == null) return Store.fail(1008, "unknown function");
                result = count(input, Store.str(scene, "polarity"));
            }
        }
        store.countUse(device);
        JsonArray list = new JsonArray();
        for (File f : outputs) {
            JsonObject o = new JsonObject();
            o.addProperty("url", base + "/files/" + job + "/" + f.getName());
            o.addProperty("filename", f.getName());
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", "succeed");
        data.addProperty("request_id", job);
        data.add("result", result);
        data.add("files", list);
        synchronized (this) {
            jobDevice.put(job, device);
            jobData.put(job, data);
        }
        return Store.ok(data);
    }

    /** A finished job of the same device, by its request_id, answered as /api/commit answered it. */
    synchronized JsonObject query(JsonObject req) {
        String job = Store.str(req, "request_id");
        if (!Store.deviceId(req).equals(jobDevice.get(job))) return Store.fail(1006, "unknown request");
        return Store.ok(jobData.get(job));
    }

    // ---- OCR: tesseract ----

    static final class Line {
        final String text;
        final int left, top, width, height;
        final List<int[]> words = new ArrayList<>(); // left, right per word
        final List<String> wordTexts = new ArrayList<>();

        Line(String text, int left, int top, int width, int height) {
            this.text = text;
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }
    }

    private static String tesseract(File input, String... extra) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>(List.of("tesseract", input.getAbsolutePath(), "stdout", "-l", "eng"));
        cmd.addAll(List.of(extra));
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        byte[] out = p.getInputStream().readAllBytes();
        if (!p.waitFor(120, TimeUnit.SECONDS) || p.exitValue() != 0) throw new IOException("tesseract failed");
        return new String(out, StandardCharsets.UTF_8);
    }

    static String ocrText(File input) throws Exception {
        return tesseract(input).trim();
    }

    /** Text lines with their boxes and word spans, from tesseract's TSV output. */
    static List<Line> ocrLines(File input) throws Exception {
        Map<String, List<String[]>> byLine = new LinkedHashMap<>();
        for (String row : tesseract(input, "tsv").split("\n")) {
            String[] c = row.split("\t");
            if (c.length < 12 || !c[0].equals("5") || c[11].isBlank()) continue;
            byLine.computeIfAbsent(c[2] + "/" + c[3] + "/" + c[4], k -> new ArrayList<>()).add(c);
        }
        List<Line> lines = new ArrayList<>();
        for (List<String[]> words : byLine.values()) {
            int l = Integer.MAX_VALUE, t = Integer.MAX_VALUE, r = 0, b = 0;
            StringBuilder sb = new StringBuilder();
            for (String[] w : words) {
                int x = Integer.parseInt(w[6]), y = Integer.parseInt(w[7]);
                l = Math.min(l, x);
                t = Math.min(t, y);
                r = Math.max(r, x + Integer.parseInt(w[8]));
                b = Math.max(b, y + Integer.parseInt(w[9]));
                sb.append(sb.length() > 0 ? " " : "").append(w[11].trim());
            }
            Line line = new Line(sb.toString(), l, t, r - l, b - t);
            for (String[] w : words) {
                int x = Integer.parseInt(w[6]);
                line.words.add(new int[] {x, x + Integer.parseInt(w[8])});
                line.wordTexts.add(w[11].trim());
            }
            lines.add(line);
        }
        return lines;
    }

    /**
     * One sheet row per text line of the picture without its ruling lines; a gap wider than the line's
     * height starts the next cell.
     */
    static File table(File input, File out) throws Exception {
        File plain = withoutRuling(input, new File(out.getParentFile(), "plain.png"));
        try (XSSFWorkbook wb = new XSSFWorkbook(); OutputStream os = new FileOutputStream(out)) {
            Sheet sheet = wb.createSheet("Sheet1");
            int r = 0;
            for (Line line : ocrLines(plain)) {
                Row row = sheet.createRow(r++);
                int col = 0;
                StringBuilder cell = new StringBuilder();
                for (int i = 0; i < line.words.size(); i++) {
                    if (i > 0 && line.words.get(i)[0] - line.words.get(i - 1)[1] > line.height) {
                        row.createCell(col++).setCellValue(cell.toString());
                        cell.setLength(0);
                    }
                    cell.append(cell.length() > 0 ? " " : "").append(line.wordTexts.get(i));
                }
                row.createCell(col).setCellValue(cell.toString());
            }
            wb.write(os);
        }
        return out;
    }

    /**
     * The picture with its ruling lines painted white: straight runs of ink, across or down, at least a
     * tenth of the picture's longer side (tesseract finds no words among cell borders).
     */
    static File withoutRuling(File input, File out) {
        loadOpenCv();
        Mat gray = Imgcodecs.imread(input.getAbsolutePath(), Imgcodecs.IMREAD_GRAYSCALE);
        if (gray.empty()) throw new IllegalArgumentException("unreadable picture");
        Mat ink = new Mat(), across = new Mat(), down = new Mat();
        Imgproc.threshold(gray, ink, 0, 255, Imgproc.THRESH_BINARY_INV | Imgproc.THRESH_OTSU);
        int length = Math.max(gray.cols(), gray.rows()) / 10;
        Imgproc.morphologyEx(ink, across, Imgproc.MORPH_OPEN, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(length, 1)));
        Imgproc.morphologyEx(ink, down, Imgproc.MORPH_OPEN, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(1, length)));
        org.opencv.core.Core.bitwise_or(across, down, across);
        Imgproc.dilate(across, across, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3)));
        gray.setTo(new Scalar(255), across);
        Imgcodecs.imwrite(out.getAbsolutePath(), gray);
        return out;
    }

    /** One paragraph per text line of each page; a page without text is read from its pictures by OCR. */
    static File pdfToDocx(File pdf, File out) throws Exception {
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        try (XWPFDocument doc = new XWPFDocument(); OutputStream os = new FileOutputStream(out)) {
            PdfReaderContentParser parser = new PdfReaderContentParser(reader);
            for (int page = 1; page <= reader.getNumberOfPages(); page++) {
                String text = PdfTextExtractor.getTextFromPage(reader, page).trim();
                if (text.isEmpty()) {
                    List<BufferedImage> images = new ArrayList<>();
                    parser.processContent(page, new RenderListener() {
                        public void beginTextBlock() {
                        }

                        public void renderText(TextRenderInfo info) {
                        }

                        public void endTextBlock() {
                        }

                        public void renderImage(ImageRenderInfo info) {
                            try {
                                BufferedImage image = info.getImage().getBufferedImage();
                                if (image != null) images.add(image);
                            } catch (IOException e) {
                                throw new IllegalStateException(e);
                            }
                        }
                    });
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < images.size(); i++) {
                        File f = new File(out.getParentFile(), "page" + page + "-" + i + ".png");
                        ImageIO.write(images.get(i), "png", f);
                        sb.append(ocrText(f)).append('\n');
                    }
                    text = sb.toString().trim();
                }
                for (String line : text.split("\n")) doc.createParagraph().createRun().setText(line);
                if (page < reader.getNumberOfPages()) doc.createParagraph().setPageBreak(true);
            }
            doc.write(os);
        } finally {
            reader.close();
        }
        return out;
    }

    // ---- counting: OpenCV ----

    private static boolean openCvLoaded;

    private static synchronized void loadOpenCv() {
        if (!openCvLoaded) {
            nu.pattern.OpenCV.loadLocally();
            openCvLoaded = true;
        }
    }

    /**
     * Counts the objects that stand out from the background: Otsu threshold (objects darker or lighter
     * than the background as the scene's polarity says, else the smaller share), then connected components
     * no smaller than a quarter of the median size.
     */
    static JsonObject count(File input, String polarity) {
        loadOpenCv();
        Mat gray = Imgcodecs.imread(input.getAbsolutePath(), Imgcodecs.IMREAD_GRAYSCALE);
        if (gray.empty()) throw new IllegalArgumentException("unreadable picture");
        Imgproc.GaussianBlur(gray, gray, new Size(5, 5), 0);
        Mat bin = new Mat();
        Imgproc.threshold(gray, bin, 0, 255, Imgproc.THRESH_BINARY | Imgproc.THRESH_OTSU);
        boolean invert = polarity.equals("dark") || (!polarity.equals("light") && org.opencv.core.Core.countNonZero(bin) > bin.total() / 2);
        if (invert) org.opencv.core.Core.bitwise_not(bin, bin);
        Imgproc.morphologyEx(bin, bin, Imgproc.MORPH_OPEN, Imgproc.getStructuringElement(Imgproc.MORPH_ELLIPSE, new Size(3, 3)));
        Mat labels = new Mat(), stats = new Mat(), centroids = new Mat();
        int n = Imgproc.connectedComponentsWithStats(bin, labels, stats, centroids);
        List<Integer> areas = new ArrayList<>();
        for (int i = 1; i < n; i++) areas.add((int) stats.get(i, Imgproc.CC_STAT_AREA)[0]);
        List<Integer> sorted = new ArrayList<>(areas);
        sorted.sort(null);
        double min = Math.max(12, sorted.isEmpty() ? 0 : sorted.get(sorted.size() / 2) / 4.0);
        JsonArray points = new JsonArray();
        for (int i = 1; i < n; i++) {
            if (areas.get(i - 1) < min) continue;
            JsonObject p = new JsonObject();
            p.addProperty("x", Math.round(centroids.get(i, 0)[0]));
            p.addProperty("y", Math.round(centroids.get(i, 1)[0]));
            p.addProperty("r", Math.round(Math.sqrt(areas.get(i - 1) / Math.PI)));
            points.add(p);
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", points.size());
        result.addProperty("width", gray.cols());
        result.addProperty("height", gray.rows());
        result.add("points", points);
        return result;
    }
}
