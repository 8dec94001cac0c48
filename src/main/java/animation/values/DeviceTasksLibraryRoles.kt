package animation.values

import android.os.Build
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.lifecycle.i1_2
import androidx.media3.common.b_2
import animation.KeyframeAnimation
import animation.PathKeyframeAnimation
import animation.SimpleKeyframeAnimation
import annotations.AnnotationList
import binary.AnnotationVisitor
import binary.ArrayVisitor
import capsules.CapsuleTask
import com.taltevio.jde.samba.data.remote.api.models.responses.WellKnownConfigurationResponse
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.device_control.model.NcpException
import com.philips.cl.daconnect.device_control.model.NcpHeader
import com.philips.cl.daconnect.device_control.model.remote.port.RemotePortCommand
import com.philips.cl.daconnect.device_control.model.remote.port.RequestResult
import com.philips.cl.daconnect.device_control.mqtt.DaMqttClientImpl
import com.philips.cl.daconnect.device_management.DaDeviceClient
import com.philips.cl.daconnect.device_management.model.DeviceOnboardingConfiguration
import com.philips.cl.daconnect.device_management.model.PreparedOnboardingConfiguration
import com.philips.cl.daconnect.extensions.filterNotNullValues
import app.config.WellKnownConfiguration
import constants.ClassLiteral
import descriptors.DeclarationKind
import descriptors.DeclarationOwner
import descriptors.DeclarationVisibility
import descriptors.DescriptorCopyBuilder
import descriptors.FunctionDecl
import descriptors.ModalityKind
import devices.ComponentHolder
import diagnostics.CameraLog
import emoji.EmojiLoader
import errors.ErrorFunction
import functions.MapFunction
import functions.PairFunction
import futures.ResultCallback
import io.reactivex.rxjava3.core.n_2
import items.StoredItem
import json.JsonKey
import animation.Keyframe
import logging.AppLog
import media.MimeTypeUtil
import names.ClassIdentifier
import names.KeySelector
import app.net.http.NotificationScheduler
import operators.EmptyCompletable
import operators.ZipArraySource
import org.eclipse.paho.client.mqttv3.g_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import paint.SolidFill
import platform.DeviceInfo
import reader.ArrayElementVisitor
import recommendations.BaristaModeTask
import app.brew2.DeviceCommandHandler
import renderer.RendererSupport
import runtime.EqualityPolicy
import runtime.ObservableState
import runtime.StateFactory
import serial.SerialShape
import session.CameraSession
import app.accountsettings.SettingsActionHandler
import sources.LongSource
import storage.StoreItemTask
import substitutions.TypeSubstitution
import sync.Lockable
import tasks.TaskHandle
import text.FixedState
import text.FontLoadCallback
import types.TypeRef
import update.NotifyFrequency
import update.UpdateNotFeasibleException
import java.time.Duration
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.Lock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Multi-purpose implementation whose behaviour is selected by [kind] and which works on [target].
 * The roles of DeviceTasks set aside, outside the build: copies of library code (Lottie's keyframe
 * values, kotlin-reflect's descriptor builder and annotation visitor, CameraX's session callback, media3's
 * image format support, emoji2's font state, kotlinx-serialization's cache, Rx's zipper and lock, the
 * maker's version-check library, which stubs/update stands in for) and the device SDK's compiled lambda
 * bodies (the SDK's own Kotlin lambdas run). mapWellKnownResponse stands in its fullest form in
 * SyncRepository. runOnIo's kinds 6 (the barista drinks, BaristaModeLoader over DrinkRepository) and 13
 * (a scheduled drink's reminder delete, over the reminder repository) wait here for those classes; the
 * app's role that compiles (kind 16, adding a favourite capsule) is DeviceTasks.kt.
 */
class DeviceTasks : AnimatableValue, MapFunction, LongSource, Lockable, DescriptorCopyBuilder, ResultCallback,
  AnnotationVisitor, PairFunction, TaskHandle {

  @JvmField
  val kind: Int

  @JvmField
  var target: Any? = null

  // The (kind, unused) and (value, kind) constructors stand in DeviceTasks.kt.

  constructor(kind: Int) {
    this.kind = kind
    // Kind 18 gets an insertion-ordered map and kind 24 a handler. Every other kind, including the
    // cache used by cachedValue, gets a concurrent map.
    target = when (kind) {
      18 -> LinkedHashMap<Any?, Any?>()
      24 -> SettingsActionHandler(5)
      else -> ConcurrentHashMap<Any, Any>(16)
    }
  }

  constructor(lock: Lock) {
    kind = 11
    target = lock
  }

  override fun apply(input: Any?): Any? {
    when (kind) {
      4 -> {
        val zipped = ((target as ZipArraySource).zipper as MapFunction).apply(arrayOf<Any?>(input))
        // A null result from the zipper fails immediately with this message instead of being
        // passed on.
        Objects.requireNonNull(zipped, "The zipper returned a null value")
        return zipped
      }
      17 -> {
        val client = input as g_2
        val tree = AppLog.tree
        tree.tag("MQTT-client")
        val mqttClient = target as DaMqttClientImpl
        tree.info("Reconnected with ${mqttClient.deviceSubjectMap.size} subjects")
        // Subjects with a null entry are skipped. The rest are rebound to their device topics on
        // the reconnected client, because earlier subscriptions are not kept across the reconnect.
        for ((info, subject) in mqttClient.deviceSubjectMap.filterNotNullValues()) {
          mqttClient.bindSubjectToDeviceTopics(info.thingName, subject, client)
        }
        return EmptyCompletable.INSTANCE
      }
      20 -> {
        val header = input as NcpHeader
        val requestResult = header.requestResult
        val single: n_2<NcpHeader> = when (requestResult) {
          RequestResult.SUCCESS -> {
            // The round trip is measured from the request time of the command held in target to the
            // response time in the header. For example, 10:00:00.100 to 10:00:00.350 logs 250 ms.
            val toMillis = Duration.between(
              (target as RemotePortCommand).requestTime.value,
              header.responseTime
            ).toMillis()
            val tree = AppLog.tree
            tree.tag("TIME")
            val portCommandName = header.portCommandName
            val correlationId = header.correlationId
            tree.debug("Command $portCommandName with cid $correlationId took: $toMillis ms")
            n_2.f(header)
          }
          // Both ERROR and BUSY fail the single with the device's status code. Only SUCCESS emits
          // the header.
          RequestResult.ERROR -> n_2.d(NcpException(header.ncpStatusCode))
          RequestResult.BUSY -> n_2.d(NcpException(header.ncpStatusCode))
        }
        return single
      }
      else -> {
        // Every kind not listed above treats the input as a provisioning error and hands it to the
        // device client.
        val error = input as Throwable
        return (target as DaDeviceClient).handleProvisioningStatusError(error)
      }
    }
  }

  override fun apply(first: Any?, second: Any?): Any? {
    val configuration = first as FusionConfiguration
    val espDevice = second as ComponentHolder
    val prepared = target as PreparedOnboardingConfiguration
    val wifiCountry = prepared.wifiCountry
    val deviceControlUrl = configuration.awsIotDeviceControlUrl
    val locale = prepared.locale
    val posixTimeZone = prepared.posixTimeZone
    val ianaTimeZone = prepared.ianaTimeZone
    val onboardingConfiguration = DeviceOnboardingConfiguration(
      wifiCountry,
      locale,
      ianaTimeZone,
      posixTimeZone,
      deviceControlUrl
    )
    return Pair(espDevice, onboardingConfiguration)
  }

  /**
   * Builds the configuration from the well-known response, converting each space with the handler held in [target].
   */
  suspend fun mapWellKnownResponse(response: WellKnownConfigurationResponse): WellKnownConfiguration {
    val authorizationUrl = response.authorizationUrl
    val guestAuthorizationUrl = response.guestAuthorizationUrl
    val profileUrl = response.profileUrl
    val spaces = response.spaces.map { resource ->
      (target as DeviceCommandHandler).toSpace(resource)
    }
    return WellKnownConfiguration(authorizationUrl, guestAuthorizationUrl, profileUrl, spaces)
  }

  suspend fun runOnIo(item: Any?): Any? {
    when (kind) {
      6 -> {
        val mode = item as BaristaMode
        // Kind 6 returns the task's result, while kinds 13 and the default discard it and return
        // Unit. All of them run on the IO dispatcher.
        return withContext(Dispatchers.IO, BaristaModeTask(null, this, mode))
      }
      13 -> {
        val storedItem = item as StoredItem
        withContext(Dispatchers.IO, StoreItemTask(null, this, storedItem))
        return Unit
      }
      // Every other kind (16) stands in DeviceTasks.kt.
      else -> return Unit
    }
  }

  fun isUnset(): Boolean {
    return target == null
  }

  fun supportsFormat(format: b_2): Int {
    val mimeType = format.n
    // Non-image formats get 0, and image types not listed below get 1.
    if (mimeType != null && MimeTypeUtil.isImage(mimeType)) {
      val sdkInt = DeviceInfo.sdkInt
      when (mimeType) {
        "image/avif" -> if (sdkInt >= 34) return RendererSupport.create(4, 0, 0, 0)
        "image/heic", "image/heif" -> if (sdkInt >= 26) return RendererSupport.create(4, 0, 0, 0)
        "image/jpeg", "image/webp", "image/bmp", "image/png" -> return RendererSupport.create(4, 0, 0, 0)
      }
      return RendererSupport.create(1, 0, 0, 0)
    }
    return RendererSupport.create(0, 0, 0, 0)
  }

  override fun currentValue(): Long {
    return (target as SolidFill).rawValue
  }

  override fun setValueParameters(parameters: List<*>?): DescriptorCopyBuilder {
    return this
  }

  override fun build(): FunctionDecl {
    return target as ErrorFunction
  }

  override fun setSubstitution(substitution: TypeSubstitution?): DescriptorCopyBuilder {
    return this
  }

  override fun setName(name: KeySelector): DescriptorCopyBuilder {
    return this
  }

  override fun setReturnType(type: TypeRef): DescriptorCopyBuilder {
    return this
  }

  override fun markHidden(): DescriptorCopyBuilder {
    return this
  }

  override fun preserveSource(): DescriptorCopyBuilder {
    return this
  }

  override fun dropOriginal(): DescriptorCopyBuilder {
    return this
  }

  override fun visitEnd() {}

  override fun visitEnum(name: KeySelector?, enumClass: ClassIdentifier?, entryName: KeySelector?) {}

  override fun visitArray(name: KeySelector): ArrayVisitor? {
    // Only the argument named "b" gets an element visitor. Every other array argument is skipped.
    if ("b" == name.asString()) {
      return ArrayElementVisitor(this, 2)
    }
    return null
  }

  override fun setModality(modality: ModalityKind?): DescriptorCopyBuilder {
    return this
  }

  override fun createAnimation(): KeyframeAnimation {
    val keyframes = target as ArrayList<Keyframe>
    // Only the first keyframe decides whether the simple animation is used. An empty list throws
    // IndexOutOfBoundsException here.
    if (keyframes[0].isStatic()) {
      return SimpleKeyframeAnimation(keyframes, 1)
    }
    return PathKeyframeAnimation(keyframes)
  }

  override fun lock() {
    (target as Lock).lock()
  }

  override fun hideForResolution(): DescriptorCopyBuilder {
    return this
  }

  override fun visit(name: KeySelector?, argument: Any?) {}

  override fun visitClassLiteral(name: KeySelector?, literal: ClassLiteral?) {}

  override fun onFailure(error: Throwable) {
    val session = target as CameraSession
    // The opener is stopped and the state is read under the session lock, so the state cannot
    // change between the check and finishClose.
    synchronized(session.sessionLock) {
      session.opener.stop()
      val ordinal = session.state.ordinal
      // The session is closed only for these state ordinals. A CancellationException is excluded,
      // so a cancelled open never triggers the warning or the close.
      if ((ordinal == 3 || ordinal == 5 || ordinal == 6) && error !is CancellationException) {
        CameraLog.warn("CaptureSession", "Opening session with fail " + session.state, error)
        session.finishClose()
      }
    }
  }

  override fun onSuccess(result: Any?) {}

  override fun markSignatureChanged(): DescriptorCopyBuilder {
    return this
  }

  override fun keepParameterNames(): DescriptorCopyBuilder {
    return this
  }

  override fun setKind(kind: DeclarationKind): DescriptorCopyBuilder {
    return this
  }

  override fun keyframes(): List<Keyframe> {
    return target as ArrayList<Keyframe>
  }

  override fun setAdditionalAnnotations(additionalAnnotations: AnnotationList): DescriptorCopyBuilder {
    return this
  }

  override fun isStatic(): Boolean {
    val keyframes = target as ArrayList<Keyframe>
    // The value counts as static only when there is exactly one keyframe and that keyframe is
    // static. An empty list gives false.
    return keyframes.size == 1 && keyframes[0].isStatic()
  }

  override fun setVisibility(visibility: DeclarationVisibility): DescriptorCopyBuilder {
    return this
  }

  override fun setOwner(owner: DeclarationOwner): DescriptorCopyBuilder {
    return this
  }

  override fun unlock() {
    (target as Lock).unlock()
  }

  override fun visitAnnotation(classId: ClassIdentifier?, name: KeySelector?): AnnotationVisitor? {
    return null
  }

  override fun markSynthesized(): DescriptorCopyBuilder {
    return this
  }

  /**
   * Looks up the value cached for [descriptor] under [key], or null when nothing is cached.
   */
  fun cachedValue(descriptor: SerialShape, key: JsonKey?): Any? {
    val map = (target as ConcurrentHashMap<Any, Map<Any?, Any?>>)[descriptor]
    // This gives null when either no map exists for the descriptor or the key is absent.
    return map?.get(key)
  }

  /**
   * Returns a fixed true state when the emoji font is already loaded, else a state updated once loading ends.
   */
  fun fontLoadState(): ObservableState<Boolean> {
    val loader = EmojiLoader.get()
    val state: ObservableState<Boolean>
    // A load state of 1 means the font is ready, so a fixed state is returned. Any other state
    // registers a callback that updates the mutable state later.
    if (loader.loadState() == 1) {
      state = FixedState(true)
    } else {
      val mutableState: ParcelableSnapshotMutableState<Boolean> =
        StateFactory.create(false, EqualityPolicy.STRUCTURAL)
      loader.registerCallback(FontLoadCallback(mutableState, this))
      state = mutableState
    }
    return state
  }

  /**
   * Checks the requirements specified in the remote configuration.
   *
   * @param updateData The serialized update response body object
   * @param aUpdate containing details about the update
   * @return false when a requirement is unknown or needs a newer SDK version, else true
   * @throws JSONException
   */
  @Throws(JSONException::class)
  fun checkRequirements(
    updateData: JSONObject,
    aUpdate: i1_2
  ): Boolean {
    val requirements = updateData.optJSONObject("requirements")
    if (requirements != null) {
      val aReqs = HashMap<String, String>()
      // Null requirement values are dropped here, so they are never checked.
      requirements.keys().forEach { key ->
        val requirement = if (!requirements.isNull(key)) requirements[key]
        else null
        if (requirement != null) {
          aReqs[key] = requirement.toString()
        }
      }
      val scheduler = target as NotificationScheduler
      try {
        aReqs.forEach {
          val function = scheduler.checks[it.key]
          // Any requirement key with no entry in the scheduler's checks, or whose value is a
          // higher API level than this device, rejects the whole update. For example, {"x": "30"}
          // passes on API 33 only if checks contains "x". The return false exits checkRequirements
          // itself, not just the lambda.
          if (function != null && it.value.toInt() <= Build.VERSION.SDK_INT) {
            return@forEach
          } else {
            return false
          }
        }
      } catch (error: Throwable) {
        return false
      }
      // applying versions specified in JSON configuration
      applyUpdateVersions(updateData, aUpdate)
      // copying meta values into the update
      if (updateData.has("meta")) {
        val meta = updateData["meta"]
        if (meta is JSONObject) {
          (aUpdate.g as HashMap<String, String?>).putAll(jsonToMap(meta))
        }
      }
      // The requirement map is stored only after all checks have passed, so a rejected entry never
      // leaves it on the update. Versions and meta have still been written by then.
      aUpdate.f = aReqs
      return true
    } else {
      // applying versions specified in JSON configuration
      applyUpdateVersions(updateData, aUpdate)

      // copying meta values into the update
      if (updateData.has("meta")) {
        val meta = updateData["meta"]
        if (meta is JSONObject) {
          (aUpdate.g as HashMap<String, String?>).putAll(jsonToMap(meta))
        }
      }
      return true
    }
  }

  /**
   * Applies the first feasible update or throws an [UpdateNotFeasibleException].
   *
   * @param updateData:The serialized update response body object.
   * @param aUpdate containing details about the update.
   * @param meta of type [JSONObject], passed to the thrown exception
   * @param updateKey
   * @throws JSONException
   */
  @Throws(JSONException::class)
  fun applyUpdateOrThrow(
    updateData: JSONObject,
    aUpdate: i1_2,
    meta: JSONObject,
    updateKey: String
  ) {
    val type = updateData[updateKey]
    if (type is JSONArray) {
      val updateList: JSONArray = updateData.getJSONArray(updateKey)
      // Entries are tried in order and the first whose requirements pass wins. Each earlier
      // rejected entry returned before changing the update, because checkRequirements applies
      // versions only after its checks pass.
      for (index in 0 until updateList.length()) {
        if (checkRequirements(updateList.getJSONObject(index), aUpdate)) {
          return
        }
      }
      // A non-empty list where every entry fails is reported as not feasible. An empty list is
      // treated as a malformed configuration instead.
      if (updateList.length() > 0) {
        throw UpdateNotFeasibleException(jsonToMap(meta))
      } else {
        throw IllegalArgumentException("JSON doesn't contain any feasible update. Check JSON update format!")
      }
    } else {
      // Any other value type under updateKey is ignored, so nothing is applied and nothing is
      // thrown.
      if (type is JSONObject) {
        if (!checkRequirements(updateData.getJSONObject(updateKey), aUpdate)) {
          throw UpdateNotFeasibleException(jsonToMap(meta))
        }
      }
    }
  }

  companion object {
    /**
     * Converts a [JSONObject] into map of string to nullable string type
     *
     * @param data is of type [JSONObject],
     * @return A [HashMap] of type Map<String, String?> with the values of [data], empty when [data] is null
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun jsonToMap(data: JSONObject?): HashMap<String, String?> {
      val result = HashMap<String, String?>()
      if (data != null) {
        data.keys().forEach { key ->
          val value = if (!data.isNull(key)) data[key]
          else null
          if (value != null) {
            // A JSON null is kept as an explicit null entry, so the key stays present. Nested
            // objects and arrays are stored as their JSON text.
            result[key] = value.toString()
          } else {
            result[key] = null
          }
        }
      }
      return result
    }

    /**
     * Applies update versions specified in JSON configuration.
     * @param updateData The serialized update response body object
     * @param aUpdate containing details about the update:
     * @throws JSONException
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun applyUpdateVersions(updateData: JSONObject, aUpdate: i1_2) {
      if (!updateData.isNull("required_version")) {
        val requiredVersion = updateData["required_version"]
        // Only a JSON integer is accepted. A numeric string such as "5" or a double is rejected
        // with an exception rather than converted.
        if (requiredVersion is Int) {
          aUpdate.c = requiredVersion
        } else {
          throw IllegalArgumentException(
            "In update configuration required_version it should be int, but the actual value is " +
              updateData["required_version"].toString()
          )
        }
      }
      if (!updateData.isNull("last_version_available")) {
        val lastVersionAvailable = updateData["last_version_available"]
        if (lastVersionAvailable is Int) {
          aUpdate.d = lastVersionAvailable
        } else {
          throw IllegalArgumentException(
            "In update configuration last_version_available it should be int, but the actual value is " +
              updateData["last_version_available"].toString()
          )
        }
      }
      if (!updateData.isNull("notify_last_version_frequency")) {
        val notifyLastVersionFrequency = updateData["notify_last_version_frequency"]
        if (notifyLastVersionFrequency is String) {
          // The comparison ignores case, so "ALWAYS" also matches. Any other string, including
          // "once" or an unknown word, falls back to ONCE.
          aUpdate.e = if (notifyLastVersionFrequency.equals("always", true)) {
            NotifyFrequency.ALWAYS
          } else {
            NotifyFrequency.ONCE
          }
        } else {
          throw IllegalArgumentException(
            "In update configuration notify_last_version_frequency it should be String, but the actual value is " +
              updateData["notify_last_version_frequency"].toString()
          )
        }
      }
    }
  }
}
