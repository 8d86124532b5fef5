/*
 * Prints an existing PDF file through the Android print framework. printPdf starts a print job
 * whose adapter, in onLayout, renders every page of the file into a bitmap at twice its size and
 * reports the page count. onWrite then builds a new PDF, drawing each requested page's bitmap
 * scaled to an A4 page width, and writes it to the destination the framework supplies. onWrite
 * relies on state that onLayout sets: the bitmaps, the page size and a fresh PdfDocument.
 */
package com.zaldaria.scanner.ocr.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.print.pdf.PrintedPdfDocument;

import com.zaldaria.scanner.ocr.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdfPrinter {
    /**
     * Only the colour mode is preset; the job name is the app name plus " Document".
     */
    public static void printPdf(Activity activity,String filePath) {
        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        PrintAttributes.Builder piBuilder = new PrintAttributes.Builder();
        piBuilder.setColorMode(PrintAttributes.COLOR_MODE_COLOR);
        String jobName = activity.getString(R.string.app_name) + " Document";
        printManager.print(jobName, new PdfPrintAdapter(activity,filePath), piBuilder.build());
    }

    /**
     * onLayout must run before each onWrite, because onWrite closes and nulls pdfDocument once it
     * finishes.
     */
    private static class PdfPrintAdapter extends PrintDocumentAdapter {
        private final Context context;
        private final String filePath;
        private PdfDocument pdfDocument;
        private int pageHeight;
        private int pageWidth;
        /**
         * Starts at 1 and is replaced by the renderer's page count once the file is read.
         */
        private int pageCount = 1;
        /**
         * Holds one bitmap per source page in renderer order, so drawPage can look up a page by
         * its index.
         */
        private List<Bitmap> bitmaps;
        public PdfPrintAdapter(Context context, String filePath) {
            this.context = context;
            this.filePath  = filePath;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes,
                             PrintAttributes newAttributes,
                             CancellationSignal cancellationSignal,
                             LayoutResultCallback callback,
                             Bundle extras) {

            pdfDocument = new PrintedPdfDocument(context, newAttributes);

            // The page size is always taken from ISO A4
            newAttributes.getMediaSize();
            // Converts mils (thousandths of an inch) to PDF points (1/72 inch) with integer
            // division; a width of 8270 mils gives 8270 * 72 / 1000 = 595 points.
            pageHeight = PrintAttributes.MediaSize.ISO_A4.getHeightMils() * 72 / 1000;
            newAttributes.getMediaSize();
            pageWidth = PrintAttributes.MediaSize.ISO_A4.getWidthMils() * 72 / 1000;

            if (cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();
                return;
            }

            try {
                File file = new File(filePath);
                // Opening the file read-only can throw, for example when it is missing; the catch
                // below turns any failure into onLayoutFailed.
                ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                PdfRenderer pdfRenderer = null;
                if (parcelFileDescriptor != null) {
                    pdfRenderer = new PdfRenderer(parcelFileDescriptor);
                }
                bitmaps = new ArrayList<>();
                PdfRenderer.Page page = null;
                // pageCount changes only when the renderer reports at least one page; otherwise it
                // keeps its starting value.
                if (pdfRenderer != null && pdfRenderer.getPageCount() > 0) {
                    pageCount = pdfRenderer.getPageCount();
                    for (int i = 0; i < pdfRenderer.getPageCount(); i++) {
                        // PdfRenderer allows only one open page at a time, so the previous page is
                        // closed before the next is opened.
                        if (page != null) {
                            page.close();
                        }
                        page = pdfRenderer.openPage(i);
                        int scale = 2; // 这里控制是否需要的到像素更好的图片
                        // A 612 x 792 point page becomes a 1224 x 1584 pixel bitmap; every page
                        // stays in memory until onWrite draws it.
                        Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * scale, page.getHeight() * scale, Bitmap.Config.ARGB_8888);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        bitmaps.add(bitmap);
                    }
                }
                if (page != null) {
                    page.close();
                }
                if (parcelFileDescriptor != null) {
                    parcelFileDescriptor.close();
                }
                if (pdfRenderer != null) {
                    pdfRenderer.close();
                }
            } catch (Throwable e) {
                e.printStackTrace();
                callback.onLayoutFailed(e.toString());
                return;
            }
            if (pageCount > 0) {
                PrintDocumentInfo info = new PrintDocumentInfo.Builder("print_output.pdf")
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .setPageCount(pageCount)
                        .build();
                // Passing true reports the layout as changed, which asks the framework for a new
                // write.
                callback.onLayoutFinished(info, true);
            } else {
                callback.onLayoutFailed("Page count is zero.");
            }
        }

        @Override
        public void onWrite(PageRange[] pageRanges,
                            ParcelFileDescriptor destination,
                            CancellationSignal cancellationSignal,
                            WriteResultCallback callback) {
            // 遍历所有页面，并检查它们是否在请求的范围内
            for (int i = 0; i < pageCount; i++) {
                // Pages are indexed from 0 and checked against every requested range.
                if (isPageInRange(pageRanges, i)) {
                    // Every output page gets the A4-derived size from onLayout, whatever the
                    // source page measured.
                    PdfDocument.PageInfo newPage = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, i).create();
                    PdfDocument.Page page = pdfDocument.startPage(newPage);
                    // 检查操作是否已经被取消
                    if (cancellationSignal.isCanceled()) {
                        callback.onWriteCancelled();
                        pdfDocument.close();
                        pdfDocument = null;
                        return;
                    }

                    drawPage(page, i);

                    pdfDocument.finishPage(page);
                }
            }
            try {
                pdfDocument.writeTo(new FileOutputStream(destination.getFileDescriptor()));
            } catch (IOException e) {
                callback.onWriteFailed(e.toString());
                return;
            } finally {
                pdfDocument.close();
                pdfDocument = null;
            }
            callback.onWriteFinished(pageRanges);
        }
        /**
         * Ranges include both ends, so the range 0 to 2 covers pages 0, 1 and 2.
         */
        private boolean isPageInRange(PageRange[] pageRanges, int pageNumber) {
            for (PageRange range : pageRanges) {
                if (pageNumber >= range.getStart() && pageNumber <= range.getEnd()) {
                    return true;
                }
            }
            return false;
        }

        private void drawPage(PdfDocument.Page page, int pageNumber) {
            // draw the content
            Canvas canvas = page.getCanvas();
            if (bitmaps != null) {
                Paint dp = new Paint();
                Bitmap bitmap = bitmaps.get(pageNumber);
                // Fits the bitmap to the page width and scales the height by the same factor to
                // keep the aspect ratio; a 1224-pixel-wide bitmap on a 595-point page gives 595 /
                // 1224 ≈ 0.486.
                float scale = pageWidth * 1.f / bitmap.getWidth();
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                canvas.drawBitmap(bitmap, matrix, dp);
            }
        }
    }
}
