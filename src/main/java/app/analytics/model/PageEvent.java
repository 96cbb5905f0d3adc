/*
 * Top-level event message. Setters put session, client, route, URL, token and version fields into
 * the payload map. Device data, error data and viewport are nested as JSON objects. Some setters
 * also keep the value in a field so the getters can return it.
 */
package app.analytics.model;

public class PageEvent extends JsonPayload {
    public String messageId;
    public DeviceData deviceData;
    public Object userData;
    public ErrorEvent data;

    public void setType(int type) {
        // The type is written as a JSON number.
        put("type", type);
    }

    public void setDeviceData(DeviceData deviceData) {
        this.deviceData = deviceData;
        put("deviceData", deviceData);
    }

    public void setData(ErrorEvent data) {
        this.data = data;
        put("data", data);
    }

    public void setViewPort(ViewPort viewPort) {
        put("viewPort", viewPort);
    }

    public void setUserData(Object userData) {
        this.userData = userData;
        // Stored under userData, which JsonPayload.toJson splices in as raw text. A String here is
        // emitted unquoted, so it must already be valid JSON for the output to parse.
        put("userData", userData);
    }

    public void setVersion(String version) {
        put("version", version);
    }

    public ErrorEvent getData() {
        return this.data;
    }

    public void setRefererRoute(String refererRoute) {
        put("refererRoute", refererRoute);
    }

    public void setUserAgent(String userAgent) {
        put("userAgent", userAgent);
    }

    public DeviceData getDeviceData() {
        return deviceData;
    }

    public void setRefererUrl(String refererUrl) {
        // Wire keys use upper-case ID and URL, as in refererURL, currentURL, clientID, sessionID
        // and messageID.
        put("refererURL", refererUrl);
    }

    public void setCurrentRoute(String currentRoute) {
        put("currentRoute", currentRoute);
    }

    public void setClientId(String clientId) {
        put("clientID", clientId);
    }

    public void setCurrentUrl(String currentUrl) {
        put("currentURL", currentUrl);
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
        put("messageID", messageId);
    }

    public String getMessageId() {
        return messageId;
    }

    public void setSessionId(String sessionId) {
        put("sessionID", sessionId);
    }

    public void setToken(String token) {
        put("token", token);
    }

}
