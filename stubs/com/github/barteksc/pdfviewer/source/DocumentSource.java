/*
 * Stand-in for com.github.barteksc.pdfviewer.source.DocumentSource of the PDF viewer
 * (android-pdf-viewer): where a document's bytes come from. The real one hands them to the native
 * pdfium renderer; this one returns them to the stand-in PDFView.
 */
package com.github.barteksc.pdfviewer.source;

import android.content.Context;

import java.io.IOException;

public interface DocumentSource {
    byte[] createDocument(Context context, String password) throws IOException;
}
