/*
 * Sends protobuf Payload requests to an ESPDevice's custom endpoint and turns the replies into
 * domain results. Every request is built with type REQUEST and proto version 2, serialised, cut to
 * chunkSize and sent through sendData. sendData opens the session when needed and sends chunks
 * strictly one after another, each within sendChunkMaxDuration. The two queries map their single
 * reply through a mapper chain, while the two configuration sends go through sendPayloadToDevice,
 * which checks each chunk's reply and keeps only completion or error.
 */
package com.philips.cl.daconnect.device_management.transport

import androidx.annotation.Keep
import com.espressif.provisioning.ESPDevice
import com.espressif.provisioning.listeners.ResponseListener
import app.device.proto.GetDeviceInfoCommandBuilder
import app.device.proto.StatusCheckCommandBuilder
import com.philips.cl.daconnect.core.error.CommunicationError
import com.philips.cl.daconnect.core.error.DeviceOnboardingErrorCode
import com.philips.cl.daconnect.device.AWSCredentialsCommand
import com.philips.cl.daconnect.device.GetDeviceInfoCommand
import com.philips.cl.daconnect.device.OnboardingConfigCommand
import com.philips.cl.daconnect.device.Payload
import com.philips.cl.daconnect.device.PayloadBuilder
import com.philips.cl.daconnect.device.ProtoVersion
import com.philips.cl.daconnect.device.StatusCheckCommand
import com.philips.cl.daconnect.device_management.mappers.DataResponseMapperImpl
import com.philips.cl.daconnect.device_management.mappers.DeviceInfoMapperImpl
import com.philips.cl.daconnect.device_management.mappers.DeviceInfoResponseMapperImpl
import com.philips.cl.daconnect.device_management.mappers.DeviceStatusResponseMapper
import com.philips.cl.daconnect.device_management.mappers.DeviceStatusV1MapperImpl
import com.philips.cl.daconnect.device_management.mappers.DeviceStatusV2MapperImpl
import com.philips.cl.daconnect.device_management.mappers.Mappers
import com.philips.cl.daconnect.device_management.mappers.TransportLayerResponseMapperImpl
import com.philips.cl.daconnect.device_management.model.LocalDeviceInfo
import com.philips.cl.daconnect.device_management.model.DeviceOnboardingConfiguration
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningInput
import com.philips.cl.daconnect.device_management.model.DeviceStatus
import com.philips.cl.daconnect.extensions.timeout
import com.philips.cl.daconnect.extensions.toChunk
import com.philips.cl.daconnect.extensions.toChunks
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import transport.ByteResponse
import transport.ChunkSendStep
import transport.DataResponseUnwrapper
import transport.DeviceInfoResponseMapper
import transport.LocalDeviceInfoMapper
import transport.PayloadResponse
import transport.ResponseBytesDecoder
import transport.ResponseBytesMapper
import transport.ResponseErrors
import schedulers.SchedulerProvider
import logging.AppLogger
import io.reactivex.rxjava3.core.Observable
import kotlin.time.Duration

/**
 * sendChunkMaxDuration limits each send on its own, so three chunks at 5 s each may take up to 15
 * s in all. The mappers default to shared implementations, and the internal constructor lets other
 * ones be passed.
 */
