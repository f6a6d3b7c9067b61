/*
 * Stand-in for the PDF viewer com.github.barteksc.pdfviewer.PDFView (android-pdf-viewer, whose
 * renderer needs Android-only native pdfium): a plain View that opens the document it is given
 * through its source when load() is called, keeps the bytes it read and renders them through
 * Apache PDFBox (java.awt, headless) into one Bitmap of all pages, stacked, drawn scaled to the
 * view's width. No scrolling or zoom.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.source.DocumentSource;

import java.awt.image.BufferedImage;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PDFView extends View {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private byte[] document;
    private Bitmap pages;
    private boolean swipeEnabled;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(final String assetName) {
        return fromSource((context, password) -> {
            try (java.io.InputStream in = context.getAssets().open(assetName)) {
                return in.readAllBytes();
            }
        });
    }

    public Configurator fromSource(DocumentSource source) {
        return new Configurator(source);
    }

    /** The bytes of the loaded document, or null before load() or after a failed read. */
    public byte[] getDocument() {
        return document;
    }

    /** The loaded document's pages as drawn, or null before load() or after a failed read or render. */
    public Bitmap getPages() {
        return pages;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pages != null) {
            float scale = (float) getWidth() / pages.getWidth();
            canvas.save();
            canvas.scale(scale, scale);
            canvas.drawBitmap(pages, 0, 0, paint);
            canvas.restore();
        }
    }

    /** Renders every page at twice 72 dpi, one under the other. */
    private static Bitmap render(byte[] pdf) throws IOException {
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            PDFRenderer renderer = new PDFRenderer(doc);
            BufferedImage[] images = new BufferedImage[doc.getNumberOfPages()];
            int width = 1, height = 0;
            for (int i = 0; i < images.length; i++) {
                images[i] = renderer.renderImage(i, 2f);
                width = Math.max(width, images[i].getWidth());
                height += images[i].getHeight();
            }
            BufferedImage all = new BufferedImage(width, Math.max(height, 1), BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics2D g = all.createGraphics();
            for (int i = 0, y = 0; i < images.length; y += images[i++].getHeight()) {
                g.drawImage(images[i], 0, y, null);
            }
            g.dispose();
            int[] argb = all.getRGB(0, 0, all.getWidth(), all.getHeight(), null, 0, all.getWidth());
            return Bitmap.createBitmap(argb, all.getWidth(), all.getHeight(), Bitmap.Config.ARGB_8888);
        }
    }

    public class Configurator {
        private final DocumentSource source;
        private boolean enableSwipe = true;

        private Configurator(DocumentSource source) {
            this.source = source;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public void load() {
            swipeEnabled = enableSwipe;
            document = null;
            pages = null;
            try {
                document = source.createDocument(getContext(), null);
                pages = render(document);
            } catch (IOException e) {
                Log.e("PDFView", "load failed", e);
            }
            invalidate();
        }
    }
}
