/*
 * Base class for payload models. Subclasses put values into a key map, and toJson or toJsonObject
 * turn that map into JSON. Only String, Integer, Float, Boolean, Long and nested JsonPayload
 * values are written; any other type, including null, is dropped without notice.
 */
package app.analytics.model;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPayload {
    public Map<String, Object> values;

    public JsonPayload() {
        this.values = new HashMap<>();
    }

    /**
     * Builds the object through putValue, then splices the userData value in as raw text just
     * before the closing brace, so it appears unquoted. Example: values {a=1,
     * userData="{\"x\":2}"} first give {"a":1} and then {"a":1,"userData":{"x":2}}.
     */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            putValue(jsonObject, entry.getKey(), entry.getValue());
        }
        StringBuilder jsonBuilder = new StringBuilder(String.valueOf(jsonObject));
        int userDataIndex = jsonBuilder.length() - 1;
        if (values.get("userData") != null) {
            // userData is appended raw, before the closing brace
            String userData = (jsonObject.length() > 0 ? "," : "") + "\"userData\":" + values.get("userData");
            jsonBuilder.insert(userDataIndex, userData);
        }
        return jsonBuilder.toString();
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public final void putValue(JSONObject jsonObject, String key, Object value) {
        try {
            if (value instanceof String) {
                // A String userData is skipped here because toJson inserts it raw. toJsonObject
                // has no such step, so a nested payload's String userData is left out.
                if (key.equals("userData")) {
                    return;
                }
                jsonObject.put(key, value);
            } else if (value instanceof Integer || value instanceof Float || value instanceof Boolean || value instanceof Long) {
                jsonObject.put(key, value);
            } else if (value instanceof JsonPayload) {
                // Nested payloads are converted recursively through toJsonObject.
                jsonObject.put(key, ((JsonPayload) value).toJsonObject());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            putValue(jsonObject, entry.getKey(), entry.getValue());
        }
        return jsonObject;
    }

}
