package com.philips.cl.daconnect.device_management.transport

import androidx.annotation.Keep
import com.philips.cl.daconnect.device.AWSCredentialsCommand
import com.philips.cl.daconnect.device.GetDeviceInfoCommand
import com.philips.cl.daconnect.device.OnboardingConfigCommand
import com.philips.cl.daconnect.device.Payload
import com.philips.cl.daconnect.device.ProtoVersion
import com.philips.cl.daconnect.device.StatusCheckCommand
import com.philips.cl.daconnect.device_management.mappers.Mappers
import com.philips.cl.daconnect.device_management.model.DeviceInfo
import com.philips.cl.daconnect.device_management.model.DeviceOnboardingConfiguration
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningInput
import com.philips.cl.daconnect.device_management.model.DeviceStatus
import com.philips.cl.daconnect.extensions.timeout
import com.philips.cl.daconnect.extensions.toChunk
import com.philips.cl.daconnect.extensions.toChunks
import rxfunctions.DefaultValueMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import rxoperators.ErrorHandlingObservable
import rxoperators.IgnoreElementsCompletable
import rxoperators.MappedObservable
import rxoperators.SwitchMapObservable
import rxext.giveSingleOrError
import listeners.ConnectSession
import connection.LayoutRes
import espdevice.ComponentHolder
import espdevice.DeviceStatusResponseMapperFun
import transport.ChunkSendStep
import transport.DataResponseUnwrapper
import transportsteps.DeviceInfoPayloadMapper
import transport.LocalDeviceInfoMapper
import transport.ResponseBytesDecoder
import transport.ResponseBytesMapper
import transport.ResponseErrors
import pairs.KeyValue
import schedulers.SchedulerProvider
import logging.AppLogger
import callbacks.QrCallback
import io.reactivex.rxjava3.core.Observable
import kotlin.time.Duration

/**
 * Serialises protobuf payloads, splits them into chunkSize pieces and sends them over the device
 * session.
 */
