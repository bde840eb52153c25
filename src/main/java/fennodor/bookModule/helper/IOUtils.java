/*
 * Copies a file through a fixed buffer after checking its inputs and preparing the destination
 * folder, so a bad call fails with IOException before the destination is opened.
 */
package fennodor.bookModule.helper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for the download services.
 */
public class IOUtils {

    /**
     * Each read moves at most 65,536 bytes.
     */
    private static final int BUFFER_SIZE = 64 * 1024;

    /**
     * Copies source to dest, replacing dest if it exists and creating its missing parent folders.
     * The source is left in place; callers delete it themselves when they mean a move. Throws
     * IOException when the source cannot be read or the destination cannot be written.
     */
    public static void copyFile(File source, File dest) throws IOException {
        if (source == null || dest == null) {
            throw new IOException("copyFile needs both a source and a destination");
        }
        if (!source.isFile()) {
            throw new IOException("No file to copy: " + source.getAbsolutePath());
        }
        File parent = dest.getAbsoluteFile().getParentFile();
        // mkdirs can return false when another thread or process created the folder in between, so
        // exists is checked again before failing.
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.exists()) {
            throw new IOException("Cannot create folder: " + parent.getAbsolutePath());
        }
        InputStream in = new FileInputStream(source);
        try {
            // false opens dest for overwriting, so an existing file is truncated rather than
            // appended to.
            OutputStream out = new FileOutputStream(dest, false);
            try {
                byte[] buffer = new byte[BUFFER_SIZE];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();
            } finally {
                // The nested finally blocks close the output before the input, and still close the
                // input when opening or writing the output throws.
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
