/*
 * Fills legacy Word (.doc) templates with Apache POI and writes text-only PDFs with iText.
 * generateNameDocument runs its bundled Name.doc asset through fillDocTemplate. Both generators
 * report failure as false and never throw.
 */
package com.zaldaria.scanner.ocr.util;

import com.zaldaria.scanner.ocr.App;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.usermodel.Range;

public class DocumentUtils {

    public static boolean unusedWriter(String mTempPath, String staticName, String recogResult, int width, int height) {
        return false;
    }


    /**
     * Each key is replaced as literal text throughout the document range. Errors are printed and
     * swallowed, and outFile is deleted on failure, so callers can check whether it exists.
     */
    public static void fillDocTemplate(InputStream inputStream, File outFile, Map<String, String> data) {
        try {
            HWPFDocument doc = new HWPFDocument(inputStream);
            // Read the content
            Range range = doc.getRange();
            // Replacements run in the map's iteration order, so a value that contains a key
            // handled later is itself rewritten.
            for (Map.Entry<String, String> entry : data.entrySet()) {
                range.replaceText(entry.getKey(), entry.getValue());
            }
            // Write the new Document
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The output file is created here, before doc.write, so a failure after this point
            // leaves a file that the catch below then deletes.
            FileOutputStream fos = new FileOutputStream(outFile);
            doc.write(out);
            fos.write(out.toByteArray());
            fos.close();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            outFile.delete();
        }

    }


    public static boolean generateNameDocument(String orcName, String destDocument) {

        try {
            // If the asset cannot be opened, control goes to the catch below and the method
            // returns false without touching destDocument.
            InputStream in = App.context.getAssets().open("Name.doc");
            File outFile = new File(destDocument);

            Map<String, String> data = new HashMap<String, String>();
            data.put("$Name$", orcName);
            fillDocTemplate(in, outFile, data);
            // This returns false when fillDocTemplate failed, because that method deletes the
            // output file on error.
            return outFile.exists();
        } catch (Throwable e) {
            return false;
        }
    }


    public static boolean generatePdfWithText(String output, String pdfPath) {


        try {
            Document document = new Document();

            PdfWriter.getInstance(document, new FileOutputStream(new File(pdfPath)));

            document.open();

            // STSong-Light with the UniGB-UCS2-H encoding is an iText CJK font that is not
            // embedded; if its resource cannot be loaded, createFont throws and the method returns
            // false.
            com.itextpdf.text.pdf.BaseFont baseFont = com.itextpdf.text.pdf.BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
            Paragraph text = new Paragraph(new String(output.getBytes(), "utf8"), new com.itextpdf.text.Font(baseFont, 14.0F, 0));

            document.add(text);

            document.close();
            return true;
        } catch (Throwable e) {
            return false;
        }

    }


}
