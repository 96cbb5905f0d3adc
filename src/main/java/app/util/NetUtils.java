/*
 * Reports two network conditions on the device: whether a tunnel-style interface is active and
 * whether an HTTP proxy is configured.
 */
package app.util;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class NetUtils {

    /**
     * True on the first interface named tun0 or ppp0 that is up and has an address; any exception
     * while enumerating is printed and gives false.
     */
    public static boolean isVpnConnected() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            if (niList != null) {
                for (NetworkInterface intf : Collections.list(niList)) {
                    if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                        continue;
                    }
                    if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isProxyEnabled(Context context) {
        boolean isIcsOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;

        String proxyAddress;
        int proxyPort;

        // From API 14 the proxy comes from the http.proxyHost and http.proxyPort system
        // properties, a missing port counting as -1; a non-numeric port makes parseInt throw.
        if (isIcsOrLater) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = Proxy.getHost(context);
            proxyPort = Proxy.getPort(context);
        }

        // Enabled only when a host is present and the port is not -1.
        return !(TextUtils.isEmpty(proxyAddress) || proxyPort == -1);
    }
}
