package standin

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothLeScanner
import standin.device.ProvisioningEndpoints
import java.util.UUID

/**
 * Stand-in for the machine's Bluetooth LE side, carried by Robolectric's Bluetooth shadows: the
 * machine shows up in LE scans under its name and service UUID, and a GATT connection to it finds
 * one service with a characteristic per provisioning endpoint, named by its user-description
 * descriptor. Writing a request to a characteristic and reading it back gives the endpoint's answer.
 */
object MachineBle {
    val SERVICE_UUID: UUID = UUID.fromString("6f3a1c00-2b7e-4d5a-9c1e-c0ffee000000")
    private val USER_DESCRIPTION: UUID = UUID.fromString("00002901-0000-1000-8000-00805f9b34fb")
    // No session endpoint: the machine takes its endpoints in plain (no security handshake).
    private val ENDPOINTS = listOf("proto-ver", "prov-scan", "prov-config", "da-iot-service")

    fun advertise(endpoints: ProvisioningEndpoints, name: String): BluetoothDevice {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        Shadow.extract<ShadowBluetoothAdapter>(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(endpoints.macAddress)
        val shadowDevice = Shadow.extract<ShadowBluetoothDevice>(device)
        shadowDevice.setName(name)
        // The interceptor runs on each GATT connection to this device, so every connection gets a
        // fresh service and a fresh wrapper around that connection's callback.
        shadowDevice.setGattConnectionInterceptor { gatt -> serve(gatt, device, endpoints) }
        val record = ScanRecord.parseFromBytes(advertisement(name))
        // The scan result's -48 is its RSSI and 0 its timestamp.
        Shadow.extract<ShadowBluetoothLeScanner>(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, record, -48, 0))
        return device
    }

    /** Flags, the complete 128-bit service UUID list and the complete local name. */
    private fun advertisement(name: String): ByteArray {
        // Writing the low half first, each half little-endian, puts the UUID's 16 bytes in reverse
        // order, the byte order the advertisement carries.
        val uuid = java.nio.ByteBuffer.allocate(16).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .putLong(SERVICE_UUID.leastSignificantBits).putLong(SERVICE_UUID.mostSignificantBits).array()
        val nameBytes = name.toByteArray()
        // Each part is a length byte, a type byte and the data, and the length counts the type
        // byte too. The UUID part is 1 + 16 = 17. A 4-byte name gives a length byte of 5.
        return byteArrayOf(2, 0x01, 0x06, 17, 0x07) + uuid + byteArrayOf((nameBytes.size + 1).toByte(), 0x09) + nameBytes
    }

    private fun serve(gatt: BluetoothGatt, device: BluetoothDevice, endpoints: ProvisioningEndpoints) {
        val shadowGatt = Shadow.extract<ShadowBluetoothGatt>(gatt)
        val service = BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        // Characteristic UUIDs are the service UUID with index + 1 added to its low bits, so
        // "proto-ver" gets +1 and "da-iot-service" gets +4. Answering finds the endpoint by the
        // descriptor's text, not by this UUID.
        ENDPOINTS.forEachIndexed { index, endpoint ->
            val characteristic = BluetoothGattCharacteristic(
                UUID(SERVICE_UUID.mostSignificantBits, SERVICE_UUID.leastSignificantBits + index + 1),
                BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE,
            )
            characteristic.addDescriptor(BluetoothGattDescriptor(USER_DESCRIPTION, BluetoothGattDescriptor.PERMISSION_READ).apply {
                value = endpoint.toByteArray()
            })
            service.addCharacteristic(characteristic)
        }
        shadowGatt.addDiscoverableService(service)
        // This has to run after the interceptor has been given the app's callback, which
        // gattCallback still returns at this point.
        shadowGatt.setGattCallback(Answering(shadowGatt.gattCallback, endpoints))
        // Posting makes the connection state change arrive only when the test idles the main
        // looper, after the app's connect call has returned.
        Handler(Looper.getMainLooper()).post { shadowGatt.notifyConnection(device.address) }
    }

    /** Passes every event on to the app's callback; a written request is first replaced by its answer. */
    private class Answering(private val app: BluetoothGattCallback, private val endpoints: ProvisioningEndpoints) : BluetoothGattCallback() {
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            // This is the endpoint name that serve stored in this characteristic's descriptor.
            val endpoint = characteristic.getDescriptor(USER_DESCRIPTION).value.decodeToString()
            // The answer replaces the request in the characteristic's value, which is how the
            // later read gives the endpoint's reply.
            characteristic.value = endpoints.handle(endpoint, characteristic.value)
            app.onCharacteristicWrite(gatt, characteristic, status)
        }

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) = app.onConnectionStateChange(gatt, status, newState)
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) =
            app.onCharacteristicRead(gatt, characteristic, value, status)
        @Deprecated("Deprecated in Java")
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) =
            app.onCharacteristicRead(gatt, characteristic, status)
        override fun onDescriptorRead(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int, value: ByteArray) =
            app.onDescriptorRead(gatt, descriptor, status, value)
        @Deprecated("Deprecated in Java")
        override fun onDescriptorRead(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) = app.onDescriptorRead(gatt, descriptor, status)
        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) = app.onDescriptorWrite(gatt, descriptor, status)
        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)
    }
}
