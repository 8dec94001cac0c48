/*
 * A single class, CoroutineScopeProvider, does many unrelated jobs, chosen by the kind number its
 * constructor stores, with first and second holding whatever objects that job needs. Its roles
 * include single-value success and error callbacks, future callbacks, a lock-free linked queue, a
 * synchronized head/tail list and a Retrofit converter. Others are a word or text-run segment
 * iterator, a version check that reads a JSON config over HTTP, type-parameter erasure, and an
 * annotation loader that decodes Kotlin metadata protos into constant values. Roles call each
 * other: the kind-11 loader keeps its protocol in first and a kind-12 instance in second, and
 * hands annotation and constant decoding to it; that instance needs the module and NotFoundClasses
 * in its own slots. Most methods cast first and second without checking kind, so they only work on
 * an instance built for their role.
 */
package app.lifecycle.tagged

import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import androidx.datastore.preferences.protobuf.p1_2
import androidx.lifecycle.i1_2
import impl.VariableDescriptorImpl
import app.session.SessionListener
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.text.BreakIterator
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.Buffer
import okio.ByteString
import okio.Options
import org.json.JSONException
import org.json.JSONObject
import http.ResponseBody
import types.UnwrappedType
import types.Variance
import types.TypeParameterErasureKey
import types.TypeProjection
import types.TypeSubstitutor
import retrofit2.Converter
import messages.TypeProto
import messages.TypeParameterProto
import messages.ValueParameterProto

/**
 * Implements several interfaces at once, and which overrides are meaningful depends on kind;
 * onSuccess, onError, onFailure, clear and the segment iterator methods switch on kind to pick
 * their behaviour.
 */
class CoroutineScopeProvider : io.reactivex.rxjava3.core.a0_2, futures.FutureCallback, versions.UpdaterCallback, Converter<ResponseBody, Any?>, queues.SimpleQueue, deserialization.AnnotationAndConstantLoader, deserialization.AnnotationLoader, text.TextSegmentIterator {
    /**
     * Selects the role. It is fixed at construction, and the when blocks in the overrides read it
     * to decide what first and second contain.
     */
    @JvmField
    val kind: Int
    /**
     * First role-specific slot, for example the downstream object for kinds 0 and 1, the queue's
     * producer end, the list head, the module descriptor or the extension protocol.
     */
    @JvmField
    var first: Any? = null
    /**
     * Second role-specific slot, for example the mapper, the queue's consumer end, the list tail,
     * NotFoundClasses, a nested kind-12 instance or the executor that runs callbacks.
     */
    @JvmField
    var second: Any? = null

    /**
     * General constructor for roles whose caller supplies the kind and both slot values directly.
     */
    constructor(kindId: Int, firstValue: Any?, secondValue: Any?) {
        kind = kindId
        first = firstValue
        second = secondValue
    }

    /**
     * Sets only kind. The flag is not read, and first and second stay null until something assigns
     * them.
     */
    constructor(kindId: Int, flag: Boolean) {
        kind = kindId
    }

    /**
     * Same effect as the general constructor but takes its arguments in a different order. The
     * flag is not read.
     */
    constructor(secondValue: Any?, kindId: Int, firstValue: Any?, flag: Boolean) {
        kind = kindId
        second = secondValue
        first = firstValue
    }

    /**
     * Kind 9, the Retrofit converter. It puts the deserializer in first and the holder whose value
     * is a StringFormat in second, which is the layout convert expects.
     */
    constructor(deserializer: serialization.Deserializer?, serializer: holders.ValueHolder) {
        kind = 9
        first = deserializer
        second = serializer
    }

    /**
     * Kind 7 keeps the session listener in first and an optional session handler in second.
     */
    constructor(sessionManager: SessionListener, handler: handlers.SessionHandler?) {
        kind = 7
        first = sessionManager
        second = handler
    }

    /**
     * Kind 11, the annotation loader. The protocol goes in first so the load methods can find
     * extension fields. Second is a new kind-12 instance over the same module and NotFoundClasses,
     * and readAnnotation and loadPropertyConstant delegate to it.
     */
    constructor(module: reflection.ModuleDescriptor, notFoundClasses: descriptors.NotFoundClasses, protocol: protocol.SerializerExtensionProtocol) {
        kind = 11
        first = protocol
        second = CoroutineScopeProvider(module, notFoundClasses)
    }

    /**
     * Kind 25, type-parameter erasure. First holds a lazy value that getDefaultType falls back to.
     * Second holds a function created by the lock-based storage, which eraseTypeParameter invokes
     * with a TypeParameterErasureKey. The settings argument is not read here.
     */
    constructor(settings: erasure.ErasureSettings?) {
        kind = 25
        val storageManager = storage.LockBasedStorage("Type parameter upper bound erasure results")
        first = lazyinit.LazyFactory.create(lambdas.ProviderLambda(this, 27))
        second = storageManager.createMemoizedFunction(resolve.UpperBoundLambda(this, 21))
    }

    /**
     * Kind 19 records the value together with the thread that ran the constructor.
     */
    constructor(firstValue: Any?) {
        kind = 19
        first = firstValue
        second = Thread.currentThread()
    }

    /**
     * Builds the roles whose slots need fresh objects. Any kind not listed below becomes the
     * lock-free queue.
     */
    constructor(kindId: Int) {
        kind = kindId
        when (kindId) {
            // Kind 21 starts with two empty insertion-ordered maps.
            21 -> {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
                return
            }
            // Kind 23. The DataOutputStream in second writes into the byte stream in first, which
            // starts with room for 512 bytes and grows as needed, so the bytes written through
            // second can be read back from first.
            23 -> {
                val stream = ByteArrayOutputStream(512)
                first = stream
                second = DataOutputStream(stream)
                return
            }
            // Kind 24 holds the name-to-id map and the counter that getOrAssignId draws new ids
            // from, starting at 0.
            24 -> {
                first = ConcurrentHashMap<Any?, Any?>()
                second = AtomicInteger(0)
                return
            }
            29 -> {
                first = pools.Pool(26)
                second = registry.Registry()
                return
            }
            else -> {
                // Queue. First is the producer end and second the consumer end. Both start at one
                // shared empty node, so isEmpty is true until offer links a node after it.
                val producerNode = AtomicReference<Any?>()
                first = producerNode
                val consumerNode = AtomicReference<Any?>()
                second = consumerNode
                val node = nodes.LinkedQueueNode()
                consumerNode.lazySet(node)
                producerNode.getAndSet(node)
                return
            }
        }
    }

    /**
     * Kind 12 holds the module and NotFoundClasses. deserializeAnnotation passes them to the class
     * lookup, and decodeArgument and valueMatchesType take built-in types from the module.
     */
    constructor(module: reflection.ModuleDescriptor, notFoundClasses: descriptors.NotFoundClasses) {
        kind = 12
        first = module
        second = notFoundClasses
    }

    /**
     * Kind 16 pairs a format node with an encoded value.
     */
    constructor(node: format.FormatNode?, value: values.EncodedValue) {
        kind = 16
        first = node
        second = value
    }

