/*
 * Robolectric puts this shadow in place of PdfProcessor on SDK 35 and up. create parses the whole
 * file into one PDDocument kept in a field, which the page-size queries and renderPage then read,
 * and ensurePdfDestroyed closes it. Page sizes are the media box in points, cut down to whole
 * numbers.
 */
package com.ralmevio.menzis;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfProcessor;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The platform's PDF engine behind PdfRenderer (native, not in Robolectric) done with PDFBox: it
 * opens the document and renders a page to fill the bitmap, as the app asks (no clip, no matrix).
 */
@Implements(value = PdfProcessor.class, minSdk = 35)
public class ShadowPdfProcessor {

    private PDDocument document;

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        // Reads every byte from the descriptor's current position into memory before PDFBox parses
        // it.
        document = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
    }

    @Implementation
    protected int getNumPages() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected int getPageWidth(int index) {
        return (int) document.getPage(index).getMediaBox().getWidth();
    }

    @Implementation
    protected int getPageHeight(int index) {
        return (int) document.getPage(index).getMediaBox().getHeight();
    }

    /**
     * Retaining and releasing pages do nothing, since PDFBox reaches any page by index at any
     * time.
     */
    @Implementation
    protected void retainPage(int index) {
    }

    @Implementation
    protected void releasePage(int index) {
    }

    @Implementation
    protected void renderPage(int index, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean renderFormFields)
            throws IOException {
        // The scale makes the page width fill the bitmap: a 595-point A4 page in a 720-pixel
        // bitmap renders at 720/595, about 1.21, giving about 720 by 1019 pixels.
        BufferedImage image = new PDFRenderer(document).renderImage(index, (float) bitmap.getWidth() / getPageWidth(index));
        // Only the overlap of image and bitmap is copied, so a taller page is cut off at the
        // bottom and a shorter one leaves the rest of the bitmap as it was. renderFormFields is
        // ignored too.
        int width = Math.min(bitmap.getWidth(), image.getWidth());
        int height = Math.min(bitmap.getHeight(), image.getHeight());
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    @Implementation
    protected void ensurePdfDestroyed() throws IOException {
        // The null check makes a second call, or a call without create, do nothing.
        if (document != null) {
            document.close();
            document = null;
        }
    }
}
