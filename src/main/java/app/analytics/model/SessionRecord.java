package app.analytics.model;

/**
 * This is a plain holder of one timestamped key and value. The label stays null when the
 * three-argument constructor is used.
 */
public class SessionRecord {
    public String key;
    public String label;
    public long timestamp;
    public String value;

    public SessionRecord(String k, long t, String v) {
        this.key = k;
        this.timestamp = t;
        this.value = v;
    }

    public SessionRecord(String k, String l, long t, String v) {
        key = k;
        label = l;
        timestamp = t;
        value = v;
    }

    public String getLabel() {
        return label;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public long getTimestamp() {
        return timestamp;
    }

}