    /**
     * Kind 15 keeps the given CryptoInfo in first and a new Pattern built with both counts zero in
     * second.
     */
    constructor(cryptoInfo: MediaCodec.CryptoInfo) {
        kind = 15
        first = cryptoInfo
        second = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    /**
     * Does not deliver the update result on the calling thread. It wraps the result in a
     * CallbackRunnable and hands it to the executor in second.
     */
    override fun onSuccess(result: versions.UpdateResult) {
        val task = futures.CallbackRunnable(this, 9, result, false)
        (second as executors.TaskExecutor).execute(task)
    }

    /**
     * Single-value success path; what is done with value depends on kind.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            // Kind 0 maps the value with the function in second before passing it downstream to
            // first.
            0 -> {
                val mapped: Any?
                try {
                    mapped = (second as functions.Mapper).apply(value)
                    // A null from the mapper becomes a NullPointerException here, so it takes the
                    // error path instead of reaching downstream.
                    Objects.requireNonNull(mapped, "The mapper function returned a null value.")
                } catch (ex: Throwable) {
                    // The failure goes through throwIfFatal and then to onError, which for kind 0
                    // forwards it to first. The mapped value is then never delivered.
                    rx.ExceptionHelper.throwIfFatal(ex)
                    onError(ex)
                    return
                }
                (first as io.reactivex.rxjava3.core.a0_2).onSuccess(mapped)
                return
            }
            // Kind 1 forwards the value unchanged; only its error path differs, as shown in
            // onError.
            1 -> {
                (first as io.reactivex.rxjava3.core.a0_2).onSuccess(value)
                return
            }
            // Kind 3 requires the value to be a SurfaceOutputResult. It casts the c member of
            // second to an OutputSink and passes the result to it.
            3 -> {
                val output = value as processing.SurfaceOutputResult
                ((second as i1_2).c as processing.OutputSink).accept(output)
                return
            }
            // Kind 20 ignores value and passes the ProcessResult held in second to first.
            20 -> {
                (first as androidx.concurrent.futures.k_2).a(second as util.ProcessResult)
                return
            }
            else -> {
                // For any other kind, the request result must not carry code 3, whose message
                // reports a surface provided twice. After that check, the texture in first is
                // released and the owner's pendingTexture is cleared.
                checks.Preconditions.checkState((value as util.SurfaceRequestResult).resultCode != 3, "Unexpected result from SurfaceRequest. Surface was provided twice.")
                logging.Logger.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (first as SurfaceTexture).release()
                val owner = (second as preview.SurfaceTextureCallback).owner
                if (owner.pendingTexture != null) {
                    owner.pendingTexture = null
                }
                return
            }
        }
    }

    companion object {
        @JvmStatic
        fun attributesOf(list: List<*>): types.TypeAttributes {
            // Returns the shared EMPTY for an empty list instead of building a new attributes
            // object.
            return if (list.isEmpty()) types.TypeAttributes.EMPTY else types.TypeAttributes(list)
        }

        @JvmStatic
        fun ofQuotedStrings(vararg texts: String): CoroutineScopeProvider {
            try {
                // Filled in the same order as texts, so an Options index maps back to the text at
                // that index in first.
                val strings = arrayOfNulls<ByteString>(texts.size)
                // One buffer is reused. Each text is written to it and then fully read out before
                // the next, so it is empty at the start of every iteration.
                val buffer = Buffer()
                for (index in texts.indices) {
                    val text = texts[index]
                    val replacements = json.JsonEscapes.REPLACEMENT_CHARS
                    buffer.writeByte(34)
                    val length = text.length
                    var last = 0
                    // Copies runs of plain characters in bulk and writes a replacement only where
                    // one is needed; last marks the start of the pending run.
                    for (position in 0 until length) {
                        val charAt = text[position]
                        val replacement: String
                        // A character below 0x80 is escaped only when the replacement table has an
                        // entry for it; a null entry leaves it in the plain run.
                        if (charAt < '\u0080') {
                            replacement = replacements[charAt.code] ?: continue
                        } else if (charAt == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (charAt != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        // Flushes the pending plain run before writing the escaped character.
                        if (last < position) {
                            buffer.writeUtf8(text, last, position)
                        }
                        buffer.writeUtf8(replacement)
                        last = position + 1
                    }
                    // Flushes the run after the last escaped character, or the whole text if
                    // nothing needed escaping.
                    if (last < length) {
                        buffer.writeUtf8(text, last, length)
                    }
                    buffer.writeByte(34)
                    // drop the opening quote so each option matches after the reader has consumed it
                    buffer.readByte()
                    strings[index] = buffer.readByteString()
                }
                // requireNoNulls holds because the loop assigns every index.
                return CoroutineScopeProvider(18, texts.clone(), Options.of(*strings.requireNoNulls()))
            } catch (e: IOException) {
                // An IOException from the in-memory buffer is rethrown as an AssertionError, so
                // callers need not declare it.
                throw AssertionError(e)
            }
        }
    }

    /**
     * Removes and returns the head of the list kept in first and second, or null when the list is
     * empty. When the last node is taken, the tail is cleared too, so first and second are both
     * null, which appendNode relies on.
     */
    @Synchronized
    fun takeHead(): linked.Node? {
        val head = first as linked.Node?
        if (head != null) {
            first = head.next
            if (first == null) {
                second = null
            }
        }
        return head
    }

    /**
     * Turns one protobuf argument into a constant by its declared type. Integer kinds are read
     * from intValue, a long, and narrowed; for example, intValue 300 becomes byte 44 for BYTE. The
     * unsigned flag switches to UnsignedValue for BYTE, SHORT, INT and LONG only.
     */
    fun decodeArgument(expectedType: types.KotlinType?, value: messages.ArgumentValue, nameResolver: metadata.NameResolver): constants.ConstantValue {
        val isUnsigned = metadata.Flags.IS_UNSIGNED.get(value.flags)
        val result: constants.ConstantValue
        when (value.type) {
            messages.ValueType.BYTE -> {
                val byteValue = (value.intValue).toInt().toByte()
                result = if (isUnsigned) constants.UnsignedValue(byteValue) else constants.ByteValue(byteValue)
            }
            messages.ValueType.CHAR -> {
                val character = (value.intValue).toInt().toChar()
                result = constants.CharValue(character)
            }
            messages.ValueType.SHORT -> {
                val shortValue = (value.intValue).toInt().toShort()
                result = if (isUnsigned) constants.UnsignedValue(shortValue) else constants.ShortValue(shortValue)
            }
            messages.ValueType.INT -> {
                val intValue = (value.intValue).toInt()
                result = if (isUnsigned) constants.UnsignedValue(intValue) else constants.IntValue(intValue)
            }
            messages.ValueType.LONG -> {
                val longValue = value.intValue
                result = if (isUnsigned) constants.UnsignedValue(longValue) else constants.LongValue(longValue)
            }
            messages.ValueType.FLOAT -> {
                val floatValue = value.floatValue
                result = constants.BoxedValue(floatValue)
            }
            messages.ValueType.DOUBLE -> {
                val doubleValue = value.doubleValue
                result = constants.BoxedValue(doubleValue)
            }
            messages.ValueType.BOOLEAN -> {
                // Any non-zero intValue is true.
                val booleanValue = value.intValue != 0L
                result = constants.BoxedValue(booleanValue)
            }
            messages.ValueType.STRING -> {
                // Strings, class ids and enum entry names are stored as indexes that the name
                // resolver turns into text.
                val string = nameResolver.getString(value.stringValue)
                result = constants.StringValue(string)
            }
            messages.ValueType.CLASS -> {
                // A class literal keeps the array dimension count alongside the class id.
                val classId = util.NameResolverUtil.getElementClassId(nameResolver, value.classId)
                val arrayDimensions = value.arrayDimensionCount
                result = constants.ClassLiteralValue(classId, arrayDimensions)
            }
            messages.ValueType.ENUM -> {
                val classId = util.NameResolverUtil.getElementClassId(nameResolver, value.classId)
                val entryName = util.NameResolverUtil.getElementNameAsName(nameResolver, value.enumValueId)
                result = constants.EnumValue(classId, entryName)
            }
            messages.ValueType.ANNOTATION -> {
                val annotation = value.annotation
                val descriptor = deserializeAnnotation(annotation, nameResolver)
                result = constants.AnnotationValue(descriptor as Any)
            }
            // Array elements are decoded recursively. Each element is decoded against the module's
            // Any type, while the array value keeps expectedType. This needs the module in first,
            // as in a kind-12 instance.
            messages.ValueType.ARRAY -> {
                val list = value.arrayElements
                val iterable = list as Iterable<*>
                val capacity = collectionutils.Iterables.collectionSizeOrDefault(iterable, 10)
                val elements = ArrayList<Any?>(capacity)
                for (element in iterable as Iterable<messages.ArgumentValue>) {
                    val anyType = ((first as reflection.ModuleDescriptor)).getBuiltIns().getAnyType()
                    elements.add(decodeArgument(anyType, element, nameResolver))
                }
                result = constants.TypedArrayValue(elements, expectedType)
            }
            else -> {
                // Any other value type stops decoding with an IllegalStateException that names the
                // value type and the expected type.
                val message = ("Unsupported annotation argument type: " + value.type + " (expected " + expectedType + ")").toString()
                throw IllegalStateException(message)
            }
        }
        return result
    }

    /**
     * Downloads the version config, decides whether an update is required, available or absent,
     * and records in SharedPreferences which version was last reported. It needs the update loader
     * in first and a holder whose value is SharedPreferences in second. Network and JSON errors
     * propagate, and the connection is disconnected on both the success and the failure path.
     */
    @Throws(IOException::class, JSONException::class)
    fun fetchVersionConfig(request: androidx.constraintlayout.widget.x_2, version: appinfo.ApplicationVersion): versions.UpdateResult {
        val loader = first as updater.UpdateLoader
        // The value read from request.b is applied as both the connect and the read timeout, and
        // request.c is cast to the URL string.
        val timeout = request.b
        val connection = URL(request.c as String).openConnection() as HttpURLConnection
        val body: String
        try {
            connection.connectTimeout = timeout
            connection.readTimeout = timeout
            val inputStream: InputStream = connection.inputStream
            val charset: Charset = versions.VersionConstants.CHARSET
            val reader = BufferedReader(InputStreamReader(inputStream, versions.VersionConstants.CHARSET))
            val builder = StringBuilder()
            while (true) {
                // readLine drops line terminators, so the body is all lines concatenated without
                // newlines.
                val line = reader.readLine()
                if (line != null) {
                    builder.append(line)
                    continue
                }
                // A failure while closing the reader is ignored because the body has already been
                // read.
                try {
                    reader.close()
                } catch (e: Exception) {
                }
                break
            }
            body = builder.toString()
        } catch (e: Throwable) {
            // A read failure disconnects before it is rethrown, so the connection is not left
            // open.
            try {
                connection.disconnect()
            } catch (ignored: Exception) {
            }
            throw e
        }
        try {
            connection.disconnect()
        } catch (e: Exception) {
        }
        val configParser = loader.parser as config.ConfigParser
        // Throws JSONException if the body is not a JSON object.
        val root = JSONObject(body)
        val holder = i1_2()
        val map = HashMap<Any?, Any?>()
        holder.g = map
        // The optional meta object is parsed into the map that every CheckResult receives, so meta
        // reaches the caller even when there is no update.
        val meta = root.optJSONObject("meta")
        if (meta != null) {
            val metaMap = config.ConfigParser.parseMeta(meta)
            (holder.g as HashMap<Any?, Any?>).putAll(metaMap)
        }
        // The android2 section is used when present; otherwise android is used, and a config with
        // neither throws.
        if (!root.isNull("android2")) {
            configParser.parseSection(root, holder, meta, "android2")
        } else {
            if (root.isNull("android")) {
                throw IllegalStateException("Config resource does not contain android key")
            }
            configParser.parseSection(root, holder, meta, "android")
        }
        // Values come from the parsed section. A missing notification type defaults to ONCE and
        // missing requirements to an empty map.
        val mandatory = holder.c as Int?
        val optional = holder.d as Int?
        val notification = holder.e as versions.NotificationType?
        val notificationType = notification ?: versions.NotificationType.ONCE
        val requirements = holder.f as HashMap<Any?, Any?>?
        val requirementsMap = requirements ?: HashMap<Any?, Any?>()
        val current = version.versionCode
        val info = versions.VersionInfo(mandatory, optional, requirementsMap, current)
        // At least one of the two versions must be present.
        if (mandatory == null && optional == null) {
            throw IllegalStateException("Both mandatory and optional version are null.")
        }
        val result: versions.CheckResult
        run {
            // Worked decisions with current 10: mandatory 12 and optional 15 give a required
            // update to 15, because the higher optional version is offered. Mandatory 12 with
            // optional absent or 11 gives a required update to 12. Mandatory absent or at most 10
            // with optional 12 gives a new update to 12 with the notification type. Anything else
            // is no update, reporting 10.
            if (mandatory != null) {
                val intValue = mandatory
                if (current < intValue) {
                    if (optional != null && optional.toInt() > intValue) {
                        result = versions.CheckResult(versions.UpdateStatus.REQUIRED_UPDATE_NEEDED, optional, null, map, info)
                        return@run
                    }
                    result = versions.CheckResult(versions.UpdateStatus.REQUIRED_UPDATE_NEEDED, mandatory, null, map, info)
                    return@run
                }
            }
            if (optional != null && current < optional.toInt()) {
                result = versions.CheckResult(versions.UpdateStatus.NEW_UPDATE_AVAILABLE, optional, notificationType, map, info)
            } else {
                val integer: Int = current
                result = versions.CheckResult(versions.UpdateStatus.NO_UPDATE_AVAILABLE, integer, null, map, info)
            }
        }
        // Branch 0 returns a required update, and branch 1 may return an available update; every
        // other status falls to the no-update return.
        val statusOrdinal = result.status.ordinal
        val store = second as holders.ValueHolder
        val resultMeta = result.meta
        val resultInfo = result.info
        val resultVersion = result.version
        var matches = 1
        when (statusOrdinal) {
            // A required update is always reported and stored as the last notified version.
            0 -> {
                (store.value as SharedPreferences).edit()
                    .putString("PrinceOfVersions_LastNotifiedUpdate", resultVersion!!.toString()).apply()
                return versions.UpdateResult(resultInfo, resultMeta, versions.UpdateStatus.REQUIRED_UPDATE_NEEDED, resultVersion)
            }
            1 -> {
                val preferences = store.value as SharedPreferences
                var lastNotified: Int? = null
                try {
                    // The default string "null" makes Integer.valueOf throw NumberFormatException,
                    // which is swallowed. A missing or unparsable entry therefore leaves
                    // lastNotified null and counts as an unseen version.
                    val string = preferences.getString("PrinceOfVersions_LastNotifiedUpdate", "null")
                    if (string != null) {
                        lastNotified = Integer.valueOf(string)
                    }
                } catch (e: NumberFormatException) {
                }
                // differs is 0 only when the stored version equals the offered one. Matches then
                // stays 1, so the condition below reduces to: already notified for this version
                // and the type is not ALWAYS.
                val differs: Int
                if (lastNotified != null) {
                    differs = if (lastNotified == resultVersion!!) 0 else 1
                } else {
                    differs = 1
                }
                if (lastNotified != null) {
                    if (lastNotified != resultVersion!!) {
                        matches = 0
                    }
                } else {
                    matches = 0
                }
                // In that case nothing is stored and the call falls through to the no-update
                // result. Example: stored 12, offered 12, type ONCE gives no update; type ALWAYS,
                // or stored 11, gives a new update and stores 12.
                if (differs == 0 && (matches == 0 || !versions.NotificationType.ALWAYS.equals(result.getNotificationType()))) {
                    // fall through to the final return
                } else {
                    preferences.edit().putString("PrinceOfVersions_LastNotifiedUpdate", resultVersion!!.toString()).apply()
                    return versions.UpdateResult(resultInfo, resultMeta, versions.UpdateStatus.NEW_UPDATE_AVAILABLE, resultVersion)
                }
            }
            else -> {
            }
        }
        // Reached for a no-update check and for an available update that was already reported.
        // resultVersion is then the current version or the suppressed one.
        return versions.UpdateResult(resultInfo, resultMeta, versions.UpdateStatus.NO_UPDATE_AVAILABLE, resultVersion)
    }

    /**
     * Builds a set holding the first type of list in erased form. A class type keeps an argument
     * only if its parameter was not visited and the substitutor's substitution returns a value for
     * the argument's type; any other argument, including a missing one, becomes a star projection.
     * A type parameter yields getDefaultType when already visited; otherwise it expands through
     * its upper bounds recursively.
     */
    fun expandTypeParameters(substitutor: TypeSubstitutor, list: List<*>, attributes: erasure.ErasureTypeAttributes): kotlin.collections.builders.SetBuilder<*> {
        val result = kotlin.collections.builders.SetBuilder<Any?>(kotlin.collections.builders.MapBuilder<Any?, Any?>())
        val iterator = list.iterator()
        if (iterator.hasNext()) {
            val type = iterator.next() as types.KotlinType
            val classifier = type.getConstructor().getDeclarationDescriptor()
            if (classifier is descriptors.ClassDescriptor) {
                val visited = attributes.visitedTypeParameters
                val unwrapped = type.unwrap()
                val erased: UnwrappedType
                // A flexible type has its lower and upper bounds erased separately, each against
                // the original type's arguments, and then recombined.
                if (unwrapped is types.FlexibleType) {
                    var lowerBound = unwrapped.lowerBound
                    // A bound with no parameters or no declaration is left unchanged.
                    if (!lowerBound.getConstructor().getParameters().isEmpty() && lowerBound.getConstructor().getDeclarationDescriptor() != null) {
                        val parameters = lowerBound.getConstructor().getParameters()
                        val iterable = parameters as Iterable<*>
                        val arguments = ArrayList<Any?>(collectionutils.Iterables.collectionSizeOrDefault(iterable, 10))
                        for (parameter in iterable as Iterable<descriptors.TypeParameterDescriptor>) {
                            val typeArguments = type.getArguments()
                            var projection = collectionutils.CollectionExtensions.getOrNull(parameter.getIndex(), typeArguments) as TypeProjection?
                            val isVisited = if (visited != null && visited.contains(parameter)) 1 else 0
                            run {
                                if (projection != null && isVisited == 0) {
                                    val substitution = substitutor.getSubstitution()
                                    val projectionType = projection!!.getType()
                                    if (substitution.get(projectionType) != null) {
                                        return@run
                                    }
                                }
                                projection = types.StarProjection(parameter)
                            }
                            arguments.add(projection)
                        }
                        lowerBound = types.TypeUtils.replaceArguments(lowerBound, arguments, null, 2)
                    }
                    var upperBound = unwrapped.upperBound
                    if (!upperBound.getConstructor().getParameters().isEmpty() && upperBound.getConstructor().getDeclarationDescriptor() != null) {
                        val parameters = upperBound.getConstructor().getParameters()
                        val iterable = parameters as Iterable<*>
                        val arguments = ArrayList<Any?>(collectionutils.Iterables.collectionSizeOrDefault(iterable, 10))
                        for (parameter in iterable as Iterable<descriptors.TypeParameterDescriptor>) {
                            val typeArguments = type.getArguments()
                            var projection = collectionutils.CollectionExtensions.getOrNull(parameter.getIndex(), typeArguments) as TypeProjection?
                            val isVisited = if (visited != null && visited.contains(parameter)) 1 else 0
                            run {
                                if (projection != null && isVisited == 0) {
                                    val substitution = substitutor.getSubstitution()
                                    val projectionType = projection!!.getType()
                                    if (substitution.get(projectionType) != null) {
                                        return@run
                                    }
                                }
                                projection = types.StarProjection(parameter)
                            }
                            arguments.add(projection)
                        }
                        upperBound = types.TypeUtils.replaceArguments(upperBound, arguments, null, 2)
                    }
                    erased = types.TypeUtils.createFlexibleType(lowerBound, upperBound)
                } else {
                    if (unwrapped !is types.SimpleType) {
                        throw p1_2(13, false)
                    }
                    val simpleType = unwrapped
                    if (!simpleType.getConstructor().getParameters().isEmpty() && simpleType.getConstructor().getDeclarationDescriptor() != null) {
                        val parameters = simpleType.getConstructor().getParameters()
                        val iterable = parameters as Iterable<*>
                        val arguments = ArrayList<Any?>(collectionutils.Iterables.collectionSizeOrDefault(iterable, 10))
                        for (parameter in iterable as Iterable<descriptors.TypeParameterDescriptor>) {
                            val typeArguments = type.getArguments()
                            var projection = collectionutils.CollectionExtensions.getOrNull(parameter.getIndex(), typeArguments) as TypeProjection?
                            val isVisited = if (visited != null && visited.contains(parameter)) 1 else 0
                            run {
                                if (projection != null && isVisited == 0) {
                                    val substitution = substitutor.getSubstitution()
                                    val projectionType = projection!!.getType()
                                    if (substitution.get(projectionType) != null) {
                                        return@run
                                    }
                                }
                                projection = types.StarProjection(parameter)
                            }
                            arguments.add(projection)
                        }
                        erased = types.TypeUtils.replaceArguments(simpleType, arguments, null, 2)
                    } else {
                        erased = simpleType
                    }
                }
                // The erased type takes back the enhancement of the unwrapped original and is
                // substituted with OUT variance before being added.
                result.add(substitutor.substitute(types.TypeUtils.inheritEnhancement(erased, unwrapped), Variance.OUT_VARIANCE))
            } else if (classifier is descriptors.TypeParameterDescriptor) {
                val visited = attributes.visitedTypeParameters
                // An already visited parameter gives the default type instead of expanding its
                // bounds again.
                if (visited != null && visited.contains(classifier)) {
                    result.add(getDefaultType(attributes))
                } else {
                    val upperBounds = classifier.getUpperBounds()
                    result.addAll(expandTypeParameters(substitutor, upperBounds, attributes))
                }
            }
        }
        result.c.b()
        return if (result.size <= 0) kotlin.collections.builders.SetBuilder.d else result
    }

    /**
     * Reads the parameter annotation extension from the proto; a missing extension gives an empty
     * list. Each annotation is built through readAnnotation, so second must be a kind-12 instance.
     */
    override fun loadValueParameterAnnotations(container: deserialization.ProtoContainer, callableProto: shared.ExtendableMessage, kind: deserialization.AnnotatedCallableKind, parameterIndex: Int, proto: ValueParameterProto): List<*> {
        val list = proto.getExtension((first as protocol.SerializerExtensionProtocol).parameterAnnotation) as List<*>?
        val iterable = list ?: collectionutils.EmptyList.INSTANCE
        val annotations = ArrayList<Any?>(collectionutils.Iterables.collectionSizeOrDefault(iterable, 10))
        for (annotation in iterable as Iterable<messages.AnnotationProto>) {
            annotations.add(readAnnotation(annotation, container.nameResolver as metadata.NameResolver))
        }
        return annotations
    }

    /**
     * The list is built from the empty list, so the result is always empty. First is still cast to
     * the protocol type.
     */
    override fun loadPropertyBackingFieldAnnotations(container: deserialization.ProtoContainer, proto: messages.PropertyProto): List<*> {
        first as protocol.SerializerExtensionProtocol
        val empty = collectionutils.EmptyList.INSTANCE as Iterable<messages.AnnotationProto>
        val annotations = ArrayList<Any?>(collectionutils.Iterables.collectionSizeOrDefault(empty, 10))
        for (annotation in empty) {
            annotations.add(readAnnotation(annotation, container.nameResolver as metadata.NameResolver))
        }
        return annotations
    }

    /**
     * Class annotations come from the class proto's extension and are resolved with the
     * container's name resolver.
     */
    override fun loadClassAnnotations(container: deserialization.ClassContainer): ArrayList<*> {
        val classAnnotation = (first as protocol.SerializerExtensionProtocol).classAnnotation
        val list = container.classProto.getExtension(classAnnotation) as List<*>?
        val iterable = list ?: collectionutils.EmptyList.INSTANCE
        val annotations = ArrayList<Any?>(collectionutils.Iterables.collectionSizeOrDefault(iterable, 10))
        for (annotation in iterable as Iterable<messages.AnnotationProto>) {
            annotations.add(readAnnotation(annotation, container.nameResolver as metadata.NameResolver))
        }
        return annotations
    }

    /**
     * Kind 10 polls until the queue returns null or reports empty. Every other kind drops both
     * slot references.
     */
    override fun clear() {
        when (kind) {
            10 -> {
                while (poll() != null && !isEmpty()) {
                }
                return
            }
            else -> {
                first = null
                second = null
                return
            }
        }
    }

    /**
     * Reads the whole response body as a string and decodes it with the StringFormat held in
     * second, using the deserializer in first.
     */
    override fun convert(value: ResponseBody): Any? {
        val holder = second as holders.ValueHolder
        val deserializer = first as serialization.Deserializer?
        val body = value.string()
        return (holder.value as format.StringFormat).decodeFromString(deserializer, body)
    }

    /**
     * Enum entry annotations come from the entry proto's extension, and a missing extension gives
     * an empty list.
     */
    override fun loadEnumEntryAnnotations(container: deserialization.ClassContainer, proto: messages.EnumEntryProto): List<*> {
        val list = proto.getExtension((first as protocol.SerializerExtensionProtocol).enumEntryAnnotation) as List<*>?
        val iterable = list ?: collectionutils.EmptyList.INSTANCE
        val annotations = ArrayList<Any?>(collectionutils.Iterables.collectionSizeOrDefault(iterable, 10))
        for (annotation in iterable as Iterable<messages.AnnotationProto>) {
            annotations.add(readAnnotation(annotation, container.nameResolver as metadata.NameResolver))
        }
        return annotations
    }

    /**
     * Annotation default values are not loaded; this returns null for every property.
     */
    override fun loadAnnotationDefaultValue(container: deserialization.ProtoContainer, proto: messages.PropertyProto, expectedType: types.KotlinType): Any? {
        return null
    }

    /**
     * Decodes a property's compile-time constant by delegating to the kind-12 instance in second.
     * If no ArgumentValue comes back, the result is null.
     */
    override fun loadPropertyConstant(container: deserialization.ProtoContainer, proto: messages.PropertyProto, expectedType: types.KotlinType): Any? {
        val constant = org.eclipse.paho.client.mqttv3.p_2.u(proto, (first as protocol.SerializerExtensionProtocol).compileTimeValue) as messages.ArgumentValue?
        return if (constant == null) null else (second as CoroutineScopeProvider).decodeArgument(expectedType, constant, container.nameResolver as metadata.NameResolver)
    }

    override fun loadPropertyDelegateFieldAnnotations(container: deserialization.ProtoContainer, proto: messages.PropertyProto): List<*> {
        first as protocol.SerializerExtensionProtocol
        val empty = collectionutils.EmptyList.INSTANCE as Iterable<messages.AnnotationProto>
        val annotations = ArrayList<Any?>(collectionutils.Iterables.collectionSizeOrDefault(empty, 10))
        for (annotation in empty) {
            annotations.add(readAnnotation(annotation, container.nameResolver as metadata.NameResolver))
        }
        return annotations
    }

    /**
     * Returns the next segment start after offset, or -1. Kind 13 asks the paint in second for a
     * cursor with option 0 and accepts it only if asking again from that cursor also succeeds.
     * Other kinds step through the boundaries of the iterator in second and skip those that begin
     * with whitespace; in "ab cd" from 0, boundary 2 is a space, so 3 is returned.
     */
    override fun nextStart(offset: Int): Int {
        when (kind) {
            13 -> {
                val text = first as CharSequence
                val length = text.length
                val textRunCursor = (second as graphics.TextRunPaint).getTextRunCursor(text, 0, length, false, offset, 0)
                var result = -1
                if (textRunCursor != -1) {
                    val fullLength = text.length
                    result = if ((second as graphics.TextRunPaint).getTextRunCursor(text, 0, fullLength, false, textRunCursor, 0) == -1) -1 else textRunCursor
                }
                return result
            }
            else -> {
                var pos = offset
                while (true) {
                    val wordIterator = second as shared.WordIterator
                    wordIterator.checkOffset(pos)
                    pos = (wordIterator.iterator as BreakIterator).following(pos)
                    if (pos == -1) {
                        break
                    }
                    val text = first as CharSequence
                    // A boundary at the end of the text cannot start a segment, so the search
                    // stops.
                    if (pos == text.length) {
                        break
                    }
                    if (!Character.isWhitespace(text[pos])) {
                        return pos
                    }
                }
                return -1
            }
        }
    }

    /**
     * Returns the previous segment end before offset, or -1. Kind 13 mirrors nextStart with option
     * 2. Other kinds move back until the character before the boundary is not whitespace; in "ab
     * cd" from 5, boundary 3 follows a space, so 2 is returned. Boundary 0 has no character before
     * it and gives -1.
     */
    override fun previousEnd(offset: Int): Int {
        when (kind) {
            13 -> {
                val text = first as CharSequence
                val length = text.length
                val textRunCursor = (second as graphics.TextRunPaint).getTextRunCursor(text, 0, length, false, offset, 2)
                var result = -1
                if (textRunCursor != -1) {
                    val fullLength = text.length
                    result = if ((second as graphics.TextRunPaint).getTextRunCursor(text, 0, fullLength, false, textRunCursor, 2) == -1) -1 else textRunCursor
                }
                return result
            }
            else -> {
                var pos = offset
                do {
                    val wordIterator = second as shared.WordIterator
                    wordIterator.checkOffset(pos)
                    pos = (wordIterator.iterator as BreakIterator).preceding(pos)
                    if (pos == -1 || pos == 0) {
                        return -1
                    }
                } while (Character.isWhitespace((first as CharSequence)[pos - 1]))
                return pos
            }
        }
    }

    /**
     * The queue is empty exactly when the consumer end has caught up with the producer end.
     */
    override fun isEmpty(): Boolean {
        return ((second as AtomicReference<*>).get() as nodes.LinkedQueueNode?) === ((first as AtomicReference<*>).get() as nodes.LinkedQueueNode?)
    }

    /**
     * Picks the annotation extension by proto type: constructor, function or property. For a
     * property, kind picks the property, getter or setter annotations. Any other proto or kind
     * throws.
     */
    override fun loadCallableAnnotations(container: deserialization.ProtoContainer, proto: shared.ExtendableMessage, kind: deserialization.AnnotatedCallableKind): List<*> {
        val isConstructor = proto is messages.ConstructorProto
        val extensionProtocol: extensions.ExtensionProtocol = first as protocol.SerializerExtensionProtocol
        val list: List<*>?
        if (isConstructor) {
            list = (proto as messages.ConstructorProto).getExtension(extensionProtocol.constructorAnnotation) as List<*>?
        } else if (proto is messages.FunctionProto) {
            list = proto.getExtension(extensionProtocol.functionAnnotation) as List<*>?
        } else {
            if (proto !is messages.PropertyProto) {
                throw IllegalStateException(("Unknown message: " + proto).toString())
            }
            list = when (kind) {
                deserialization.AnnotatedCallableKind.PROPERTY -> proto.getExtension(extensionProtocol.propertyAnnotation) as List<*>?
                deserialization.AnnotatedCallableKind.PROPERTY_GETTER -> proto.getExtension(extensionProtocol.propertyGetterAnnotation) as List<*>?
                deserialization.AnnotatedCallableKind.PROPERTY_SETTER -> proto.getExtension(extensionProtocol.propertySetterAnnotation) as List<*>?
                else -> throw IllegalStateException("Unsupported callable kind with property proto")
            }
        }
        val iterable = list ?: collectionutils.EmptyList.INSTANCE
        val annotations = ArrayList<Any?>(collectionutils.Iterables.collectionSizeOrDefault(iterable, 10))
        for (annotation in iterable as Iterable<messages.AnnotationProto>) {
            annotations.add(readAnnotation(annotation, container.nameResolver as metadata.NameResolver))
        }
        return annotations
    }

    /**
     * Checks the proto and kind the same way as loadCallableAnnotations, then builds from the
     * empty list, so a valid call always returns an empty list.
     */
    override fun loadExtensionReceiverParameterAnnotations(container: deserialization.ProtoContainer, proto: shared.ExtendableMessage, kind: deserialization.AnnotatedCallableKind): List<*> {
        val isFunction = proto is messages.FunctionProto
        first as protocol.SerializerExtensionProtocol
        if (!isFunction) {
            if (proto !is messages.PropertyProto) {
                throw IllegalStateException(("Unknown message: " + proto).toString())
            }
            when (kind) {
                deserialization.AnnotatedCallableKind.PROPERTY, deserialization.AnnotatedCallableKind.PROPERTY_GETTER, deserialization.AnnotatedCallableKind.PROPERTY_SETTER -> {
                }
                else -> throw IllegalStateException(
                    ("Unsupported callable kind with property proto for receiver annotations: " + kind).toString()
                )
            }
        }
        val empty = collectionutils.EmptyList.INSTANCE as Iterable<messages.AnnotationProto>
        val annotations = ArrayList<Any?>(collectionutils.Iterables.collectionSizeOrDefault(empty, 10))
        for (annotation in empty) {
            annotations.add(readAnnotation(annotation, container.nameResolver as metadata.NameResolver))
        }
        return annotations
    }

    /**
     * Returns the previous segment start before offset, or -1. Kind 13 returns the option-2 cursor
     * without a second check. Other kinds move back until the character at the boundary is not
     * whitespace; in "ab cd" from 5, boundary 3 holds c and is returned.
     */
    override fun previousStart(offset: Int): Int {
        when (kind) {
            13 -> {
                val text = first as CharSequence
                val length = text.length
                return (second as graphics.TextRunPaint).getTextRunCursor(text, 0, length, false, offset, 2)
            }
            else -> {
                var pos = offset
                do {
                    val wordIterator = second as shared.WordIterator
                    wordIterator.checkOffset(pos)
                    pos = (wordIterator.iterator as BreakIterator).preceding(pos)
                    if (pos == -1) {
                        return -1
                    }
                } while (Character.isWhitespace((first as CharSequence)[pos]))
                return pos
            }
        }
    }

    /**
     * Returns the next segment end after offset, or -1. Kind 13 returns the option-0 cursor
     * without a second check. Other kinds move forward until the character before the boundary is
     * not whitespace; in "ab cd" from 0, boundary 2 follows b and is returned.
     */
    override fun nextEnd(offset: Int): Int {
        when (kind) {
            13 -> {
                val text = first as CharSequence
                val length = text.length
                return (second as graphics.TextRunPaint).getTextRunCursor(text, 0, length, false, offset, 0)
            }
            else -> {
                var pos = offset
                do {
                    val wordIterator = second as shared.WordIterator
                    wordIterator.checkOffset(pos)
                    pos = (wordIterator.iterator as BreakIterator).following(pos)
                    if (pos == -1) {
                        return -1
                    }
                } while (Character.isWhitespace((first as CharSequence)[pos - 1]))
                return pos
            }
        }
    }

    /**
     * Uses the nameResolver passed in rather than a container's resolver.
     */
    override fun loadTypeParameterAnnotations(proto: TypeParameterProto, nameResolver: metadata.NameResolver): ArrayList<*> {
        val list = proto.getExtension((first as protocol.SerializerExtensionProtocol).typeParameterAnnotation) as List<*>?
        val iterable = list ?: collectionutils.EmptyList.INSTANCE
        val annotations = ArrayList<Any?>(collectionutils.Iterables.collectionSizeOrDefault(iterable, 10))
        for (annotation in iterable as Iterable<messages.AnnotationProto>) {
            annotations.add(readAnnotation(annotation, nameResolver))
        }
        return annotations
    }

    /**
     * Type annotations come from the type proto's extension and are resolved with the given
     * nameResolver.
     */
    override fun loadTypeAnnotations(proto: TypeProto, nameResolver: metadata.NameResolver): ArrayList<*> {
        val list = proto.getExtension((first as protocol.SerializerExtensionProtocol).typeAnnotation) as List<*>?
        val iterable = list ?: collectionutils.EmptyList.INSTANCE
        val annotations = ArrayList<Any?>(collectionutils.Iterables.collectionSizeOrDefault(iterable, 10))
        for (annotation in iterable as Iterable<messages.AnnotationProto>) {
            annotations.add(readAnnotation(annotation, nameResolver))
        }
        return annotations
    }

    override fun offer(value: Any?): Boolean {
        // Null is rejected because poll uses null to mean the queue is empty.
        if (value == null) {
            throw NullPointerException("Null is not a valid element")
        }
        // The new node becomes the producer end first and is linked from the old producer node
        // afterwards. A consumer can briefly see the moved producer end with no link yet, and poll
        // waits that gap out.
        val node = nodes.LinkedQueueNode()
        node.value = value
        ((first as AtomicReference<Any?>).getAndSet(node) as nodes.LinkedQueueNode).lazySet(node)
        return true
    }

    /**
     * Error path. Kind 0 forwards the error, kind 1 tries to recover, and other kinds post it to
     * the executor.
     */
    override fun onError(error: Throwable) {
        when (kind) {
            0 -> {
                (first as io.reactivex.rxjava3.core.a0_2).onError(error)
                return
            }
            1 -> {
                // The value to emit comes from the resume function when one is set; otherwise it
                // is the fallback value of the source in second.
                val source = second as ErrorReturnSingle
                val resumeFunction = source.resumeFunction as functions.Mapper?
                val downstream = first as io.reactivex.rxjava3.core.a0_2
                val value: Any?
                if (resumeFunction != null) {
                    try {
                        value = resumeFunction.apply(error)
                    } catch (ex: Throwable) {
                        // If the resume function itself throws, both errors go downstream together
                        // in a CompositeException.
                        rx.ExceptionHelper.throwIfFatal(ex)
                        downstream.onError(helpers.CompositeException(error, ex))
                        return
                    }
                } else {
                    value = source.fallbackValue
                }
                // A null recovery value is reported as a NullPointerException whose cause is the
                // original error, and is never passed to onSuccess.
                if (value == null) {
                    val npe: Throwable = NullPointerException("Value supplied was null")
                    npe.initCause(error)
                    downstream.onError(npe)
                } else {
                    downstream.onSuccess(value)
                }
                return
            }
            else -> {
                // As on the update success path, the error is wrapped in a CallbackRunnable and
                // run on the executor in second.
                val task = futures.CallbackRunnable(this, 10, error, false)
                (second as executors.TaskExecutor).execute(task)
                return
            }
        }
    }

    /**
     * Future-failure callback. Kind 3 only logs: a cancellation for target 2 at debug level,
     * anything else as a warning with the target's name. Kind 20 passes the error to first, and
     * any other kind throws.
     */
    override fun onFailure(error: Throwable) {
        when (kind) {
            3 -> {
                val target = (first as processing.OutputConfig).target
                if (target == 2 && error is CancellationException) {
                    logging.Logger.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    logging.Logger.warn(
                        "DualSurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + formatting.TargetNames.nameOf(target),
                        error
                    )
                }
                return
            }
            20 -> {
                (first as androidx.concurrent.futures.k_2).b(error)
                return
            }
            else -> throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", error)
        }
    }

    /**
     * Every kind passes the disposable to the downstream object in first.
     */
    override fun onSubscribe(disposable: disposables.Disposable) {
        when (kind) {
            0 -> {
                (first as io.reactivex.rxjava3.core.a0_2).onSubscribe(disposable)
                return
            }
            else -> {
                (first as io.reactivex.rxjava3.core.a0_2).onSubscribe(disposable)
                return
            }
        }
    }

    /**
     * Single-consumer poll. It takes the value from the node after the consumer end, clears it
     * from that node, and moves the consumer end forward so that node becomes the new empty head.
     */
    override fun poll(): Any? {
        val consumerNode = second as AtomicReference<Any?>
        val current = consumerNode.get() as nodes.LinkedQueueNode
        val next = current.get() as nodes.LinkedQueueNode?
        if (next != null) {
            val value = next.value
            next.value = null
            consumerNode.lazySet(next)
            return value
        }
        // No link yet, but the producer end has moved, means an offer is midway. The loop spins
        // until its link appears instead of reporting empty.
        if (current !== ((first as AtomicReference<*>).get() as nodes.LinkedQueueNode?)) {
            var nextNode: nodes.LinkedQueueNode?
            do {
                nextNode = current.get() as nodes.LinkedQueueNode?
            } while (nextNode == null)
            val value = nextNode.value
            nextNode.value = null
            consumerNode.lazySet(nextNode)
            return value
        }
        // Both ends are the same node, so the queue is empty.
        return null
    }

    /**
     * Builds an annotation descriptor from its proto. The class is looked up in the module in
     * first, with NotFoundClasses in second. Arguments are decoded only when the proto has some
     * and the class is not an error class, is an annotation class and has exactly one constructor.
     * Otherwise the descriptor has no arguments.
     */
    fun deserializeAnnotation(proto: messages.AnnotationProto, nameResolver: metadata.NameResolver): annotations.AnnotationDescriptorImpl {
        val classId = util.NameResolverUtil.getElementClassId(nameResolver, proto.id)
        val annotationClass = descriptors.ModuleLookup.findClass(first as reflection.ModuleDescriptor, classId, second as descriptors.NotFoundClasses)
        var arguments: Map<*, *> = collectionutils.EmptyMap.INSTANCE
        if (proto.arguments.size != 0 && !errors.ErrorUtils.isError(annotationClass)) {
            val marker = resolve.DescriptorUtils.MARKER
            if (resolve.DescriptorUtils.isKind(annotationClass, descriptors.ClassKind.ANNOTATION_CLASS)) {
                val constructors = annotationClass.getConstructors()
                val constructor = collectionutils.CollectionExtensions.singleOrNull(constructors as Iterable<*>) as impl.ConstructorDescriptorImpl?
                if (constructor != null) {
                    val list = (constructor as impl.FunctionDescriptorImpl).getValueParameters()
                    val iterable = list as Iterable<*>
                    val capacity = collectionutils.MapHelpers.mapCapacity(collectionutils.Iterables.collectionSizeOrDefault(iterable, 10))
                    val initialCapacity = if (capacity < 16) 16 else capacity
                    // Parameters are keyed by name in a map with at least 16 slots, so each
                    // argument can find its parameter by name.
                    val parametersByName = LinkedHashMap<Any?, Any?>(initialCapacity)
                    for (parameter in iterable) {
                        parametersByName.put((parameter as impl.ValueParameterDescriptorImpl).getName(), parameter)
                    }
                    val argumentList = proto.arguments
                    val argumentIterable = argumentList as Iterable<messages.AnnotationArgument>
                    val entries = ArrayList<Any?>()
                    for (argument in argumentIterable) {
                        // An argument whose name matches no parameter is dropped.
                        val parameter = parametersByName.get(util.NameResolverUtil.getElementNameAsName(nameResolver, argument.nameId)) as impl.ValueParameterDescriptorImpl?
                        var entry: Any? = null
                        if (parameter != null) {
                            val name = util.NameResolverUtil.getElementNameAsName(nameResolver, argument.nameId)
                            val type = (parameter as VariableDescriptorImpl).getType()
                            val argumentValue = argument.value
                            val constant = decodeArgument(type, argumentValue, nameResolver)
                            // A decoded value of the wrong type is kept as an ErrorValue naming
                            // both types, so one bad argument does not stop the rest of the
                            // annotation from loading.
                            if (valueMatchesType(constant, type, argumentValue)) {
                                entry = constant
                            }
                            if (entry == null) {
                                val message = "Unexpected argument value: actual type " + argumentValue.type + " != expected type " + type
                                entry = constants.ErrorValue(message)
                            }
                            entry = base.ValuePair(name, entry)
                        }
                        if (entry != null) {
                            entries.add(entry)
                        }
                    }
                    // The collected name and value pairs become the argument map.
                    arguments = collectionutils.MapHelpers.toMap(entries)
                }
            }
        }
        val defaultType = annotationClass.getDefaultType()
        val source: descriptors.EmptySourceElement = descriptors.SourceElement.NO_SOURCE
        return annotations.AnnotationDescriptorImpl(defaultType, arguments, source)
    }

    /**
     * Checks a decoded constant against the expected type. A plain value must have exactly the
     * expected type in the module in first. An array must be an ArrayValue with the same length as
     * the proto, otherwise IllegalStateException, and each element is checked against the array's
     * element type; an empty array matches. A class literal matches when the expected classifier
     * is not a class or is built from KClass.
     */
    fun valueMatchesType(constant: constants.ConstantValue, expectedType: types.KotlinType, value: messages.ArgumentValue): Boolean {
        val valueType = value.type
        val matches = true
        if (valueType != messages.ValueType.CLASS) {
            val module = first as reflection.ModuleDescriptor
            if (valueType != messages.ValueType.ARRAY) {
                return constant.getType(module) == expectedType
            }
            if (constant is constants.ArrayValue) {
                val arrayValue = constant
                if ((arrayValue.value as List<*>).size == value.arrayElements.size) {
                    val elementType = module.getBuiltIns().getArrayElementType(expectedType)
                    val elements = arrayValue.value as Collection<*>
                    val range: rangeutils.Progression = rangeutils.IntProgression(0, elements.size - 1, 1)
                    if (range is Collection<*> && range.isEmpty()) {
                        return matches
                    }
                    val iterator = range.iterator()
                    var element: constants.ConstantValue
                    var elementValue: messages.ArgumentValue
                    do {
                        if (!(iterator as rangeutils.IntProgressionIterator).hasMore) {
                            return matches
                        }
                        val index = (iterator as collectionutils.IntIterator).nextInt()
                        element = (arrayValue.value as List<constants.ConstantValue>).get(index)
                        elementValue = value.arrayElements.get(index) as messages.ArgumentValue
                    } while (valueMatchesType(element, elementType, elementValue))
                    // The first mismatching element makes the whole array fail.
                    return false
                }
            }
            val message = "Deserialized ArrayValue should have the same number of elements as the original array value: " + constant
            throw IllegalStateException(message.toString())
        }
        val classifier = expectedType.getConstructor().getDeclarationDescriptor()
        val classDescriptor: descriptors.ClassDescriptor? = if (classifier is descriptors.ClassDescriptor) classifier else null
        if (classDescriptor == null) {
            return matches
        }
        val builtInsName = builtins.KotlinBuiltIns.BUILT_INS_NAME
        if (builtins.KotlinBuiltIns.isConstructedFrom(classDescriptor, builtins.StandardNames.KCLASS)) {
            return matches
        }
        return false
    }

    /**
     * Appends a node at the tail and then wakes every thread waiting on this object's monitor. A
     * head with no tail throws, because takeHead always clears both together.
     */
    @Synchronized
    fun appendNode(node: linked.Node?) {
        val tail = second as linked.Node?
        if (tail != null) {
            tail.next = node
            second = node
        } else {
            if (first as linked.Node? != null) {
                throw IllegalStateException("Head present, but no tail")
            }
            second = node
            first = node
        }
        (this as java.lang.Object).notifyAll()
    }

    /**
     * Uses the attributes' default type with its arguments replaced by star projections. When
     * there is none, or the replacement returns null, the lazy error type in first is used.
     */
    fun getDefaultType(attributes: erasure.ErasureTypeAttributes): UnwrappedType {
        val defaultType = attributes.defaultType
        var type: UnwrappedType?
        if (defaultType != null) {
            type = helpers.TypeHelpers.replaceArgumentsWithStarProjections(defaultType)
            if (type != null) {
                return type
            }
        }
        type = (first as base.LazyValue).getValue() as errors.ErrorType
        return type
    }

    /**
     * Looks up the erasure for a parameter and its attributes through the function in second, so
     * it needs a kind-25 instance.
     */
    fun eraseTypeParameter(typeParameter: descriptors.TypeParameterDescriptor, typeAttr: erasure.ErasureTypeAttributes): types.KotlinType {
        val key = TypeParameterErasureKey(typeParameter, typeAttr)
        return (second as storage.MemoizedFunction).invoke(key) as types.KotlinType
    }

    /**
     * Returns a stable id per name, handing out 0, 1, 2 in first-seen order; for example a, b, a
     * gives 0, 1, 0. Known names are found without locking, and the synchronized re-check stops
     * two threads from giving the same new name different ids. It needs the kind-24 map and
     * counter.
     */
    fun getOrAssignId(name: String): Int {
        val ids = first as ConcurrentHashMap<String, Int>
        val existing = ids.get(name)
        val id: Int
        if (existing != null) {
            id = existing
        } else {
            synchronized(ids) {
                val current = ids.get(name)
                if (current != null) {
                    id = current
                } else {
                    id = (second as AtomicInteger).getAndIncrement()
                    ids.putIfAbsent(name, id)
                }
            }
        }
        return id
    }

    suspend fun fetchInBackground(): Any? {
        // Runs the loading block on the IO dispatcher and suspends until it returns.
        return withContext(Dispatchers.IO, loading.IoBlock(null, this))
    }

    suspend fun fetchInBackgroundWith(key: Any?): Any? {
        // The key must be a String; otherwise the cast throws before any work is dispatched.
        val keyString = key as String
        return withContext(Dispatchers.IO, loading.IoKeyBlock(null, this, keyString))
    }

    fun readAnnotation(proto: messages.AnnotationProto, nameResolver: metadata.NameResolver): annotations.AnnotationDescriptorImpl {
        // Annotation loading goes through the nested kind-12 instance in second, which holds the
        // module and NotFoundClasses.
        return (second as CoroutineScopeProvider).deserializeAnnotation(proto, nameResolver)
    }
}
