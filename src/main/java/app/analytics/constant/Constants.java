package app.analytics.constant;

public class Constants {
    /** The analytics SDK's version, reported by AnalyticsSdk.getVersion(). */
    public static final String VERSION = "1.0.0";
}
