// Stand-in for the azhon AppUpdate DownloadManager: download() fetches the APK URL with HttpURLConnection on a
// background thread into <external cache dir, else cache dir>/<apk name>; the file appears whole (written
// under a ".part" name, then renamed). No notification and no install.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Setters only store the name and URL, and download() reads both at call time, so later changes
 * miss a running download; every failure, including a failed rename, is only logged.
 */
public class DownloadManager {
    private static DownloadManager instance;
    private final Context context;
    private String apkName = "update.apk", apkUrl;

    private DownloadManager(Context context) { this.context = context.getApplicationContext(); }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) instance = new DownloadManager(context);
        return instance;
    }

    public DownloadManager setApkName(String name) {
        apkName = name;
        return this;
    }

    public DownloadManager setApkUrl(String url) {
        apkUrl = url;
        return this;
    }

    /**
     * The icon is ignored, since no notification is shown.
     */
    public DownloadManager setSmallIcon(int icon) {
        return this;
    }

    public void download() {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, apkName), part = new File(dir, apkName + ".part");
        String url = apkUrl;
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                } finally {
                    c.disconnect();
                }
                if (!part.renameTo(file)) Log.e("DownloadManager", "cannot write " + file);
            } catch (Exception e) {
                Log.e("DownloadManager", "download failed: " + url, e);
            }
        }, "apk-download").start();
    }
}
