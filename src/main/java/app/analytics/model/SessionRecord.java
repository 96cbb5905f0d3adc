/*
 * Plain record of a key, an optional label, a timestamp and a value. The three-argument
 * constructor leaves label null. It does not extend JsonPayload, so it has no JSON form of its
 * own.
 */
package app.analytics.model;

public class SessionRecord {
    public String key;
    public String label;
    public long timestamp;
    public String value;

    public SessionRecord(String key, long timestamp, String value) {
        this.key = key;
        this.timestamp = timestamp;
        this.value = value;
    }

    public SessionRecord(String key, String label, long timestamp, String value) {
        this.key = key;
        this.label = label;
        this.timestamp = timestamp;
        this.value = value;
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
