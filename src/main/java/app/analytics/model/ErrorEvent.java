/*
 * Error part of an event: an int message code, plus a ViewEvent nested as a JSON object under
 * detail.
 */
package app.analytics.model;

public class ErrorEvent extends JsonPayload {

    public void setMessage(int message) {
        put("message", message);
    }

    public void setDetail(ViewEvent viewEvent) {
        put("detail", viewEvent);
    }
}
