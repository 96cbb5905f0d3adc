// Stand-in for the AMap location SDK's AMapLocationClientOption: the options the client is given.
package com.amap.api.location;

/**
 * Only stores the values, and AMapLocationClient reads back just the interval; unlike AMap's, each
 * enum here holds a single constant.
 */
public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    public enum AMapLocationPurpose { Sport }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private AMapLocationPurpose locationPurpose;
    private long interval = 2000;
    private boolean needAddress, mockEnable;

    public AMapLocationMode getLocationMode() { return locationMode; }

    public void setLocationMode(AMapLocationMode m) { locationMode = m; }

    public AMapLocationPurpose getLocationPurpose() { return locationPurpose; }

    public void setLocationPurpose(AMapLocationPurpose p) { locationPurpose = p; }

    public long getInterval() { return interval; }

    public void setInterval(long ms) { interval = ms; }

    public boolean isNeedAddress() { return needAddress; }

    public void setNeedAddress(boolean b) { needAddress = b; }

    public boolean isMockEnable() { return mockEnable; }

    public void setMockEnable(boolean b) { mockEnable = b; }
}
