/*
 * Writes one image per page into an A4 PDF with iText, loading each image either straight from its
 * path or, with compress, through a downscaled JPEG re-encode. Pages have no margins. Each image
 * is scaled to fit while keeping its shape, then centred by absolute position. Any failure is
 * logged and reported as false.
 */
package com.common.util;

import android.graphics.Bitmap;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Builds a PDF with one A4 page per picture, each picture scaled to fit and centred. With compress
 * the pictures are reduced to at most 1600 px and saved again at a lower JPEG quality first.
 */
public class PdfBuilder {

    public static boolean createPdf(List<String> paths, String out, boolean compress) {
        Document document = new Document(PageSize.A4, 0, 0, 0, 0);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            PdfWriter.getInstance(document, stream);
            document.open();
            Rectangle page = PageSize.A4;
            for (String path : paths) {
                Image image = compress ? compressed(path) : Image.getInstance(path);
                image.scaleToFit(page.getWidth(), page.getHeight());
                // For a 1000 x 2000 image, A4's 595 x 842 points gives a scale of 0.421, so the
                // image is 421 x 842 and is placed at x = 87, y = 0.
                image.setAbsolutePosition((page.getWidth() - image.getScaledWidth()) / 2,
                        (page.getHeight() - image.getScaledHeight()) / 2);
                document.newPage();
                document.add(image);
            }
            document.close();
            return true;
        } catch (Throwable e) {
            LogUtil.log("createPdf err " + e.getMessage());
            return false;
        }
    }

    public static boolean build(List<String> paths, String out, boolean compress) {
        return createPdf(paths, out, compress);
    }

    private static Image compressed(String path) throws Exception {
        Bitmap bitmap = BitmapUtils.decodeFileMaxSide(path, 1600);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The image is re-encoded as JPEG at quality 60, and the bytes go straight to iText
        // without a temp file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bytes);
        return Image.getInstance(bytes.toByteArray());
    }
}
