// Stand-in for Pgyer's analytics SDK enum of features (com.pgyer:analytics is on no registry here):
// only the members AnalyticsSdk and SdkConfig call.
package com.pgyer.pgyersdk.pgyerenum;

import java.util.HashMap;
import java.util.Map;

public enum Features {
    CHECK_UPDATE("checkUpdate");

    /** Each feature by its name. */
    public static final Map<String, Features> CODE_MAP = new HashMap<>();

    static {
        for (Features f : values()) CODE_MAP.put(f.value, f);
    }

    private final String value;

    Features(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public int getIndex() {
        return ordinal();
    }

    public static Features getEnum(String value) {
        return CODE_MAP.get(value);
    }
}
