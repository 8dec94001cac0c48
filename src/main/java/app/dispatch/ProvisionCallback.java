/*
 * Handles byte replies for two provisioning steps on behalf of a provisioning manager. Type 0
 * treats a scan-start reply as the cue to send a scan-status command on the "prov-scan" endpoint,
 * and sends failures to the manager's scan callback. Other types decode station state and failure
 * reason from a Wi-Fi status reply, then complete provisioning, report a typed failure, or wait
 * five seconds and poll again while the device is still connecting. Every terminal outcome of a
 * status reply nulls the manager's channel and calls cleanUp.
 */
package app.dispatch;

import android.util.Log;

import app.handlers.SharedCallback;

import app.onboarding.DrinkSizeRepository;

import app.onboarding3.WifiScanCallback;

import app.provisioning.ScanMsgType;
import app.provisioning.ScanPayloadBuilder;
import app.provisioning.StatusPayloadCase;
import app.provisioning.WifiStatusType;

import com.google.protobuf.InvalidProtocolBufferException;
import com.philips.cl.daconnect.device_management.DaDeviceClient;
import com.philips.cl.daconnect.device_management.model.DeviceEvent;
import com.philips.cl.daconnect.device_management.model.Event;
import com.philips.cl.daconnect.device_management.model.OnboardingDevice;
import com.philips.cl.daconnect.device_management.model.ProvisionedOnboardingDevice;
import com.philips.cl.daconnect.device_management.model.SoftApOnboardingDevice;

import espressif.NetworkConfig;
import espressif.NetworkScan;

import app.lifecycle.tagged.ResponseCallback;

import io.reactivex.rxjava3.core.z_2;

import net.melsatia.ByteResultCallback;

/**
 * Type 0 handles the response to the Wi-Fi scan start command;
 * any other type handles the response to a Wi-Fi status request.
 */
public final class ProvisionCallback implements ByteResultCallback {
   public final int type;
   public final ProvisionManager manager;

   public ProvisionCallback(ProvisionManager manager, int type) {
      this.type = type;
      this.manager = manager;
   }

   @Override
   public final void onFailure(Exception e) {
      switch (type) {
         case 0: {
            e.printStackTrace();
            // When no scan callback is set, the failure is only printed.
            WifiScanCallback scanCallback = this.manager.scanCallback;
            if (scanCallback != null) {
               scanCallback.onError(new RuntimeException("Failed to send Wi-Fi scan command."));
            }
            return;
         }
         default: {
            e.printStackTrace();
            ProvisionManager manager = this.manager;
            // The session is torn down before the result listener hears of the failure.
            manager.cleanUp();
            manager.result.onError(new RuntimeException("Provisioning Failed"));
            return;
         }
      }
   }

