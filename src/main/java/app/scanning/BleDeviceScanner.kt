package app.scanning

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context
import ble.onboarding.NameFilterScanCallback
import com.philips.cl.daconnect.core.error.OnboardingDeviceScanFailed
import com.philips.cl.daconnect.device_management.DeviceScanner
import com.philips.cl.daconnect.device_management.model.BleOnboardingDevice
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import kotlin.time.Duration

/**
 * Scans over Bluetooth LE for onboarding devices whose name starts with one of the prefixes; the
 * scan stops when the duration is over or the subscriber leaves. Each device is reported once.
 */
internal class BleDeviceScanner(private val context: Context) : DeviceScanner<BleOnboardingDevice> {

    @SuppressLint("MissingPermission")
    override fun scanDevices(namePrefixes: List<String>, duration: Duration): Observable<BleOnboardingDevice> {
        val scan = Observable.create<BleOnboardingDevice> { emitter ->
            val scanner = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)
                ?.adapter?.takeIf { it.isEnabled }?.bluetoothLeScanner
            if (scanner == null) {
                emitter.onError(OnboardingDeviceScanFailed("Bluetooth is not available", true))
                return@create
            }
            val callback = NameFilterScanCallback(namePrefixes, emitter)
            emitter.setCancellable { scanner.stopScan(callback) }
            scanner.startScan(callback)
        }
        return scan.distinct { it.macAddress }
            .takeUntil(Observable.timer(duration.inWholeMilliseconds, TimeUnit.MILLISECONDS))
    }
}