@Keep
class TransportLayerImpl constructor(
    private val chunkSize: Int,
    private val sendChunkMaxDuration: Duration,
    private val deviceStatusV1Mapper: Mappers.DeviceStatusV1Mapper = Mappers.DeviceStatusV1Mapper,
    private val deviceStatusV2Mapper: Mappers.DeviceStatusV2Mapper = Mappers.DeviceStatusV2Mapper,
    val deviceInfoMapper: Mappers.DeviceInfoMapper = Mappers.DeviceInfoMapper,
    val deviceInfoResponseMapper: Mappers.DeviceInfoResponseMapper = Mappers.DeviceInfoResponseMapper,
    private val statusResponseMapper: Mappers.StatusResponseMapper = Mappers.DeviceStatusResponseMapper,
    val transportLayerResponseMapper: Mappers.TransportLayerResponseMapper = Mappers.TransportLayerResponseMapper,
    val dataResponseMapper: Mappers.DataResponseMapper = Mappers.DataResponseMapper
) : TransportLayer {

    /**
     * Sends one chunk and emits the device's reply, failing if no reply arrives within
     * sendChunkMaxDuration.
     */
    private fun sendData(
        data: ByteArray,
        espDevice: ComponentHolder
    ): Single<ByteArray> {
        return Single.create<ByteArray> { emitter ->
            val callback = QrCallback(emitter)
            // The callback is set before sending so that the reply is routed to this emitter.
            espDevice.callback = callback

            val session = espDevice.session
            if (session != null && session.isActive) {
                // An active session is reused; otherwise connect() receives the data and sends it
                // once connected.
                session.send("da-iot-service", data, ConnectSession(callback))
            } else {
                // No active session yet: connect first, then send
                espDevice.connect(LayoutRes(espDevice, data, callback))
            }
        }.timeout(sendChunkMaxDuration)
    }

    /**
     * Chunks are sent strictly in order; concat subscribes to the next send only after the
     * previous reply has arrived.
     */
    private fun sendData(
        data: Array<ByteArray>,
        espDevice: ComponentHolder
    ): Observable<ByteArray> {
        return data.map {
            sendData(it, espDevice)
        }.asIterable().run {
            Single.concat(this)
        }.toObservable()
    }

    private fun deviceStatus(payload: Payload): DeviceStatus {
        val deviceStatusResponse = statusResponseMapper.toDomainModel(payload)
        return deviceStatusV2Mapper.toDomainModel(deviceStatusResponse)
    }

    /**
     * Single byte replies use the V1 format; error codes throw before mapping.
     */
    private fun deviceStatus(payload: Byte): DeviceStatus {
        val deviceStatusResponse = transportLayerResponseMapper.toDomainModel(payload)

        ResponseErrors.throwFor(response = deviceStatusResponse)

        return deviceStatusV1Mapper.toDomainModel(deviceStatusResponse)
    }

    /**
     * The status request is serialised and chunked, and only one response element is accepted.
     */
    override fun deviceStatus(espDevice: ComponentHolder): Single<DeviceStatus> =
        Payload.newBuilder()
            .setStatusCheck(StatusCheckCommand.newBuilder().build())
            .setType(Payload.PayloadType.REQUEST)
            .setVer(ProtoVersion.VER_2)
            .build()
            .toByteArray()
            .toChunk(chunkSize)
            .run {
                sendData(this, espDevice)
            }.map(ResponseBytesMapper(this))
            .map(DeviceStatusResponseMapperFun(this))
            .giveSingleOrError()

    /**
     * Device info replies are decoded, unwrapped from the data envelope and then mapped to the
     * domain model.
     */
    override fun deviceInfo(espDevice: ComponentHolder): Single<DeviceInfo> =
        Payload.newBuilder()
            .setDeviceInfo(GetDeviceInfoCommand.newBuilder().build())
            .setType(Payload.PayloadType.REQUEST)
            .setVer(ProtoVersion.VER_2)
            .build()
            .toByteArray()
            .toChunk(chunkSize)
            .run {
                sendData(this, espDevice)
            }.map(ResponseBytesDecoder(this))
            .map(DataResponseUnwrapper.UNWRAP)
            .map(DeviceInfoPayloadMapper(this))
            .map(LocalDeviceInfoMapper(this))
            .giveSingleOrError()

    /**
     * Sends a multi-chunk payload and completes once every chunk reply has been checked.
     */
    private fun sendPayloadToDevice(
        payload: Payload.Builder,
        espDevice: ComponentHolder
    ): Completable {
        val chunks = payload.build()
            .toByteArray()
            .toChunks(chunkSize)
            .toTypedArray()
        val responses = sendData(chunks, espDevice)
        // A send error is replaced by a default pair with key 0 and an empty body, so the chunk
        // check sees it instead of the stream failing.
        val withDefault = ErrorHandlingObservable(responses, DefaultValueMapper(KeyValue(0, ByteArray(0))))
        val unwrapped = MappedObservable(withDefault, DataResponseUnwrapper.UNWRAP_CHUNK)
        // ChunkSendStep compares each reply against the sent chunks.
        val checked = SwitchMapObservable(unwrapped, ChunkSendStep(chunks, this))
        return IgnoreElementsCompletable(checked)
    }

    override fun sendOnboardingConfiguration(
        espDevice: ComponentHolder,
        configuration: DeviceOnboardingConfiguration
    ): Completable =
        AppLogger.debug("Sending $configuration")
            .run {
                Payload.newBuilder()
                    .setOnboardingConfigCommand(
                        OnboardingConfigCommand.newBuilder()
                            .setTimezones(
                                OnboardingConfigCommand.Timezones.newBuilder()
                                    .setPosix(configuration.posixTimeZone)
                                    .setIana(configuration.ianaTimeZone)
                                    .build()
                            )
                            .setLocale(configuration.locale)
                            .setIotBaseUrl(configuration.iotBaseUrl)
                            .setWifiCountry(configuration.wifiCountry)
                            .build()
                    )
                    .setVer(ProtoVersion.VER_2)
                    .setType(Payload.PayloadType.REQUEST)
                    .run {
                        // Scheduled on the io scheduler because the sends block on session
                        // callbacks.
                        sendPayloadToDevice(this, espDevice)
                    }
                    .subscribeOn(SchedulerProvider.io)
            }

    override fun sendProvisionInput(
        espDevice: ComponentHolder,
        provisioningInput: DeviceProvisioningInput
    ): Completable =
        Payload.newBuilder()
            .setAwsCredentialsCommand(
                AWSCredentialsCommand.newBuilder()
                    .setCert(provisioningInput.temporaryProvisionClaim.certificatePem.value)
                    .setPrivKey(provisioningInput.temporaryProvisionClaim.keyPair.privateKey.value)
                    .setTemplateName(provisioningInput.provisionTemplateName.value)
                    .setThingName(provisioningInput.thingName.value)
                    .build()
            )
            .setType(Payload.PayloadType.REQUEST)
            .setVer(ProtoVersion.VER_2).run {
                sendPayloadToDevice(this, espDevice)
            }.subscribeOn(SchedulerProvider.io)
}
