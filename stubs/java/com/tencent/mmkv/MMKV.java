// Stand-in for Tencent's MMKV: initialize only, as App calls it. MMKV's native library loads on
// no JVM, and nothing in the app reads or writes MMKV, so this does nothing.
package com.tencent.mmkv;

import android.content.Context;

public class MMKV {
    public static void initialize(Context context) {
    }
}
