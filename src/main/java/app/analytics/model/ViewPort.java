/*
 * Holds screen width, height and ratio, written under the keys w, h and r as JSON numbers.
 */
package app.analytics.model;

public class ViewPort extends JsonPayload {
    public Float width;
    public Float height;
    public Float ratio;

    /**
     * Each primitive float is boxed into its Float field, then read back through the getter for
     * the map.
     */
    public void setHeight(float height) {
        this.height = height;
        put("h", getHeight());
    }

    public Float getHeight() {
        return height;
    }

    public void setWidth(float width) {
        this.width = width;
        put("w", getWidth());
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        put("r", getRatio());
    }

    public Float getRatio() {
        return ratio;
    }

    public Float getWidth() {
        return width;
    }

}
