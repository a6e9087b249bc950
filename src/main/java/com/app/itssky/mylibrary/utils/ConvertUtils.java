/*
 * Collects the whole stream in memory and decodes it once at the end, so a multi-byte UTF-8
 * character split across two 4096-byte reads still decodes whole; the stream is closed even when a
 * read throws.
 */
package com.app.itssky.mylibrary.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ConvertUtils {

    /** Reads the stream to its end as UTF-8 text and closes it. */
    public static String toString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toString("UTF-8");
    }
}
