/*
 * Checks two document outputs: ImageFilters.binarize turning a picture into pure black and white,
 * and PdfBuilder writing one page per picture and refusing an empty list. The PDF test writes JPEG
 * pictures into a JUnit temporary folder, which is removed after each test, and reads the result
 * back with iText's PdfReader.
 */
package com.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.itextpdf.text.pdf.PdfReader;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DocumentOutputTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void binarizeSplitsDarkInkFromLightPaper() {
        Bitmap page = Bitmap.createBitmap(4, 1, Bitmap.Config.ARGB_8888);
        // The dark pixels have channels from 20 to 60 and must turn black; the light ones, from
        // 190 to 240, must turn white. Whatever threshold binarize uses must therefore lie between
        // the two groups.
        page.setPixels(new int[]{Color.rgb(20, 20, 20), Color.rgb(60, 40, 50), Color.rgb(200, 210, 190),
                Color.rgb(240, 240, 240)}, 0, 4, 0, 0, 4, 1);
        int[] out = new int[4];
        ImageFilters.binarize(page).getPixels(out, 0, 4, 0, 0, 4, 1);
        assertEquals(Arrays.asList(Color.BLACK, Color.BLACK, Color.WHITE, Color.WHITE),
                Arrays.asList(out[0], out[1], out[2], out[3]));
    }

    @Test
    public void pdfHasOnePagePerPictureAndFailsWithoutPictures() throws Exception {
        File a = picture("a.jpg", 300, 400);
        File b = picture("b.jpg", 800, 200);
        File pdf = new File(folder.getRoot(), "doc.pdf");
        // One tall picture and one wide picture must each become one page.
        assertTrue(PdfBuilder.createPdf(Arrays.asList(a.getPath(), b.getPath()), pdf.getPath(), false));
        PdfReader reader = new PdfReader(pdf.getPath());
        assertEquals(2, reader.getNumberOfPages());
        reader.close();

        // build must return false when it gets no pictures.
        assertFalse(PdfBuilder.build(Collections.emptyList(), new File(folder.getRoot(), "none.pdf").getPath(), false));
    }

    private File picture(String name, int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Fills a block of half the width and half the height, 10 pixels in, on the image's
        // initial black, so each picture has content to encode.
        image.getGraphics().fillRect(10, 10, width / 2, height / 2);
        File file = new File(folder.getRoot(), name);
        ImageIO.write(image, "jpg", file);
        return file;
    }
}
