/*
 * Holds device and app facts for an event payload. Each setter writes into the inherited values
 * map under its wire key, and some also keep a typed field that the getters return.
 */
package app.analytics.model;

public class DeviceData extends JsonPayload {

    public int network;
    public boolean portrait;
    public Long freeRam;
    public Long freeDiskSpace;
    public boolean root;

    public void setNetwork(int network) {
        this.network = network;
        // Field names and wire keys differ in several setters: portrait goes out as isPortrait,
        // root as isRoot, deviceId as deviceID and versionCode as appversioncode.
        put("network", getNetwork());
    }

    public void setFreeDiskSpace(long freeDiskSpace) {
        this.freeDiskSpace = freeDiskSpace;
        // The long is boxed into a Long, which JsonPayload.putValue writes as a JSON number.
        put("freeDiskSpace", getFreeDiskSpace());
    }

    /**
     * A null version code is stored in the map, but putValue drops it, so the key is absent from
     * the JSON.
     */
    public void setAppVersionCode(Integer versionCode) {
        put("appversioncode", versionCode);
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
        put("isPortrait", portrait);
    }

    public void setModel(String model) {
        put("model", model);
    }

    public Integer getNetwork() {
        return network;
    }

    public void setName(String name) {
        put("name", name);
    }

    public void setAppVersion(String versionName) {
        put("appversion", versionName);
    }

    public void setFreeRam(long freeRam) {
        this.freeRam = freeRam;
        put("freeRam", getFreeRam());
    }

    public void setAppName(String appname) {
        put("appname", appname);
    }

    public void setRoot(boolean root) {
        this.root = root;
        put("isRoot", root);
    }

    public void setBrand(String brand) {
        put("brand", brand);
    }

    public void setDeviceId(String deviceId) {
        put("deviceID", deviceId);
    }

    public Long getFreeDiskSpace() {
        return freeDiskSpace;
    }

    public void setOsType(String osType) {
        put("ostype", osType);
    }

    public Long getFreeRam() {
        return freeRam;
    }

}
