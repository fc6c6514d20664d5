/*
 * Wraps the system Wi-Fi service so callers can request scans, read results, and check or change
 * the radio state. register adds this object as a receiver for the scan-results broadcast, and
 * deregister removes it. On each broadcast it stamps lastScannedTime, converts the platform
 * ScanResult list into WifiNetwork objects with authentication and cipher pairs, and hands them to
 * the single listener. On the two emulator product names, network lists, on/off, state and scan
 * time come from fixed values instead of the service. Most service calls swallow exceptions and
 * fall back to false, null, UNKNOWN or an empty string.
 */
package com.tallano.location.toolkit.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.text.TextUtils;

import com.tallano.location.toolkit.e.n;

import java.util.List;
import java.util.Vector;

/**
 * One instance is both the registered receiver and the WifiManager, so scan flags and times are
 * shared between both roles.
 */
public class WifiManagerImpl extends BroadcastReceiver implements WifiManager {
    private WifiScanListener listener = null;
    private Context context = null;
    /**
     * Zero until the first scan-results broadcast; toWifiNetworks also copies it onto every
     * converted network.
     */
    private long lastScannedTime = 0L;
    /**
     * Time of the last requestWifiScan call, recorded even when startScan returns false or throws.
     */
    private long wifiScanTimestamp = 0L;
    private android.net.wifi.WifiManager systemWifiManager;

    /**
     * Set only in the constructor from Build.PRODUCT.
     */
    private boolean isEmulator = false;

    /**
     * True from requestWifiScan until a results broadcast or cancelWifiScan clears it.
     */
    private boolean scanning = false;


