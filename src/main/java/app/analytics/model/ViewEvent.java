/*
 * Holds view timing and error details. The setters write short wire keys: view, hide, err, trace,
 * file and line.
 */
package app.analytics.model;

public class ViewEvent extends JsonPayload {
    public Long viewTime;
    public Integer line;

    /**
     * A null viewTime or line is kept in the map, but putValue drops it from the JSON.
     */
    public void setViewTime(Long viewTime) {
        this.viewTime = viewTime;
        put("view", getViewTime());
    }

    public Integer getLine() {
        return line;
    }

    public Long getViewTime() {
        return viewTime;
    }

    public void setTrace(String trace) {
        put("trace", trace);
    }

    public void setFile(String file) {
        put("file", file);
    }

    public void setLine(Integer line) {
        this.line = line;
        put("line", getLine());
    }

    public void setError(String error) {
        put("err", error);
    }

    public void setHideDuration(Float hideDuration) {
        put("hide", hideDuration);
    }

}
