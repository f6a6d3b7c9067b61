/*
 * Stand-in for the PDF viewer com.github.barteksc.pdfviewer.PDFView (android-pdf-viewer, whose
 * renderer needs Android-only native pdfium): a plain View that opens the document it is given
 * through its source when load() is called and keeps the bytes it read. It draws nothing.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.source.DocumentSource;

import java.io.IOException;

public class PDFView extends View {
    private byte[] document;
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

    public boolean isSwipeEnabled() {
        return swipeEnabled;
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
            try {
                document = source.createDocument(getContext(), null);
            } catch (IOException e) {
                document = null;
                Log.e("PDFView", "load failed", e);
            }
        }
    }
}
