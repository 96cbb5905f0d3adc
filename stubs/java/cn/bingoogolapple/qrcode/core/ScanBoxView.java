// Stand-in for BGAQRCode's ScanBoxView: only the tip text shown under the scan box.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.widget.TextView;

public class ScanBoxView extends TextView {
    public ScanBoxView(Context context) { super(context); }

    public String getTipText() { return getText().toString(); }

    public void setTipText(String tipText) { setText(tipText); }
}