   @Override
   public final void onSuccess(byte[] data) {
      switch (type) {
         case 0: {
            ProvisionManager manager = this.manager;
            Log.d(ProvisionManager.TAG, "Process Wi-Fi start scan command response");
            try {
               // The scan-start reply is parsed only as a check and then discarded; a parse error
               // is printed but does not stop the status command from being sent.
               NetworkScan.RespScanWifiStart.parseFrom(NetworkScan.NetworkScanPayload.parseFrom(data)
                       .toByteArray());
            } catch (InvalidProtocolBufferException e) {
               e.printStackTrace();
            }
            // An empty scan-status command is wrapped in a payload tagged TypeCmdScanWifiStatus,
            // so the bytes say which message they carry.
            NetworkScan.CmdScanWifiStatus status = (NetworkScan.CmdScanWifiStatus) NetworkScan.CmdScanWifiStatus.newBuilder()
                    .build();
            ScanMsgType msgType = ScanMsgType.TypeCmdScanWifiStatus;
            ScanPayloadBuilder builder = NetworkScan.NetworkScanPayload.newBuilder();
            builder.setMessageType(msgType);
            builder.setScanStatusCommand(status);
            byte[] payload = ((NetworkScan.NetworkScanPayload) builder.build()).toByteArray();
            manager.channel.send("prov-scan", payload, new SharedCallback(this, 28));
            return;
         }
         default: {
            ProvisionManager manager = this.manager;
            // These defaults make a null reply, or one that fails to parse, count as Disconnected
            // with an unrecognized reason. That path ends in DEVICE_DISCONNECTED.
            StatusPayloadCase state = StatusPayloadCase.Disconnected;
            WifiStatusType failReason = WifiStatusType.UNRECOGNIZED;
            Object[] wifiStatus;
            if (data == null) {
               wifiStatus = new Object[]{state, failReason};
            } else {
               try {
                  NetworkConfig.NetworkConfigPayload payload = NetworkConfig.NetworkConfigPayload.parseFrom(data);
                  state = payload.getRespGetWifiStatus().getWifiStaState();
                  failReason = payload.getRespGetWifiStatus().getWifiFailReason();
               } catch (InvalidProtocolBufferException e) {
                  e.printStackTrace();
               }
               wifiStatus = new Object[]{state, failReason};
            }
            StatusPayloadCase stationState = (StatusPayloadCase) wifiStatus[0];
            WifiStatusType reason = (WifiStatusType) wifiStatus[1];
            // On Connected, the client's event subject gets PROVISIONED_TO_WIFI for the device. A
            // SoftApOnboardingDevice also gets DISCONNECTED. The emitter then receives a
            // provisioned device built from the device and the network name.
            if (stationState == StatusPayloadCase.Connected) {
               DrinkSizeRepository result = manager.result;
               // With no result listener, nothing is notified, but the session is still torn down.
               if (result != null) {
                  DaDeviceClient client = (DaDeviceClient) result.client;
                  OnboardingDevice device = (OnboardingDevice) result.device;
                  client.deviceEventSubject.onNext(new DeviceEvent(device.getId(), Event.PROVISIONED_TO_WIFI));
                  if (device instanceof SoftApOnboardingDevice) {
                     client.deviceEventSubject.onNext(new DeviceEvent(((SoftApOnboardingDevice) device).getId(),
                             Event.DISCONNECTED));
                  }
                  ProvisionedOnboardingDevice provisionedDevice = new ProvisionedOnboardingDevice(device,
                          (String) result.networkName, null);
                  ((ResponseCallback) (z_2) result.emitter).onSuccess(provisionedDevice);
               }
               manager.channel = null;
               manager.cleanUp();
            } else if (stationState == StatusPayloadCase.Disconnected) {
               DrinkSizeRepository result = manager.result;
               if (result != null) {
                  result.onFailure(ProvisionFailure.DEVICE_DISCONNECTED);
               }
               manager.channel = null;
               manager.cleanUp();
            } else if (stationState == StatusPayloadCase.Connecting) {
               try {
                  // Thread.sleep blocks whichever thread delivered this reply for five seconds;
                  // the status is then requested again through the manager, so polling continues
                  // until another state arrives.
                  Thread.sleep(5000L);
                  ProvisionManager.sendGetWifiStatus(manager);
               } catch (InterruptedException e) {
                  e.printStackTrace();
                  manager.channel = null;
                  manager.cleanUp();
                  manager.result.onError(new RuntimeException("Provisioning Failed"));
               }
            } else {
               // Any other state maps the failure reason: AuthError to AUTH_FAILED,
               // WifiNetworkNotFound to NETWORK_NOT_FOUND, anything else to UNKNOWN.
               if (reason == WifiStatusType.AuthError) {
                  manager.result.onFailure(ProvisionFailure.AUTH_FAILED);
               } else if (reason == WifiStatusType.WifiNetworkNotFound) {
                  manager.result.onFailure(ProvisionFailure.NETWORK_NOT_FOUND);
               } else {
                  manager.result.onFailure(ProvisionFailure.UNKNOWN);
               }
               manager.channel = null;
               manager.cleanUp();
            }
            return;
         }
      }
   }
}