@Keep
class TransportLayerImpl internal constructor(
    private val chunkSize: Int,
    private val sendChunkMaxDuration: Duration,
    private val deviceStatusV1Mapper: Mappers.DeviceStatusV1Mapper = DeviceStatusV1MapperImpl,
    private val deviceStatusV2Mapper: Mappers.DeviceStatusV2Mapper = DeviceStatusV2MapperImpl,
    internal val deviceInfoMapper: Mappers.DeviceInfoMapper = DeviceInfoMapperImpl,
    internal val deviceInfoResponseMapper: Mappers.DeviceInfoResponseMapper = DeviceInfoResponseMapperImpl,
    private val statusResponseMapper: Mappers.StatusResponseMapper = DeviceStatusResponseMapper,
    internal val transportLayerResponseMapper: Mappers.TransportLayerResponseMapper = TransportLayerResponseMapperImpl.INSTANCE,
    internal val dataResponseMapper: Mappers.DataResponseMapper = DataResponseMapperImpl
) : TransportLayer {

    /**
     * Sends one message and succeeds with the device's raw reply. Nothing is sent until
     * subscription, because Single.create is lazy. Any listener failure becomes a
     * CommunicationError with code DEVICE_COMMUNICATION.
     */
    private fun sendData(
        data: ByteArray,
        espDevice: ESPDevice
    ): Single<ByteArray> {
        return Single.create<ByteArray> { emitter ->
            val callback = object : ResponseListener {
                override fun onSuccess(returnData: ByteArray) = emitter.onSuccess(returnData)
                override fun onFailure(e: Exception) {
                    AppLogger.logger.error(e, "sendData -> onFailure")
                    // A null exception message becomes the text "null" through toString.
                    emitter.onError(CommunicationError(e.message.toString(), false, DeviceOnboardingErrorCode.DEVICE_COMMUNICATION))
                }
            }
            if (espDevice.isSessionEstablished) {
                // An established session is reused; otherwise the session is set up first and the
                // data sent once it is.
                espDevice.sendDataToCustomEndPoint(ENDPOINT, data, callback)
            } else {
                // No session yet: set it up first, then send
                espDevice.initSession(object : ResponseListener {
                    // The session reply bytes are ignored; a session failure takes the same error
                    // path as a failed send.
                    override fun onSuccess(returnData: ByteArray?) = espDevice.sendDataToCustomEndPoint(ENDPOINT, data, callback)
                    override fun onFailure(e: Exception) = callback.onFailure(e)
                })
            }
        }.timeout(sendChunkMaxDuration)
    }

    private fun sendData(
        data: Array<ByteArray>,
        espDevice: ESPDevice
    ): Observable<ByteArray> {
        return data.map {
            sendData(it, espDevice)
        }.asIterable().run {
            // concat subscribes to each Single only after the previous one succeeds, so a chunk
            // goes out only once the one before has been answered. The first error stops the
            // stream and leaves later chunks unsent.
            Single.concat(this)
        }.toObservable()
    }

    /**
     * Protobuf reply route: statusResponseMapper reads the payload, then deviceStatusV2Mapper
     * builds the status.
     */
    private fun deviceStatus(payload: Payload): DeviceStatus {
        val deviceStatusResponse = statusResponseMapper.toDomainModel(payload)
        return deviceStatusV2Mapper.toDomainModel(deviceStatusResponse)
    }

    private fun deviceStatus(payload: Byte): DeviceStatus {
        val deviceStatusResponse = transportLayerResponseMapper.toDomainModel(payload)

        // Runs before the V1 mapping, so a response it throws for reaches the Single as an error;
        // map turns the exception into onError.
        ResponseErrors.throwFor(response = deviceStatusResponse)

        return deviceStatusV1Mapper.toDomainModel(deviceStatusResponse)
    }

    /**
     * Accepts either reply form: a ByteResponse goes to the one-byte V1 path and a PayloadResponse
     * to the V2 path. Any other form fails the Single with IllegalStateException.
     */
    override fun deviceStatus(espDevice: ESPDevice): Single<DeviceStatus> =
        Payload.newBuilder().apply {
            setStatusCheckCommand((StatusCheckCommand.newBuilder() as StatusCheckCommandBuilder).build())
            setType(Payload.PayloadType.REQUEST)
            setProtoVer(ProtoVersion.VER_2)
        }.build()
            .toByteArray()
            .toChunk(chunkSize)
            .run {
                sendData(this, espDevice)
            }.map(ResponseBytesMapper(this))
            .map { response ->
                when (response) {
                    is ByteResponse -> deviceStatus(response.value)
                    is PayloadResponse -> deviceStatus(response.payload)
                    else -> throw IllegalStateException("Unknown response $response")
                }
            }

    /**
     * Expects one reply form. It is passed through ResponseBytesDecoder, UNWRAP,
     * DeviceInfoResponseMapper and LocalDeviceInfoMapper in that order, each created with this
     * instance. A throw in any step fails the Single.
     */
    override fun deviceInfo(espDevice: ESPDevice): Single<LocalDeviceInfo> =
        Payload.newBuilder().apply {
            setGetDeviceInfoCommand((GetDeviceInfoCommand.newBuilder() as GetDeviceInfoCommandBuilder).build())
            setType(Payload.PayloadType.REQUEST)
            setProtoVer(ProtoVersion.VER_2)
        }.build()
            .toByteArray()
            .toChunk(chunkSize)
            .run {
                sendData(this, espDevice)
            }.map(ResponseBytesDecoder(this))
            .map(DataResponseUnwrapper.UNWRAP)
            .map(DeviceInfoResponseMapper(this))
            .map(LocalDeviceInfoMapper(this))

    private fun sendPayloadToDevice(
        payload: PayloadBuilder,
        espDevice: ESPDevice
    ): Completable {
        // ChunkSendStep gets the same chunk array. Replies are dropped after the checks, so
        // callers see completion only after the last chunk passes, or else the first send error,
        // timeout or throwing step.
        val chunks = payload.build()
            .toByteArray()
            .toChunks(chunkSize)
            .toTypedArray()
        // Each reply is numbered from 1 (the seed, part 0, is dropped) and checked by ChunkSendStep.
        return sendData(chunks, espDevice)
            .scan(Pair(0, ByteArray(0)), DataResponseUnwrapper.NEXT_PART)
            .filter(DataResponseUnwrapper.HAS_REMAINING)
            .map(ChunkSendStep(chunks, this))
            .ignoreElements()
    }

    /**
     * The debug log and the payload build run at call time. The chunked send starts only on
     * subscription, which subscribeOn moves to SchedulerProvider.io.
     */
    override fun sendOnboardingConfiguration(
        espDevice: ESPDevice,
        configuration: DeviceOnboardingConfiguration
    ): Completable =
        AppLogger.debug("Sending $configuration")
            .run {
                Payload.newBuilder().apply {
                    setOnboardingConfigCommand(
                        OnboardingConfigCommand.newBuilder().apply {
                            setTimezones(
                                OnboardingConfigCommand.Timezones.newBuilder().apply {
                                    setPosix(configuration.posixTimeZone)
                                    setIana(configuration.ianaTimeZone)
                                }.build()
                            )
                            setLocale(configuration.locale)
                            setIotBaseUrl(configuration.iotBaseUrl)
                            setWifiCountryCode(configuration.wifiCountry)
                        }.build()
                    )
                    setProtoVer(ProtoVersion.VER_2)
                    setType(Payload.PayloadType.REQUEST)
                }.run {
                        sendPayloadToDevice(this, espDevice)
                    }
                    .subscribeOn(SchedulerProvider.io)
            }

    /**
     * Puts the claim's certificate and private key together with the template and thing names into
     * one credentials command. The payload is built at call time and sent in chunks on
     * SchedulerProvider.io once subscribed.
     */
    override fun sendProvisionInput(
        espDevice: ESPDevice,
        provisioningInput: DeviceProvisioningInput
    ): Completable =
        Payload.newBuilder().apply {
            setCredentialsCommand(
                AWSCredentialsCommand.newBuilder().apply {
                    setCert(provisioningInput.temporaryProvisionClaim.certificatePem.value)
                    setPrivKey(provisioningInput.temporaryProvisionClaim.keyPair.privateKey.value)
                    setTemplateName(provisioningInput.provisionTemplateName.value)
                    setThingName(provisioningInput.thingName.value)
                }.build()
            )
            setType(Payload.PayloadType.REQUEST)
            setProtoVer(ProtoVersion.VER_2)
        }.run {
                sendPayloadToDevice(this, espDevice)
            }.subscribeOn(SchedulerProvider.io)

    private companion object {
        /** The device's endpoint for the SDK's own messages. */
        const val ENDPOINT = "da-iot-service"
    }
}
