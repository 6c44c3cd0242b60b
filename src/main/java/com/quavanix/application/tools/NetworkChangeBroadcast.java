/*
 * Watches connectivity broadcasts and keeps a shared static flag saying whether ProbeConfig.host
 * answers over HTTPS. On each broadcast with a connected active network, it reads the network
 * name. A name containing "TSAP" clears the flag at once. Otherwise, unless probing is paused or a
 * probe is already running, it starts a worker thread. That thread waits up to 2 s for a
 * ReachabilityProbe thread and writes the result: it sets the flag directly when the host is
 * reachable, and when it is not, it posts a message so unreachableHandler clears the flag on its
 * own thread.
 */
package com.quavanix.application.tools;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.camera2.Logger;
import shared.base.net.api.ProbeConfig;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 收到网络改变广播时，判断目标host是否可达
 */
public class NetworkChangeBroadcast extends BroadcastReceiver {

    /**
     * Shared across all receiver instances; the probe thread sets it true, while the unreachable
     * handler (messaged by the probe thread) and a network name containing "TSAP" set it false.
     */
    public static volatile boolean reachable = true;

    /**
     * Only read here: while true, onReceive starts no new probe, though a "TSAP" network still
     * clears the flag.
     */
    public static volatile boolean paused;
    public Handler handler = new Handler();

    /**
     * Set on the broadcast thread before the worker starts and cleared when the worker finishes,
     * so broadcasts arriving mid-probe return early instead of stacking probes.
     */
    public static volatile boolean detecting;
    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the receiver, so the
     * flag is cleared on that thread, not on the probe worker.
     */
    @SuppressLint("HandlerLeak")
    public Handler unreachableHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            reachable = false;
            Logger.log("NetworkChangeBroadcast", "network changed! isReachable=" + reachable);
        }
    };
    /**
     * Prefers the Wi-Fi SSID with quotes stripped, so "\"Home\"" becomes Home, and falls back to
     * the connected active network's extra info. When neither is available or any call throws, it
     * returns "unknown id", which never matches "TSAP".
     */
    public static String getNetworkName(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID())) {
                    return wifiInfo.getSSID().replace("\"", "");
                }
            }

            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager != null) {
                NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    if (activeNetwork.getExtraInfo() != null) {
                        return activeNetwork.getExtraInfo().replace("\"", "");
                    }
                }
            }
        } catch (Exception e) {
            Logger.log("getWIFISSID", e.getMessage());
        }

        return "unknown id";
    }

    /**
     * Waits at most 2000 ms. If the probe has not finished by then, isReachable still returns its
     * default false, so a slow host counts as unreachable. With 2 s connect and 2 s read timeouts,
     * a probe can run up to about 4 s and keeps running after this method returns.
     */
    public static boolean isHostReachable(String host) throws InterruptedException {
        ReachabilityProbe probe = new ReachabilityProbe(host);
        probe.start();
        probe.join(2000L);
        return probe.isReachable();
    }

    public NetworkChangeBroadcast() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        final ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the service the broadcast is ignored and the flag keeps its last value.
        if (connectivityManager == null) {
            return;
        }

        // No active network leaves this false, and the whole broadcast is skipped without touching
        // reachable.
        boolean isNetworkAvailable = false;
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null) {
            isNetworkAvailable = info.isConnected();
        }

        if (isNetworkAvailable) {
            String netName = getNetworkName(context);
            Logger.log("NetworkChangeBroadcast", netName + ",network changed! isNetworkAvailable=" + isNetworkAvailable);

            // Checked before paused and detecting, so this network clears the flag even while
            // probing is paused or already running.
            if(netName.contains("TSAP")){
                reachable = false;
                return;
            }
            if(paused || detecting){
                return;
            }
            detecting = true;
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    try {
                        // Blocks only this worker thread, for up to about 2 s.
                        boolean isReachable = isHostReachable(ProbeConfig.host);

                        // A reachable result sets the flag here; an unreachable result is logged
                        // and passed to the unreachable handler, which clears it.
                        if (isReachable != reachable) {
                            if(isReachable){
                                reachable = true;
                                Logger.log("NetworkChangeBroadcast", "network changed! isReachable=" + isReachable);
                            }else{
                                Logger.log("NetworkChangeBroadcast", "network changed! isReachable=" + isReachable);
                                unreachableHandler.sendEmptyMessage(0);
                            }
                        } else {
                            // Same result as the current flag: nothing changes, only a log line.
                            Logger.log("NetworkChangeBroadcast", "network changed11! isReachable=" + isReachable);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Reset after either outcome so the next connectivity broadcast can start a
                    // new probe.
                    detecting = false;
                }
            }.start();


        }
    }

    /**
     * Makes one HTTPS request on its own thread so the caller can bound its wait with join. The
     * result is read and written through synchronized accessors, so the joining thread sees the
     * value written by run.
     */
    public static class ReachabilityProbe extends Thread {
        private String host;
        /**
         * Stays false until run completes, which is what a timed-out join observes.
         */
        private boolean reachable;

        private synchronized void setResult(boolean result) {
            this.reachable = result;
        }

        public synchronized boolean isReachable() {
            return this.reachable;
        }

        public ReachabilityProbe(String host) {
            this.host = host;
        }

        /**
         * Counts the host as reachable once getContent returns. Any exception counts as
         * unreachable: a malformed URL built from the host string, a timeout, or an error status
         * that makes the content read throw.
         */
        public boolean probeHost() {
            try {
                URL url = new URL("https://" + this.host);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setConnectTimeout(2000);
                con.setReadTimeout(2000);
                con.getContent();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        public void run() {
            this.setResult(this.probeHost());
        }
    }
}
