/*
 * Walks every zip entry once and checks each resolved path against the canonical destination
 * before it creates directories or copies bytes.
 */
package archive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Unpacks a zip into a folder: every entry with its contents, none outside that folder. */
public class ArchiveExtractor {
    private final String zipFilePath;
    private final String destDir;
    /** Passed by the callers (always 2); it does not change what is written. */
    private final int mode;

    public ArchiveExtractor(String zipFilePath, String destDir, int mode) {
        this.zipFilePath = zipFilePath;
        this.destDir = destDir;
        this.mode = mode;
    }

    public void extract() throws IOException {
        // The canonical form removes "..", "." and symlinks, so it can be compared with each
        // entry's canonical path.
        String basePath = new File(destDir).getCanonicalPath();
        try (ZipFile zip = new ZipFile(zipFilePath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(destDir, entry.getName());
                String targetPath = target.getCanonicalPath();
                // The separator keeps a sibling such as /sd/out2 from passing as inside /sd/out.
                // An entry such as ../x throws, and entries written before it stay on disk.
                if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
                    throw new IOException("Entry is outside of the target dir: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    mkdirs(target);
                    continue;
                }
                // Parents are created for each file, since a zip need not list a file's directory
                // before the file.
                mkdirs(target.getParentFile());
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        }
    }

    private static void mkdirs(File dir) throws IOException {
        // An existing directory passes; otherwise a failed mkdirs throws here rather than letting
        // FileOutputStream fail later.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Can not create dir " + dir);
        }
    }
}
