/*
 * Supplies the PDF viewer with a document read whole from the app's assets: createDocument opens
 * the named asset, copies it into memory and returns the bytes, and never uses the password.
 */
package pdf;

import android.content.Context;

import com.github.barteksc.pdfviewer.source.DocumentSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** A PDF document read from the app's assets. */
public class PdfAssetSource implements DocumentSource {
    private final String assetName;

    public PdfAssetSource(String assetName) {
        this.assetName = assetName;
    }

    @Override
    public byte[] createDocument(Context context, String password) throws IOException {
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at end of stream, and writing just the bytes read keeps a short
            // last chunk from adding stale buffer contents.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }
}