    public WifiManagerImpl(Context context) {
        super();
        try {
            // If the service lookup below throws, systemWifiManager stays null and every method
            // takes its fallback branch.
            if ("google_sdk".equals(Build.PRODUCT) || "sdk".equals(Build.PRODUCT))
                isEmulator = true;
            this.context = context;
            systemWifiManager = (android.net.wifi.WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void register() {
        // Until this runs, onReceive gets no broadcasts, so the listener is never called and
        // lastScannedTime stays zero.
        this.context.registerReceiver(this,
                new IntentFilter(android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    @Override
    public boolean requestWifiScan() {
        if (systemWifiManager != null) {
            try {
                // Set before startScan, so the flag stays true even if the request is rejected,
                // until a broadcast or cancel resets it.
                scanning = true;
                wifiScanTimestamp = System.currentTimeMillis();
                return systemWifiManager.startScan();
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    @Override
    public void cancelWifiScan() {
        // Clears only the local flag; a scan already requested can still finish and trigger
        // onReceive.
        scanning = false;
    }

    @Override
    public void setWifiChangeListener(WifiScanListener l) {
        listener = l;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null)
            return;
        if (android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
            scanning = false;
            // Set before converting so the networks built next carry this broadcast's time.
            lastScannedTime = System.currentTimeMillis();
            Vector<WifiNetwork> scanedWifi = getWifiNetworks();
            // scanedWifi can still be null here when reading scan results threw.
            if (listener != null && systemWifiManager != null) {
                listener.onWifiScanComplete(scanedWifi);
            }
        }
    }

    private Vector<WifiNetwork> toWifiNetworks(List<ScanResult> osScanResults) {
        Vector<WifiNetwork> networks = new Vector<WifiNetwork>();
        // Returns an empty vector, not null, for null or empty input.
        if (osScanResults == null || osScanResults.isEmpty()) return networks;
        for (ScanResult osScanResult : osScanResults) {
            // 如果是adhoc网络跳过
            if (osScanResult.capabilities.contains("[IBSS]")) continue;
            c wifiNetwork = new c(
                    osScanResult.BSSID,
                    osScanResult.level,
                    0L,
                    osScanResult.SSID,
                    osScanResult.frequency);
            Vector<Pair> capabilities = new Vector<Pair>();
            String capability = osScanResult.capabilities;
            // A blank capabilities string is recorded as a single OPEN authentication pair.
            if (capability.length() == 0) {
                addPair(capabilities, "authentication", "OPEN");
                wifiNetwork.setCapabilities(capabilities);
            } else {
                // Each check is independent, so one string can give several pairs;
                // "[WPA-PSK-TKIP+CCMP][WPA2-PSK-TKIP+CCMP]" gives WPA_PSK, WPA2_PSK, CCMP, TKIP in
                // that order.
                if (capability.contains("WEP"))
                    addPair(capabilities, "authentication", "WEP");
                if (capability.contains("WPA-EAP"))
                    addPair(capabilities, "authentication", "WPA_ENTERPRISE");
                if (capability.contains("WPA2-EAP"))
                    addPair(capabilities, "authentication", "WPA2_ENTERPRISE");
                if (capability.contains("WPA-PSK"))
                    addPair(capabilities, "authentication", "WPA_PSK");
                if (capability.contains("WPA2-PSK"))
                    addPair(capabilities, "authentication", "WPA2_PSK");

                if (capability.contains("CCMP"))
                    addPair(capabilities, "cipher", "CCMP");
                if (capability.contains("TKIP"))
                    addPair(capabilities, "cipher", "TKIP");
            }
            wifiNetwork.setCapabilities(capabilities);
            wifiNetwork.setTimestamp(lastScannedTime);
            networks.add(wifiNetwork);
        }
        return networks;
    }

    private void addPair(Vector<Pair> pairs, String key, String value) {
        if (pairs == null)
            return;
        pairs.addElement(new a(key, value));
    }

    @Override
    public long getWifiScanTimestamp() {
        return wifiScanTimestamp;
    }

    @Override
    public Vector<WifiNetwork> getWifiNetworks() {
        // On the emulator products the fixed list is returned and the service is never read.
        if (isEmulator)
            return getFakeWifiNetworks();

        // Stays null when the service is missing or reading throws; an empty result gives an empty
        // vector instead.
        Vector<WifiNetwork> networks = null;
        if (systemWifiManager != null) {
            try {
                n.e("TAG_WIFISCAN", "[wifi]系统扫描结果:" + systemWifiManager.getScanResults().size());
                networks = toWifiNetworks(systemWifiManager.getScanResults());
            } catch (Exception ignored) {
            }
        }
        return networks;
    }

    @Override
    public boolean isWifiOn() {
        if (isEmulator)
            return true;

        boolean isOn = false;
        if (systemWifiManager != null) {
            try {
                isOn = systemWifiManager.isWifiEnabled();
            } catch (Exception ignored) {
            }
        }
        return isOn;
    }

    @Override
    public boolean isWifiScanning() {
        return scanning;
    }

    /**
     * On the emulator products this is overwritten with the current time, so isScanResultValid is
     * always true there.
     */
    @Override
    public long getLastScannedTime() {
        if (isEmulator) {
            lastScannedTime = System.currentTimeMillis();
        }
        return lastScannedTime;
    }

    @Override
    public WifiState getWifiState() {
        if (isEmulator)
            return WifiState.ENABLED;

        // Remains UNKNOWN when the service is missing or getWifiState throws.
        WifiState state = WifiState.UNKNOWN;
        if (systemWifiManager != null) {
            try {
                switch (systemWifiManager.getWifiState()) {
                    case android.net.wifi.WifiManager.WIFI_STATE_ENABLING:
                        state = WifiState.ENABLING;
                        break;
                    case android.net.wifi.WifiManager.WIFI_STATE_ENABLED:
                        state = WifiState.ENABLED;
                        break;
                    case android.net.wifi.WifiManager.WIFI_STATE_DISABLING:
                        state = WifiState.DISABLING;
                        break;
                    case android.net.wifi.WifiManager.WIFI_STATE_DISABLED:
                        state = WifiState.DISABLED;
                        break;
                    case android.net.wifi.WifiManager.WIFI_STATE_UNKNOWN:
                    default:
                        state = WifiState.UNKNOWN;
                        break;
                }
            } catch (Exception ignored) {
            }
        }
        return state;
    }

    @Override
    public boolean enableWifi(boolean enable) {
        // Has no emulator shortcut; returns false when the service is missing or the call throws.
        boolean enabled = false;
        if (systemWifiManager != null) {
            try {
                enabled = systemWifiManager.setWifiEnabled(enable);
            } catch (Exception ignored) {
            }
        }
        return enabled;
    }

    /**
     * Seven fixed entries; unlike toWifiNetworks, no capabilities or timestamp are set on them.
     */
    private Vector<WifiNetwork> getFakeWifiNetworks() {
        Vector<WifiNetwork> fanfacWifiNetworks = new Vector<WifiNetwork>();
        fanfacWifiNetworks.add(new c(
                "00:13:5f:55:95:21",
                -61,
                0L,
                "fake wifi 1",
                -1111));

        fanfacWifiNetworks.add(new c(
                "00:13:5f:55:95:20",
                -62,
                0L,
                "fake wifi 2",
                -2222));

        fanfacWifiNetworks.add(new c(
                "00:13:5f:55:95:21",
                -63,
                0L,
                "fake wifi 3",
                -3333));
        fanfacWifiNetworks.add(new c(
                "00:21:55:ac:6b:61",
                -64,
                0L,
                "fake wifi 4",
                -4444));

        fanfacWifiNetworks.add(new c(
                "00:21:55:ac:6b:60",
                -65,
                0L,
                "fake wifi 5",
                -5555));
        fanfacWifiNetworks.add(new c(
                "00:13:5f:55:9c:d0",
                -62,
                0L,
                "fake wifi 6",
                -2222));
        fanfacWifiNetworks.add(new c(
                "00:11:50:2f:3b:68",
                -62,
                0L,
                "fake wifi 7",
                -2222));

        return fanfacWifiNetworks;
    }

    @Override
    public Vector<WifiNetwork> getWifiScanList() {
        // Matches getWifiNetworks except that it skips the n.e call and returns null when the
        // service is missing or reading throws.
        List<ScanResult> scanResults = null;
        if (isEmulator)
            return getFakeWifiNetworks();

        if (systemWifiManager != null) {
            try {
                scanResults = systemWifiManager.getScanResults();
                return toWifiNetworks(scanResults);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override
    public void deregister() {
        if (context != null) {
            try {
                // unregisterReceiver throws if this receiver is not registered; that exception is
                // swallowed, so extra calls are harmless.
                context.unregisterReceiver(this);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public boolean isScanResultValid(long timeWindowStartMillis) {
        long current = System.currentTimeMillis();
        long timeWindowEndMillis = current - timeWindowStartMillis;
        long lastScannedTime = getLastScannedTime();
        return lastScannedTime >= timeWindowEndMillis;
    }

    @Override
    public String getConnectingWifiMacAddress() {
        String conntctingMacAddress = "";
        if (systemWifiManager != null) {
            WifiInfo connectWifiInfo = null;
            List<ScanResult> scanResults = null;
            try {
                scanResults = systemWifiManager.getScanResults();
                connectWifiInfo = systemWifiManager.getConnectionInfo();
            } catch (Exception e) {
            }

            // Also reached when getConnectionInfo threw, because connectWifiInfo is still null.
            if (connectWifiInfo == null)
                return conntctingMacAddress;
            String bssId = connectWifiInfo.getBSSID();
            if (TextUtils.isEmpty(bssId))
                return conntctingMacAddress;

            if (scanResults != null) {
                // Every entry is compared; any match sets the same value, so the result does not
                // depend on list order.
                for (int i = 0; i < scanResults.size(); i++) {
                    ScanResult scanResult = scanResults.get(i);
                    if (bssId.equals(scanResult.BSSID)) {
                        conntctingMacAddress = scanResult.BSSID;
                    }
                }
            }
        }
        return conntctingMacAddress;
    }
}
