// Stand-in for HMS Scan Kit's HmsScanAnalyzerOptions: which code types a scan looks for.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public final int scanTypes;

    HmsScanAnalyzerOptions(int scanTypes) { this.scanTypes = scanTypes; }

    public static class Creator {
        private int types;

        public Creator setHmsScanTypes(int type) {
            types = type;
            return this;
        }

        public HmsScanAnalyzerOptions create() { return new HmsScanAnalyzerOptions(types); }
    }
}
