/*
 * Reads device facts for the sign-in request. The id, model and OS version come straight from the
 * platform, and the app version comes through AppUtil. The Wi-Fi MAC address comes from the wlan0
 * interface.
 */
package com.briveto.common.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.net.NetworkInterface;

import app.util.AppUtil;

/** Device facts sent with a morning sign-in. */
public final class DeviceUtil {
    public static String getDeviceId(Context context) {
        // Returns the ANDROID_ID value from secure settings.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAppVersion() {
        // Depends on AppUtil.init having stored the Application beforehand.
        return AppUtil.getVersionName(AppUtil.getInstance().getContext());
    }

    /** The hardware address of the Wi-Fi interface, "" when there is none. */
    public static String getMacAddress(Context context) {
        try {
            // A missing wlan0 interface or a null hardware address gives "".
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) return "";
            StringBuilder sb = new StringBuilder();
            // Each byte becomes two uppercase hex digits, joined by colons. For example, 0x0A and
            // 0xFF give "0A:FF".
            for (byte b : mac) sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            // Any failure while reading the interface gives "" as well.
            return "";
        }
    }
}
