package com.briveto.common.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ImageUtil {
    /** The file's bytes in Base64 (no line breaks); null when there is no file to read. */
    public static String toBase64(String path) {
        if (path == null) return null;
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int n = 0;
            while (n < bytes.length) {
                int r = in.read(bytes, n, bytes.length - n);
                if (r < 0) break;
                n += r;
            }
            return Base64.encodeToString(bytes, 0, n, Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }
}
