// Stand-in for HMS Scan Kit's HmsScanAnalyzerOptions: the stand-in scanner reads any code, so the types are not kept.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public static class Creator {
        public Creator setHmsScanTypes(int type) {
            return this;
        }

        public HmsScanAnalyzerOptions create() { return new HmsScanAnalyzerOptions(); }
    }
}
