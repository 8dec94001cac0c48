// Stand-in for com.espressif.provisioning.ESPDevice of Espressif's provisioning library (not
// served by Maven Central): one device being provisioned, over BLE or its SoftAP. It talks to the
// device's endpoints with the tree's provisioning messages (espressif.NetworkScan for "prov-scan",
// espressif.NetworkConfig for "prov-config"); the session is the plain, unencrypted one: it is
// established once the device answers on "proto-ver". Connection changes are posted on EventBus's
// default bus as DeviceConnectionEvents.
package com.espressif.provisioning;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.espressif.provisioning.listeners.ProvisionListener;
import com.espressif.provisioning.listeners.ResponseListener;
import com.espressif.provisioning.listeners.WiFiScanListener;
import com.espressif.provisioning.transport.BLETransport;
import com.espressif.provisioning.transport.SoftAPTransport;
import com.espressif.provisioning.transport.Transport;
import com.google.protobuf.CodedOutputStream;

import espressif.NetworkConfig;
import espressif.NetworkScan;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ESPDevice {
    // Message types and payload fields of the prov-scan and prov-config messages.
    private static final int SCAN_START = 0, SCAN_STATUS = 2, SCAN_RESULT = 4;
    private static final int GET_WIFI_STATUS = 0, SET_WIFI_CONFIG = 2, APPLY_WIFI_CONFIG = 4;
    private static final int STATION_CONNECTED = 0, STATION_CONNECTING = 1, STATION_CONNECTION_FAILED = 3;
    private static final int FAIL_AUTH = 0, FAIL_NETWORK_NOT_FOUND = 1;
    private static final int SCAN_PAGE = 4;
    private static final int STATUS_POLLS = 30;

    private final Context context;
    private final ESPConstants.TransportType transportType;
    private final ESPConstants.SecurityType securityType;
    private final ScheduledExecutorService poller = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "esp-device");
        thread.setDaemon(true);
        return thread;
    });
    private Transport transport;
    private String deviceName;
    private volatile boolean sessionEstablished;

    public ESPDevice(Context context, ESPConstants.TransportType transportType, ESPConstants.SecurityType securityType) {
        this.context = context;
        this.transportType = transportType;
        this.securityType = securityType;
    }

    public ESPConstants.TransportType getTransportType() {
        return transportType;
    }

    public ESPConstants.SecurityType getSecurityType() {
        return securityType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public BluetoothDevice getBluetoothDevice() {
        return transport instanceof BLETransport ? ((BLETransport) transport).getDevice() : null;
    }

    public boolean isSessionEstablished() {
        return sessionEstablished;
    }

    /** Connects over GATT to the device's provisioning service. */
    public void connectBLEDevice(BluetoothDevice device, String primaryServiceUuid) {
        BLETransport ble = new BLETransport(context);
        transport = ble;
        deviceName = device.getName();
        ble.connect(device, UUID.fromString(primaryServiceUuid), this::post);
    }

    /** With the phone on the device's access point: connected once the device answers there. */
    public void connectWiFiDevice() {
        transport = new SoftAPTransport();
        transport.sendConfigData("proto-ver", "ESP".getBytes(), new ResponseListener() {
            @Override
            public void onSuccess(byte[] returnData) {
                post(ESPConstants.EVENT_DEVICE_CONNECTED);
            }

            @Override
            public void onFailure(Exception e) {
                post(ESPConstants.EVENT_DEVICE_CONNECTION_FAILED);
            }
        });
    }

    private void post(short event) {
        if (event != ESPConstants.EVENT_DEVICE_CONNECTED) sessionEstablished = false;
        EventBus.getDefault().post(new DeviceConnectionEvent(event));
    }

    /**
     * In this stub the session is only the device's answer on "proto-ver": the stored security
     * type is never consulted and nothing is encrypted. Espressif's library instead runs the
     * SECURITY_1 or SECURITY_2 key exchange on the device's session endpoint and encrypts the
     * messages that follow.
     */
    public void initSession(ResponseListener listener) {
        if (transport == null) {
            listener.onFailure(new IllegalStateException("Device is not connected"));
            return;
        }
        transport.sendConfigData("proto-ver", "ESP".getBytes(), new ResponseListener() {
            @Override
            public void onSuccess(byte[] returnData) {
                sessionEstablished = true;
                listener.onSuccess(returnData);
            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure(e);
            }
        });
    }

    public void sendDataToCustomEndPoint(String path, byte[] data, ResponseListener listener) {
        if (transport == null) listener.onFailure(new IllegalStateException("Device is not connected"));
        else transport.sendConfigData(path, data, listener);
    }

    /** Starts a scan on the device, waits for it and reads the results page by page. */
    public void scanNetworks(WiFiScanListener listener) {
        send("prov-scan", message(SCAN_START, 10, message(-1, 0, null)), new Step(listener::onWiFiScanFailed) {
            @Override
            void answer(byte[] started) throws Exception {
                send("prov-scan", message(SCAN_STATUS, 12, message(-1, 0, null)), new Step(listener::onWiFiScanFailed) {
                    @Override
                    void answer(byte[] status) throws Exception {
                        int count = NetworkScan.NetworkScanPayload.parseFrom(status).getRespScanWifiStatus().getResultCount();
                        readResults(new ArrayList<>(), count, listener);
                    }
                });
            }
        });
    }

    private void readResults(List<NetworkScan.WiFiScanResult> found, int count, WiFiScanListener listener) throws IOException {
        if (found.size() >= count) {
            listener.onWifiListReceived(found);
            return;
        }
        ByteArrayOutputStream page = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(page);
        out.writeUInt32(1, found.size());
        out.writeUInt32(2, Math.min(SCAN_PAGE, count - found.size()));
        out.flush();
        send("prov-scan", message(SCAN_RESULT, 14, page.toByteArray()), new Step(listener::onWiFiScanFailed) {
            @Override
            void answer(byte[] result) throws Exception {
                NetworkScan.RespScanWifiResult entries = NetworkScan.NetworkScanPayload.parseFrom(result).getRespScanWifiResult();
                if (entries.getEntriesCount() == 0) throw new RuntimeException("Device returned no scan results");
                for (int i = 0; i < entries.getEntriesCount(); i++) found.add(entries.getEntries(i));
                readResults(found, count, listener);
            }
        });
    }

    /** Sends the Wi-Fi credentials, applies them and follows the device until it joins or fails. */
    public void provision(String ssid, String passphrase, ProvisionListener listener) {
        if (!sessionEstablished) {
            listener.createSessionFailed(new IllegalStateException("No session with the device"));
            return;
        }
        byte[] credentials;
        try {
            ByteArrayOutputStream config = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(config);
            out.writeByteArray(1, ssid.getBytes());
            out.writeByteArray(2, passphrase == null ? new byte[0] : passphrase.getBytes());
            out.flush();
            credentials = message(SET_WIFI_CONFIG, 12, config.toByteArray());
        } catch (IOException e) {
            listener.wifiConfigFailed(e);
            return;
        }
        send("prov-config", credentials, new Step(listener::wifiConfigFailed) {
            @Override
            void answer(byte[] set) throws Exception {
                if (NetworkConfig.NetworkConfigPayload.parseFrom(set).getRespSetWifiConfig().getStatusValue() != 0) {
                    throw new RuntimeException("Device refused the Wi-Fi configuration");
                }
                listener.wifiConfigSent();
                send("prov-config", message(APPLY_WIFI_CONFIG, 14, message(-1, 0, null)), new Step(listener::wifiConfigApplyFailed) {
                    @Override
                    void answer(byte[] applied) throws Exception {
                        if (NetworkConfig.NetworkConfigPayload.parseFrom(applied).getRespApplyWifiConfig().getStatusValue() != 0) {
                            throw new RuntimeException("Device could not apply the Wi-Fi configuration");
                        }
                        listener.wifiConfigApplied();
                        pollWifiStatus(listener, STATUS_POLLS);
                    }
                });
            }
        });
    }

    private void pollWifiStatus(ProvisionListener listener, int pollsLeft) throws IOException {
        send("prov-config", message(GET_WIFI_STATUS, 10, message(-1, 0, null)), new Step(listener::onProvisioningFailed) {
            @Override
            void answer(byte[] answer) throws Exception {
                NetworkConfig.RespGetWifiStatus status = NetworkConfig.NetworkConfigPayload.parseFrom(answer).getRespGetWifiStatus();
                int state = status.getWifiStaStateValue();
                if (state == STATION_CONNECTED) {
                    listener.deviceProvisioningSuccess();
                } else if (state == STATION_CONNECTION_FAILED) {
                    int reason = status.getWifiFailReasonValue();
                    listener.provisioningFailedFromDevice(reason == FAIL_AUTH ? ESPConstants.ProvisionFailureReason.AUTH_FAILED
                            : reason == FAIL_NETWORK_NOT_FOUND ? ESPConstants.ProvisionFailureReason.NETWORK_NOT_FOUND
                            : ESPConstants.ProvisionFailureReason.UNKNOWN);
                } else if (pollsLeft <= 1) {
                    listener.provisioningFailedFromDevice(ESPConstants.ProvisionFailureReason.UNKNOWN);
                } else {
                    poller.schedule(() -> {
                        try {
                            pollWifiStatus(listener, pollsLeft - 1);
                        } catch (IOException e) {
                            listener.onProvisioningFailed(e);
                        }
                    }, state == STATION_CONNECTING ? 1 : 2, TimeUnit.SECONDS);
                }
            }
        });
    }

    public void disconnectDevice() {
        sessionEstablished = false;
        if (transport != null) transport.disconnect();
        poller.shutdownNow();
    }

    private void send(String path, byte[] data, Step step) {
        sendDataToCustomEndPoint(path, data, step);
    }

    /** A message with its type in field 1 and, unless {@code field} is below 1, a payload in {@code field}. */
    private static byte[] message(int type, int field, byte[] payload) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            if (type >= 0) out.writeEnum(1, type);
            if (field > 0) out.writeByteArray(field, payload);
            out.flush();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    /** One answer of a multi-step exchange; a failure in any step goes to {@code failed}. */
    private abstract static class Step implements ResponseListener {
        private final java.util.function.Consumer<Exception> failed;

        Step(java.util.function.Consumer<Exception> failed) {
            this.failed = failed;
        }

        abstract void answer(byte[] data) throws Exception;

        @Override
        public void onSuccess(byte[] returnData) {
            try {
                answer(returnData);
            } catch (Exception e) {
                failed.accept(e);
            }
        }

        @Override
        public void onFailure(Exception e) {
            failed.accept(e);
        }
    }
}
