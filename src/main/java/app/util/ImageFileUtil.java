package app.util;

import android.util.Base64;

import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageFileUtil {
    /** Decodes a Base64 image and writes its bytes to path; false when that fails. */
    public static boolean saveImage(String base64, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(Base64.decode(base64, Base64.DEFAULT));
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }
}
