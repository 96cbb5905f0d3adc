// Stand-in for HMS Scan Kit's scanner screen (no camera here): it finishes at once with RESULT_OK and an
// HmsScan under "SCAN_RESULT" whose originalValue is the text in its intent extra EXTRA_TEXT, or with
// RESULT_CANCELED when that extra is absent. Nothing declares it in the manifest.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.ml.scan.HmsScan;

public class ScanKitActivity extends Activity {
    public static final String EXTRA_TEXT = "scanText";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(EXTRA_TEXT);
        if (text == null) setResult(RESULT_CANCELED);
        else setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan(text)));
        finish();
    }
}
