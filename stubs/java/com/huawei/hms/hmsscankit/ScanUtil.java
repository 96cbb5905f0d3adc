// Stand-in for HMS Scan Kit's ScanUtil: startScan opens the stand-in scanner screen ScanKitActivity for a
// result whose extra "SCAN_RESULT" carries an HmsScan.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent(activity, ScanKitActivity.class), requestCode);
        return 0;
    }
}
