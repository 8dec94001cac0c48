// Stand-in for com.espressif.provisioning.transport.BLETransport of Espressif's provisioning
// library (not served by Maven Central). Connects over GATT, finds the device's provisioning
// service, names each characteristic by its user-description descriptor (the endpoint name) and
// carries a request by writing it to the endpoint's characteristic and reading the answer back.
// Requests go one at a time, in order.
package com.espressif.provisioning.transport;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.espressif.provisioning.ESPConstants;
import com.espressif.provisioning.listeners.ResponseListener;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

@SuppressLint("MissingPermission")
public class BLETransport implements Transport {
    private static final UUID USER_DESCRIPTION = UUID.fromString("00002901-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final Map<String, BluetoothGattCharacteristic> endpoints = new HashMap<>();
    private final ArrayDeque<Request> queue = new ArrayDeque<>();
    private Request current;
    private BluetoothGatt gatt;
    private BluetoothDevice device;

    public BLETransport(Context context) {
        this.context = context;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /** Connects and discovers the service; {@code events} gets the ESPConstants.EVENT_DEVICE_* codes. */
    public void connect(BluetoothDevice device, UUID serviceUuid, Consumer<Short> events) {
        // In this stub the connection events go to the consumer passed in, while the library's
        // BLETransport takes only the device and service UUID and posts these events on its event
        // bus.
        this.device = device;
        gatt = device.connectGatt(context, false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    if (!g.discoverServices()) events.accept(ESPConstants.EVENT_DEVICE_CONNECTION_FAILED);
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    failAll(new RuntimeException("Device disconnected"));
                    events.accept(ESPConstants.EVENT_DEVICE_DISCONNECTED);
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                BluetoothGattService service = serviceUuid != null ? g.getService(serviceUuid) : null;
                if (status != BluetoothGatt.GATT_SUCCESS || service == null) {
                    events.accept(ESPConstants.EVENT_DEVICE_CONNECTION_FAILED);
                    return;
                }
                synchronized (BLETransport.this) {
                    endpoints.clear();
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        BluetoothGattDescriptor description = characteristic.getDescriptor(USER_DESCRIPTION);
                        if (description != null && description.getValue() != null) {
                            endpoints.put(new String(description.getValue()), characteristic);
                        }
                    }
                }
                events.accept(ESPConstants.EVENT_DEVICE_CONNECTED);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    finish(null, new RuntimeException("Write to device failed: " + status));
                } else if (!g.readCharacteristic(characteristic)) {
                    finish(null, new RuntimeException("Read from device failed"));
                }
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
                if (status == BluetoothGatt.GATT_SUCCESS) finish(value, null);
                else finish(null, new RuntimeException("Read from device failed: " + status));
            }
        });
    }

    @Override
    public void sendConfigData(String path, byte[] data, ResponseListener listener) {
        synchronized (this) {
            queue.add(new Request(path, data, listener));
            if (current != null) return;
        }
        next();
    }

    private void next() {
        Request request;
        BluetoothGattCharacteristic characteristic;
        synchronized (this) {
            if (current != null || queue.isEmpty()) return;
            request = current = queue.poll();
            characteristic = endpoints.get(request.path);
        }
        if (gatt == null || characteristic == null) {
            finish(null, new RuntimeException("No endpoint " + request.path + " on the device"));
        } else if (gatt.writeCharacteristic(characteristic, request.data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT) != BluetoothGatt.GATT_SUCCESS) {
            finish(null, new RuntimeException("Write to device failed"));
        }
    }

    private void finish(byte[] answer, Exception error) {
        Request done;
        synchronized (this) {
            done = current;
            current = null;
        }
        if (done != null) {
            if (error != null) done.listener.onFailure(error);
            else done.listener.onSuccess(answer);
        }
        next();
    }

    private void failAll(Exception error) {
        ArrayDeque<Request> pending;
        synchronized (this) {
            pending = new ArrayDeque<>(queue);
            if (current != null) pending.addFirst(current);
            queue.clear();
            current = null;
        }
        for (Request request : pending) request.listener.onFailure(error);
    }

    @Override
    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
        failAll(new RuntimeException("Device disconnected"));
    }

    private static final class Request {
        final String path;
        final byte[] data;
        final ResponseListener listener;

        Request(String path, byte[] data, ResponseListener listener) {
            this.path = path;
            this.data = data;
            this.listener = listener;
        }
    }
}
