/*
 * Drives NetworkChangeBroadcast.onReceive with a shadowed Wi-Fi connection and checks its static
 * reachable flag. A camera hotspot SSID gives false at once, while another network makes it probe
 * ProbeConfig.host in the background, tracked by the static detecting flag that the test waits on.
 */
package com.quavanix.application.tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.ServerSocket;
import java.net.Socket;

import shared.base.net.api.ProbeConfig;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkChangeBroadcastTest {

    @Test
    public void cameraHotspotIsUnreachableOtherNetworksProbeTheSetHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // A camera hotspot SSID; the flag is checked straight after onReceive, with no wait.
        shadowOf(wifi).setSSID("TSAP_0001");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        new NetworkChangeBroadcast().onReceive(app, change);
        assertFalse(NetworkChangeBroadcast.reachable);

        shadowOf(wifi).setSSID("home");
        // Port 0 lets the system pick a free port; accept waits up to 5 s, so a probe that never
        // connects fails with a timeout.
        try (ServerSocket server = new ServerSocket(0)) {
            server.setSoTimeout(5000);
            ProbeConfig.host = "localhost:" + server.getLocalPort();
            new NetworkChangeBroadcast().onReceive(app, change);
            try (Socket probe = server.accept()) {
                assertNotNull(probe); // the probe went to the host the setting names
            }
        }

        // Opened and closed at once, leaving a port with nothing listening.
        try (ServerSocket closed = new ServerSocket(0)) {
            ProbeConfig.host = "localhost:" + closed.getLocalPort();
        }
        // Polls up to 100 × 50 ms = 5 s for the earlier probe to finish, so it cannot overwrite
        // the flag set next.
        for (int i = 0; i < 100 && NetworkChangeBroadcast.detecting; i++) Thread.sleep(50);
        NetworkChangeBroadcast.reachable = true;  // as an earlier probe left it
        new NetworkChangeBroadcast().onReceive(app, change);
        for (int i = 0; i < 100 && NetworkChangeBroadcast.detecting; i++) Thread.sleep(50);
        // Runs anything the probe posted to the main thread before the flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(NetworkChangeBroadcast.reachable);  // a host that refuses is reported unreachable
    }
}
