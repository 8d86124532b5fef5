/*
 * Reports whether a network proxy or a VPN interface is active, each as a three-state int: 0 off,
 * 1 on, 2 when the check threw. Both methods are stateless and independent of each other.
 */
package com.norbenix.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.norbenix.config.ThriftFieldNames;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class ProxyDetector {
    /**
     * get android System proxy status
     *
     * @return 0 means proxy close, 1 means proxy open and 2 means the check failed
     */
    public static int getProxyStatus(Context context) {
        try {
            boolean isProxy = false;
            // API 14 and later read the proxy from Java system properties; older versions ask
            // android.net.Proxy using the context.
            if (Build.VERSION.SDK_INT >= 14) {
                String proxyHost = System.getProperty(ThriftFieldNames.PROXY_HOST_PROPERTY);
                String port = System.getProperty(ThriftFieldNames.PROXY_PORT_PROPERTY);
                // A missing port becomes -1. A non-numeric port throws NumberFormatException,
                // which lands in the catch and yields 2.
                int proxyPort = (port != null ? Integer.parseInt(port) : -1);
                // Both a non-empty host and a port other than -1 are needed, so a host set with no
                // port gives 0.
                isProxy = !TextUtils.isEmpty(proxyHost) && (proxyPort != -1);
            } else {
                String proxyAddress = android.net.Proxy.getHost(context);
                int proxyPort = android.net.Proxy.getPort(context);
                isProxy = !TextUtils.isEmpty(proxyAddress) && (proxyPort != -1);
            }
            return isProxy ? 1 : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 2;
    }

    /**
     * get vpn status
     *
     * @return 0 means VPN close, 1 means VPN open and 2 means the check failed
     */
    public static int getVpnStatus() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                // Having no interfaces at all counts as VPN off, not as a failure.
                return 0;
            }
            for (NetworkInterface next : Collections.list(interfaces)) {
                // Interfaces that are down or have no addresses are ignored even if their name
                // would match.
                if ((next == null || !next.isUp() || next.getInterfaceAddresses().size() == 0)){
                    continue;
                }
                // The first up interface whose name equals either configured name returns 1 at
                // once.
                if((ThriftFieldNames.VPN_INTERFACE_NAME.equals(next.getName()) || ThriftFieldNames.ALT_VPN_INTERFACE_NAME.equals(next.getName()))){
                    return 1;
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
            return 2;
        }
        return 0;
    }
}
