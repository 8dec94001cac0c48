/*
 * Gathers many unrelated roles in one class, chosen by the kind tag that each constructor sets.
 * Each constructor puts the objects its role needs into first and second, and that role's methods
 * cast them back, so calling a method meant for another kind throws ClassCastException or reads
 * the wrong object. The roles are a lazily fetched input method manager (kind 0), a camera
 * use-case map (4), a listener registry (3), depth-sorted UI node sets (20, 21), a protobuf
 * extension writer (12), an extractor loader (29) and a type-system context that forwards almost
 * every override to TypeSystemOperations. The only shared state is the two slots, and some roles
 * lock on second.
 */
package app.compose.input

import android.content.Context
import android.util.SparseIntArray
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.impl.d2_2
import androidx.camera.core.impl.e2_2
import androidx.camera.core.impl.f1_2
import androidx.camera.core.impl.g1_2
import androidx.camera.core.impl.m1_2
import androidx.camera.core.impl.n1_2
import androidx.camera.core.impl.n2_2
import androidx.camera.core.impl.p2_2
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.datastore.preferences.protobuf.o1_2
import androidx.datastore.preferences.protobuf.p1_2
import androidx.lifecycle.l0_2
import background.IoRequestBlock
import calls.CapturedType
import calls.CapturedTypeConstructor
import camera.CameraUnavailableException
import camera.InitializationException
import camera.RequestCancelledException
import camera.SurfaceResult
import checker.NewCapturedTypeConstructor
import checker.SupertypesPolicy
import checker.TypeEqualityAxioms
import checker.TypeIntersector
import checker.TypeSystemContext
import checker.TypeSystemOperations
import checks.StateChecks
import collection.GrowableArray
import com.taltevio.jde.samba.data.remote.config.ConfigDispatcher
import com.philips.cl.daconnect.ClientCloseAction
import com.philips.cl.daconnect.DaIotConnect
import com.philips.cl.daconnect.core.http.interceptors.ChuckerInterceptor
import com.philips.cl.daconnect.core.http.interceptors.DefaultRequestInterceptor
import com.philips.cl.daconnect.extensions.complete
import com.philips.cl.daconnect.extensions.resetCall
import com.philips.cl.daconnect.extensions.subscribeIo
import com.philips.cl.daconnect.uikit.localization.UiKitTranslations
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import com.philips.cl.daconnect.uikit.ui.shared.string_provider.StringProvider
import core.CameraFactory
import core.TypefaceCallback
import descriptors.TypeParameterDescriptor
import errors.ErrorTypeKind
import errors.ErrorUtils
import executors.MainExecutors
import extractor.Extractor
import fonts.FailureRunnable
import fonts.TypefaceResult
import futures.FutureCallback
import futures.TaskRunnable
import handlers.HandlerExecutor
import http.HttpClient
import http.HttpUrl
import http.RequestBuilder
import httplogging.LogLevel
import httplogging.LoggingInterceptor
import httputil.Timeouts
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Constructor
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.toJavaDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import layout.LayoutValue
import logging.Logger
import mappers.GsonMapper
import mappers.UnwrapMapper
import mapping.Mapper
import media.FormatBuilder
import modifier.ChainNode
import node.DelegatingModifierNode
import node.LayoutPhase
import node.NodeChains
import node.NodeDepthComparator
import node.NodeTreeSet
import node.PositionListenerNode
import node.UiNode
import observers.StateObserver
import proto.CodedOutput
import proto.ExtendableMessage
import proto.ExtensionDescriptor
import proto.FieldSet
import proto.FieldType
import proto.MessageLite
import raw.RawType
import requests.IoRequest
import results.ResultMapper
import runtime.SnapshotStates
import runtime.StatePolicies
import sessionmanager.SessionManager
import sessions.SessionSource
import tracks.TrackSource
import tracks.TrackTarget
import typemarkers.ArgumentList
import typemarkers.CaptureStatus
import typemarkers.CapturedTypeMarker
import typemarkers.KotlinTypeMarker
import typemarkers.SimpleTypeMarker
import typemarkers.TypeArgumentListMarker
import typemarkers.TypeConstructorMarker
import typemarkers.TypeVariance
import types.DefinitelyNotNullType
import types.DynamicType
import types.FlexibleType
import types.SimpleType
import types.TypeConstructor
import types.TypeProjection
import types.TypeUtils
import types.UnwrappedType
import uikit.TranslationKey
import app.core.Consumer
import util.Preconditions

/**
 * Holds two values whose meaning depends on [kind]; each kind uses only
 * the members that belong to it.
 */
class StateHolder : n1_2, androidx.compose.runtime.saveable.t_2, androidx.media3.datasource.g_2, FutureCallback,
    StringProvider, Mapper, TypeSystemContext {
    /**
     * Fixed at construction, and it decides which role's methods may be called. The constructors
     * use 0, 3, 4, 5, 7, 8, 11, 12, 16, 18, 20, 21, 22, 24, 25, 26 and 27 explicitly, and 29 plus
     * any value passed to the general constructors.
     */
    @JvmField
    val kind: Int
    /**
     * First per-role slot; its type is set by the constructor, so every reader casts it to what
     * that kind stored.
     */
    @JvmField
    var first: Any? = null
    /**
     * Second per-role slot. For kind 8 it stays null until unmodifiableMap fills it, and for kind
     * 12 it is the extension entry waiting to be written.
     */
    @JvmField
    var second: Any? = null

    /**
     * Kind 0 keeps the view and defers the system-service lookup until getInputMethodManager first
     * reads the lazy value.
     */
    constructor(view: View) {
        kind = 0
        first = view
        // LazyThreadSafetyMode.NONE does no locking, so the first read of the lazy value must not
        // race with another thread.
        second = lazy(LazyThreadSafetyMode.NONE) {
            (first as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    /**
     * Kind 5 keeps the given state in second and a wrapper built from it in first.
     */
    constructor(state: androidx.compose.material3.internal.u_2) {
        kind = 5
        second = state
        first = androidx.compose.material3.internal.s_2(state)
    }

    /**
     * Kind 4 is the camera use-case role: first is the camera tag printed by buildUseCaseState,
     * and second maps use-case ids to entries, in insertion order.
     */
    constructor(tag: String) {
        kind = 4
        second = LinkedHashMap<String, n2_2>()
        first = tag
    }

    /**
     * Kind 12 peeks one entry ahead: first is the iterator over the message's extension fields and
     * second is the next entry not yet written. When there are no extensions, second stays null
     * and writeUntil writes nothing.
     */
    constructor(message: ExtendableMessage) {
        kind = 12
        val extensions = message.extensions
        val iterator: Iterator<*> = (extensions.fields.entries as o1_2).iterator()
        first = iterator
        if (iterator.hasNext()) {
            second = iterator.next() as Map.Entry<*, *>
        }
    }

    /**
     * Builds the container for each kind that needs only empty collections. Any type not listed
     * falls to the else branch, which is the layout that addCameras and copyValues expect.
     */
    constructor(type: Int) {
        kind = type
        when (type) {
            3 -> {
                // Kind 3: second is the listener-to-wrapper map used, and locked, by Y and h.
                first = l0_2()
                second = HashMap<Any?, Any?>()
            }
            8 -> {
                // Kind 8 leaves second null so that unmodifiableMap builds its snapshot on first
                // read.
                first = HashMap<Any?, Any?>()
            }
            11 -> {
                // Kind 11 keeps two sparse int arrays, and clearAll empties only the first.
                first = SparseIntArray()

                second = SparseIntArray()
            }
            20 -> {
                second = lazy(LazyThreadSafetyMode.NONE) { LinkedHashMap<UiNode, Int>() }
                val comparator = NodeDepthComparator(1)
                // Kind 20 keeps UI nodes in a NodeTreeSet ordered by the given comparator, and
                // addNode, removeNode and toString read it.
                first = NodeTreeSet(comparator)
            }
            21 -> {
                // Kind 21 pairs two kind-20 sets. updateNode, containsNode and isPendingBitmapLoad
                // use first as the backwards-compatible set and second as the general set.
                first = StateHolder(20)
                second = StateHolder(20)
            }
            24 -> {
                // Growable array with room for 16 entries before it first grows.
                first = GrowableArray(arrayOfNulls<UiNode>(16))
            }
            27 -> {
                first = GrowableArray(arrayOfNulls<Reference<*>>(16))
                // Kind 27 pairs a growable array of references with a ReferenceQueue.
                second = ReferenceQueue<Any?>()
            }
            else -> {
                // A bare object used only as a lock: addCameras and copyValues synchronize on it
                // while they touch the map in first.
                second = Any()
                first = LinkedHashMap<Any?, Any?>()
                HashSet<Any?>()
            }
        }
    }

    /**
     * Kind 7 keeps the application context, not the given one, so the holder does not keep a
     * shorter-lived context alive.
     */
    constructor(context: Context) {
        kind = 7
        val factory = androidx.media3.datasource.l_2(0)
        first = context.applicationContext
        second = factory
    }

    /**
     * Kind 18 backs isSubtype: first is an optional map from type constructors to refined
     * constructors, and second holds the equality axioms.
     */
    constructor(axioms: HashMap<*, *>?, equalityAxioms: TypeEqualityAxioms) {
        kind = 18
        first = axioms
        second = equalityAxioms
    }

    /**
     * Kind 29: the AtomicBoolean in second starts false and is set once the extractor class proves
     * missing. After that, newExtractor stops trying.
     */
    constructor(config: ConfigDispatcher) {
        kind = 29
        first = config
        second = AtomicBoolean(false)
    }

    /**
     * Kind 25 keeps the track source and target.
     */
    constructor(source: TrackSource, target: TrackTarget) {
        kind = 25
        first = source
        second = target
        val formatBuilder = FormatBuilder()
        androidx.media3.common.b_2(formatBuilder)
    }

    /**
     * Kind 22 wraps the initial layout value in snapshot state with the default policy, so
     * getState reads it and snapshot readers see changes.
     */
    constructor(node: UiNode, initialValue: LayoutValue) {
        kind = 22
        first = node
        second = SnapshotStates.mutableStateOf(initialValue, StatePolicies.DEFAULT)
    }

    /**
     * Kind 16 backs getString with the activity and the default translations.
     */
    constructor(activity: DaConnectActivity, defaultUiKitTranslations: UiKitTranslations) {
        kind = 16
        first = activity
        second = defaultUiKitTranslations
    }

    /**
     * Takes any kind with both slots supplied by the caller. The kinds whose layout no other
     * constructor sets up, such as 13 or 14, must be built this way.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        first = null
        second = null
    }

    /**
     * Kind 26 keeps the session source and the session manager.
     */
    constructor(sessionSource: SessionSource, sessionManager: SessionManager) {
        kind = 26
        first = sessionSource
        second = sessionManager
    }

    companion object {
        @JvmStatic
        fun countRows(size: Int, columns: Int): Int {
            // Trace for size 7 and columns 3: the count reaches 3 after items 3 and 6, giving rows
            // 2, and the seventh item leaves currentColumns at 1.
            var rows = 0
            var currentColumns = 0
            for (i in 0..<size) {
                currentColumns++
                if (currentColumns == columns) {
                    rows++
                    currentColumns = 0
                } else if (currentColumns > columns) {
                    rows++
                    currentColumns = 1
                }
            }
            // With columns at least 1, currentColumns ends below columns, so this adds one only
            // when columns is zero or negative. For example, size 3 and columns 0 returns 4.
            return if (currentColumns + 1 > columns) rows + 1 else rows
        }

        /**
         * Notifies the position listeners in the node's modifier chain when the node is
         * idle and placed, then does the same for all of its children.
         */
        @JvmStatic
        fun dispatchPositioned(node: UiNode) {
            // Reads the layout delegate once, because its state and both pending flags decide
            // whether this node dispatches.
            val delegate = node.layoutDelegate
            val state = delegate.layoutState
            val idle = LayoutPhase.Idle
            var index = 0
            // Listeners fire only for a node that is idle, has no pending measure or layout, is
            // not deactivated and is placed. Its children are still visited either way.
            if (state == idle && !delegate.layoutPending && !delegate.measurePending && !node.isDeactivated && node.isPlaced) {
                val head = node.nodes.head as ChainNode
                // Bit 0x100, the same value as the 256 passed to requireCoordinator, marks
                // position-listener capability. If the aggregate bit is clear on the head, no node
                // in the chain needs a visit.
                if ((head.aggregateChildKindSet and 0x100) != 0) {
                    var chainNode: ChainNode? = head
                    while (chainNode != null) {
                        // Only chain nodes that carry the bit themselves are searched, including
                        // any delegates they hold.
                        if ((chainNode.kindSet and 0x100) != 0) {
                            var current: ChainNode? = chainNode
                            var stack: GrowableArray<ChainNode>? = null
                            while (current != null) {
                                // The coordinator is fetched for the same 0x100 kind the node was
                                // matched on.
                                if (current is PositionListenerNode) {
                                    current.onPositioned(NodeChains.requireCoordinator(current, 256))
                                } else if ((current.kindSet and 0x100) != 0 && current is DelegatingModifierNode) {
                                    var delegateNode: ChainNode? = current.delegate
                                    var count = 0
                                    while (delegateNode != null) {
                                        if ((delegateNode.kindSet and 0x100) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = delegateNode
                                            } else {
                                                // A second match allocates the stack lazily. It then
                                                // pushes the first match, already held in current,
                                                // and every later match, so none is lost.
                                                if (stack == null) {
                                                    stack = GrowableArray(arrayOfNulls<ChainNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegateNode)
                                            }
                                        }
                                        delegateNode = delegateNode.child
                                    }
                                    // One match means current now points at that delegate, so the
                                    // inner loop restarts on it instead of popping.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Moves to the next pending delegate, or ends the inner loop when
                                // nothing is left. Non-matching nodes also end here.
                                current = NodeChains.pop(stack)
                            }
                        }
                        // Stops once no later node in the chain carries the bit, which skips the
                        // rest of the chain.
                        if ((chainNode.aggregateChildKindSet and 0x100) == 0) {
                            break
                        }
                        chainNode = chainNode.child
                    }
                }
            }
            // The flag is cleared even when the node was not ready and no listener fired.
            node.needsOnPositionedDispatch = false
            val children = node.children
            val size = children.size
            // Do-while with a size guard: with no children it skips, and otherwise it recurses
            // into each child in order, depth first.
            if (size > 0) {
                val content = children.content
                do {
                    dispatchPositioned(content[index] as UiNode)
                } while (++index < size)
            }
        }
    }

    override fun captureFromArguments(type: SimpleTypeMarker, status: CaptureStatus): SimpleType? {
        return TypeSystemOperations.captureFromArguments(type, status)
    }

    /**
     * The getter is synchronized, so concurrent first reads build only one snapshot.
     */
    @get:Synchronized
    val unmodifiableMap: Map<*, *>
        get() {
            // Kind 8: the snapshot copies the map in first once. Later changes to that map do not
            // show in the returned map.
            if (second == null) {
                second = Collections.unmodifiableMap(HashMap(first as HashMap<*, *>))
            }
            return second as Map<*, *>
        }

    override fun isClassType(type: SimpleTypeMarker): Boolean {
        return TypeSystemOperations.isClassTypeConstructor(TypeSystemOperations.typeConstructor(type))
    }

    override fun isCapturedType(type: SimpleTypeMarker): Boolean {
        val simpleType = TypeSystemOperations.asSimpleType(type)
        return (if (simpleType != null) TypeSystemOperations.asCapturedType(this, simpleType) else null) != null
    }

    @Throws(InitializationException::class)
    fun addCameras(factory: CameraFactory) {
        // Holds the lock object in second, which the else branch of the type constructor created,
        // so copyValues cannot read the map while it is being filled.
        synchronized(second!!) {
            try {
                // The LinkedHashSet copy drops duplicate ids and keeps the factory's order. A
                // repeated id still overwrites an earlier map entry with a fresh camera.
                for (id in LinkedHashSet(factory.availableCameraIds)) {
                    Logger.debug("CameraRepository", "Added camera: $id")
                    (first as LinkedHashMap<String, Any?>).put(id, factory.getCamera(id))
                }
            } catch (e: CameraUnavailableException) {
                // Any unavailable camera aborts the loop, so cameras added before it stay in the
                // map when the exception is thrown.
                throw InitializationException(e)
            }
        }
    }

    override fun checkStubType(type: SimpleTypeMarker) {
        TypeSystemOperations.checkStubType(type)
    }

    fun clearAll() {
        (first as SparseIntArray).clear()
    }

    override fun isDenotableNonPrimitive(type: SimpleTypeMarker): Boolean {
        // Needs a denotable constructor and a non-primitive type. Both must hold.
        return TypeSystemOperations.isDenotable(typeConstructorOf(type)) && !TypeSystemOperations.isPrimitiveType(type)
    }

    suspend fun execute(value: Any?): Any? {
        val request = value as IoRequest
        // Runs the request block on the IO dispatcher and suspends the caller until it returns.
        return withContext(Dispatchers.IO, IoRequestBlock(null, this, request))
    }

    override fun captureStatus(type: CapturedTypeMarker): CaptureStatus {
        return TypeSystemOperations.captureStatus(type)
    }

    /**
     * Kind 21: true when either of the two inner node sets still holds a node.
     */
    val isPendingBitmapLoad: Boolean
        get() = !(((second as StateHolder).first as NodeTreeSet).isEmpty() &&
            ((first as StateHolder).first as NodeTreeSet).isEmpty())

    override fun checkStubTypeForInference(type: SimpleTypeMarker) {
        TypeSystemOperations.checkStubTypeForInference(type)
    }

    fun isUseCaseActive(useCaseId: String): Boolean {
        val map = second as LinkedHashMap<String, n2_2>
        // An unknown id counts as inactive rather than throwing.
        if (!map.containsKey(useCaseId)) {
            return false
        }
        return (map.get(useCaseId) as n2_2).e
    }

    override fun isIntersection(constructor: TypeConstructorMarker): Boolean {
        return TypeSystemOperations.isIntersection(constructor)
    }

    fun notifyResult(result: TypefaceResult) {
        val resultCode = result.resultCode
        val executor = second as HandlerExecutor
        val token = first as TypefaceCallback
        // Result code 0 sends the typeface to the callback through the executor, and any other
        // code sends that code to the failure path. Both run on the executor, not on the caller's
        // thread.
        if (resultCode == 0) {
            executor.execute(TaskRunnable(2, token, result.typeface))
        } else {
            executor.execute(FailureRunnable(token, resultCode))
        }
    }

    override fun isRawType(type: KotlinTypeMarker): Boolean {
        return type is RawType
    }

    fun removeNode(node: UiNode): Boolean {
        // Kind 20 only accepts attached nodes, and an unattached node raises an illegal-state
        // error.
        if (node.isAttached) {
            return (first as NodeTreeSet).remove(node)
        } else {
            StateChecks.throwIllegalState("DepthSortedSet.remove called on an unattached node")
            throw NullPointerException()
        }
    }

    override fun typeConstructorOf(type: KotlinTypeMarker): TypeConstructor {
        val simpleType = TypeSystemOperations.asSimpleType(type)
        // A flexible type has no simple form here, so its lower bound supplies the constructor.
        return TypeSystemOperations.typeConstructor(if (simpleType == null) lowerBoundIfFlexible(type) else simpleType)
    }

    fun updateUseCase(
        cameraId: String,
        useCaseConfig: e2_2,
        suggestedResolution: p2_2,
        useCaseDefUseCase: androidx.camera.core.impl.i,
        captureTypes: List<*>
    ) {
        val map = second as LinkedHashMap<String, n2_2>
        // Unknown ids are ignored, so this only replaces use cases that were added before.
        if (!map.containsKey(cameraId)) {
            return
        }
        val useCaseAttach =
            n2_2(
                useCaseConfig,
                suggestedResolution,
                useCaseDefUseCase,
                captureTypes,
            )
        val oldUseCaseAttach = map.get(cameraId) as n2_2
        // The new entry takes the old entry's e and f values, so replacing the config and
        // resolution leaves those two untouched.
        useCaseAttach.e = oldUseCaseAttach.e
        useCaseAttach.f = oldUseCaseAttach.f
        map.put(cameraId, useCaseAttach)
    }

    override fun isNothingConstructor(constructor: TypeConstructorMarker): Boolean {
        return TypeSystemOperations.isNothingConstructor(constructor)
    }

    /** Writes the pending extension fields whose number is below [fieldNumber]. */
    fun writeUntil(fieldNumber: Int, output: CodedOutput) {
        // Writes entries while their field number is below fieldNumber. The first entry at or
        // above it stays in second for a later call, so output comes out in ascending order only
        // if the iterator yields ascending numbers. For example, pending 5, 9 and 20 with
        // fieldNumber 10 writes 5 and 9 and leaves 20 pending.
        while (second != null && ((second as Map.Entry<*, *>).key as ExtensionDescriptor).number < fieldNumber) {
            val field = (second as Map.Entry<*, *>).key as ExtensionDescriptor
            val value = (second as Map.Entry<*, *>).value
            val emptyFields = FieldSet.EMPTY
            val fieldType: FieldType = field.type
            val number = field.number
            // A repeated extension holds a list, and each element is written with its own tag.
            if (field.isRepeated) {
                for (element in value as List<*>) {
                    if (fieldType === FieldType.GROUP) {
                        // Protobuf groups are framed by a start-group tag (wire type 3) and an
                        // end-group tag (wire type 4) around the message body, rather than by a
                        // length prefix.
                        output.writeTag(number, 3)
                        (element as MessageLite).writeTo(output)
                        output.writeTag(number, 4)
                    } else {
                        // Other field types take their wire type from the field type, and FieldSet
                        // encodes the value that follows.
                        output.writeTag(number, fieldType.getWireType())
                        FieldSet.writeElement(output, fieldType, element)
                    }
                }
            } else {
                if (fieldType === FieldType.GROUP) {
                    output.writeTag(number, 3)
                    (value as MessageLite).writeTo(output)
                    output.writeTag(number, 4)
                } else {
                    output.writeTag(number, fieldType.getWireType())
                    FieldSet.writeElement(output, fieldType, value)
                }
            }
            // Advances the peek. Once the iterator is exhausted, second becomes null and every
            // later call writes nothing.
            val entryIterator = first as Iterator<*>
            if (entryIterator.hasNext()) {
                second = entryIterator.next() as Map.Entry<*, *>
            } else {
                second = null
            }
        }
    }

    override fun isTypeParameterConstructor(constructor: TypeConstructorMarker): Boolean {
        return TypeSystemOperations.isTypeParameterConstructor(constructor)
    }

    override fun asDefinitelyNotNullType(type: SimpleTypeMarker): DefinitelyNotNullType? {
        return TypeSystemOperations.asDefinitelyNotNullType(type)
    }

    override fun getArgumentOrNull(projection: SimpleTypeMarker, index: Int): TypeProjection? {
        // An out-of-range index returns null instead of reaching getArgument; for example, index 2
        // on a type with two arguments returns null.
        return if (index >= 0 && index < TypeSystemOperations.argumentsCount(projection))
            TypeSystemOperations.getArgument(projection, index)
        else
            null
    }

    override fun intersect(list: ArrayList<*>): UnwrappedType {
        val size = list.size
        // An empty list has no intersection and throws.
        if (size == 0) {
            throw IllegalStateException("Expected some types")
        }
        // A single type is returned as it is, without any checks.
        if (size == 1) {
            return list.single() as UnwrappedType
        }
        val types = ArrayList<SimpleType>(list.size)
        var hasError = false
        var hasFlexible = false
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val type = iterator.next() as UnwrappedType
            // Scans the whole list, so any error type among the inputs is noted.
            hasError = hasError || TypeUtils.isError(type)
            val simpleType: SimpleType
            if (type is SimpleType) {
                simpleType = type
            } else {
                // Only simple and flexible types are accepted, and anything else throws.
                if (type !is FlexibleType) {
                    throw p1_2(13, false)
                }
                // A flexible type enters the first intersection through its lower bound.
                simpleType = type.lowerBound
                hasFlexible = true
            }
            types.add(simpleType)
        }
        // One error type turns the whole result into an error type, with the list's text as its
        // description.
        if (hasError) {
            return ErrorUtils.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, list.toString())
        }
        val resolver = TypeIntersector.INSTANCE
        // Without flexible inputs, the intersection of the simple types is the answer.
        if (!hasFlexible) {
            return resolver.intersect(types)
        }
        // With any flexible input, the upper bounds are intersected separately and form the upper
        // side of the result. For example, A with B..B? gives a flexible type from A&B to A&B?.
        val approximated = ArrayList<UnwrappedType>(list.size)
        val approximatedIterator = list.iterator()
        while (approximatedIterator.hasNext()) {
            approximated.add(TypeUtils.upperIfFlexible(approximatedIterator.next() as UnwrappedType))
        }
        return TypeUtils.flexibleType(
            resolver.intersect(types),
            resolver.intersect(approximated)
        )
    }

    override fun hasFlexibleNullability(type: UnwrappedType): Boolean {
        // True when the two bounds differ only in nullable marking; for example, String..String?
        // gives true and plain String gives false.
        return TypeSystemOperations.isMarkedNullable(lowerBoundIfFlexible(type)) !=
            TypeSystemOperations.isMarkedNullable(upperBoundIfFlexible(type))
    }

    override fun isClassTypeConstructor(constructor: TypeConstructorMarker): Boolean {
        return TypeSystemOperations.isClassTypeConstructor(constructor)
    }

    override fun isProjectionNotNull(type: CapturedTypeMarker): Boolean {
        return TypeSystemOperations.isProjectionNotNull(type)
    }

    override fun getTypeArgument(type: TypeConstructorMarker, index: Int): TypeParameterDescriptor {
        return TypeSystemOperations.getParameter(type, index)
    }

    override fun substitutionSupertypePolicy(type: SimpleTypeMarker): SupertypesPolicy {
        return TypeSystemOperations.substitutionSupertypePolicy(this, type)
    }

    override fun getSupertypes(type: TypeConstructorMarker): Collection<*> {
        return TypeSystemOperations.supertypes(type)
    }

    override fun getTypeOfProjection(projection: TypeProjection): UnwrappedType {
        return TypeSystemOperations.getType(projection)
    }

    override fun lowerBoundIfFlexible(type: KotlinTypeMarker): SimpleType {
        // Uses the lower bound of a flexible type when there is one, and otherwise the type's
        // simple form.
        val flexible = TypeSystemOperations.asFlexibleType(type)
        var result: SimpleType?
        if (flexible != null) {
            result = TypeSystemOperations.lowerBound(flexible)
            if (result != null) {
                return result
            }
        }
        result = TypeSystemOperations.asSimpleType(type)
        // Throws if the type is neither flexible with a lower bound nor simple.
        return result!!
    }

    override fun getVariance(parameter: TypeParameterDescriptor): TypeVariance {
        val variance = parameter.variance
        return org.eclipse.paho.client.mqttv3.p_2.o(variance)
    }

    override fun Y(executor: Executor, listener: m1_2) {
        // Locks the kind-3 map that h also locks, so adding and removing the same listener cannot
        // interleave.
        synchronized(second as HashMap<*, *>) {
            val listenerToWrapper = second as HashMap<Any?, Any?>
            // Registering a listener again replaces its wrapper: the old wrapper's c flag is set
            // to false before the new wrapper is stored.
            val lastWrapper = listenerToWrapper.get(listener) as g1_2?
            if (lastWrapper != null) {
                lastWrapper.c.set(false)
            }
            val wrapper = g1_2(executor, listener as StateObserver)
            listenerToWrapper.put(listener, wrapper)
            // Both the old and the new wrapper go to the main thread in one task, after the map is
            // already updated.
            MainExecutors.mainThreadExecutor().execute(f1_2(this, 0, lastWrapper, wrapper))
        }
    }

    override fun getArgumentAt(projection: TypeArgumentListMarker, index: Int): TypeProjection {
        // A simple type reads its own arguments, an ArgumentList is indexed directly, and any
        // other list type throws.
        return if (projection is SimpleTypeMarker) {
            TypeSystemOperations.getArgument(projection, index)
        } else if (projection is ArgumentList) {
            projection.get(index) as TypeProjection
        } else {
            throw IllegalStateException("unknown type argument list type: $projection, ${projection::class}")
        }
    }

    override fun a(
        scope: androidx.compose.runtime.saveable.d_2,
        value: Any?
    ): Any? {
        // Forwards both arguments to the two-argument function stored in first and returns its
        // result.
        return (first as Function2<Any?, Any?, Any?>).invoke(scope, value)
    }

    override fun simpleTypeConstructor(type: SimpleTypeMarker): TypeConstructor {
        return TypeSystemOperations.typeConstructor(type)
    }

    override fun apply(value: Any?): Any? {
        val url = value as HttpUrl
        // Each call builds a fresh client, and the client is closed when the returned stream
        // finishes.
        val client = HttpClient().newBuilder()

        // Logging is set to BODY, so full request and response bodies go to the log.
        val logging = LoggingInterceptor(ConfigDispatcher(2))
        logging.level = LogLevel.BODY
        client.addInterceptor(logging)

        val config = first as DaIotConnect
        client.addInterceptor(DefaultRequestInterceptor(config.context))

        // Call and connect timeouts come from the configuration in first, converted to
        // milliseconds before validation.
        val callTimeoutDuration = config.httpConfiguration.callTimeout.toJavaDuration()
        client.callTimeout = Timeouts.checkDuration(callTimeoutDuration.toMillis(), TimeUnit.MILLISECONDS)
        val connectTimeoutDuration = config.httpConfiguration.connectTimeout.toJavaDuration()
        client.connectTimeout = Timeouts.checkDuration(connectTimeoutDuration.toMillis(), TimeUnit.MILLISECONDS)
        // The extra inspection interceptor is added only when the configuration enables it.
        if (config.httpConfiguration.enableChucker) {
            client.addInterceptor(ChuckerInterceptor(config.context))
        }

        val httpClient = HttpClient(client)
        val requestBuilder = RequestBuilder()
        requestBuilder.url = url
        requestBuilder.get()
        val request = requestBuilder.build()
        val call = httpClient.newCall(request)
        val gson = config.gson
        // Sends a GET for the URL and maps the response body to objects with the configuration's
        // Gson.
        val response = call.resetCall().flatMap(GsonMapper(gson, 9))
        // The mapped response is processed on IO, unwrapped using the string in second, and mapped
        // into the result type; the client is closed in doFinally.
        return response.subscribeIo()
            .map(UnwrapMapper(second as String, 2))
            .map(ResultMapper(config, 12))
            .doFinally(ClientCloseAction(httpClient, 0))
            .complete()
    }

    override fun getSimpleType(type: DefinitelyNotNullType): SimpleType? {
        return TypeSystemOperations.original(type)
    }

    override fun isMarkedNullable(type: SimpleTypeMarker): Boolean {
        return TypeSystemOperations.isMarkedNullable(type)
    }

    override fun isSingleClassifierType(type: SimpleTypeMarker): Boolean {
        return TypeSystemOperations.isSingleClassifierType(type)
    }

    override fun argumentListSize(list: TypeArgumentListMarker): Int {
        // Uses the same dispatch as getArgumentAt, so both agree on which list types they accept.
        return if (list is SimpleTypeMarker) {
            TypeSystemOperations.argumentsCount(list)
        } else if (list is ArgumentList) {
            list.size
        } else {
            throw IllegalStateException("unknown type argument list type: $list, ${list::class}")
        }
    }

    override fun getApproximation(projection: CapturedTypeMarker): UnwrappedType? {
        return TypeSystemOperations.lowerType(projection)
    }

    /**
     * Does nothing, so a mismatch between the type and the constructor is never reported here.
     */
    override fun checkConstructorMatch(type: SimpleTypeMarker, constructor: TypeConstructorMarker) {}

    override fun isParameterOf(parameter: TypeParameterDescriptor, constructor: TypeConstructorMarker): Boolean {
        return TypeSystemOperations.isParameterOf(parameter, constructor)
    }

    override fun isAnyType(type: SimpleTypeMarker): Boolean {
        return TypeSystemOperations.isAnyConstructor(TypeSystemOperations.typeConstructor(type))
    }

    override fun upperBound(type: FlexibleType): SimpleType? {
        return TypeSystemOperations.upperBound(type)
    }

    override fun parametersCount(constructor: TypeConstructorMarker): Int {
        return TypeSystemOperations.parametersCount(constructor)
    }

    override fun capturedTypeConstructor(type: CapturedTypeMarker): NewCapturedTypeConstructor {
        return TypeSystemOperations.capturedTypeConstructor(type)
    }

    override fun asFlexibleType(type: KotlinTypeMarker): FlexibleType? {
        return TypeSystemOperations.asFlexibleType(type)
    }

    override fun getString(translation: TranslationKey): String {
        // Kind 16: looks up the key in the default translations, with the activity as context.
        val activity = first as DaConnectActivity
        return (second as UiKitTranslations).get(activity, translation)
    }

    /**
     * Remove a listener that was previously added with
     * [Y]. If the listener was already removed or
     * was not registered, this is a no-op.
     *
     * @param listener the listener to be removed
     */
    override fun h(listener: m1_2) {
        // Uses the same lock as Y, so a removal cannot run between Y's lookup and its store.
        synchronized(second as HashMap<*, *>) {
            val wrapper = (second as HashMap<Any?, Any?>).remove(listener) as g1_2?
            if (wrapper != null) {
                wrapper.c.set(false)
                // After the wrapper's c flag is set to false, the wrapper is handed to the main
                // thread, and only if the listener was registered.
                MainExecutors.mainThreadExecutor().execute(androidx.camera.core.impl.q0_2(1, this, wrapper))
            }
        }
    }

    override fun asSimpleType(type: KotlinTypeMarker): SimpleType? {
        return TypeSystemOperations.asSimpleType(type)
    }

    override fun asArgumentList(type: SimpleTypeMarker): TypeArgumentListMarker {
        return TypeSystemOperations.asArgumentList(type)
    }

    override fun lowerBound(type: FlexibleType): SimpleType? {
        return TypeSystemOperations.lowerBound(type)
    }

    override fun possibleIntegerTypes(type: SimpleTypeMarker): Collection<*> {
        return TypeSystemOperations.possibleIntegerTypes(this, type)
    }

    override fun isDenotable(constructor: TypeConstructorMarker): Boolean {
        return TypeSystemOperations.isDenotable(constructor)
    }

    override fun isFlexibleWithDifferentConstructors(type: KotlinTypeMarker): Boolean {
        // Compares the constructors of the two bounds; a non-flexible type has equal bounds and
        // gives false.
        return TypeSystemOperations.typeConstructor(lowerBoundIfFlexible(type)) !=
            TypeSystemOperations.typeConstructor(upperBoundIfFlexible(type))
    }

    override fun isDefinitelyNotNullType(type: KotlinTypeMarker): Boolean {
        val simpleType = TypeSystemOperations.asSimpleType(type)
        return (if (simpleType != null) TypeSystemOperations.asDefinitelyNotNullType(simpleType) else null) != null
    }

    override fun getProjectionVariance(projection: TypeProjection): TypeVariance {
        return TypeSystemOperations.getProjectionVariance(projection)
    }

    override fun isStarProjection(projection: TypeProjection): Boolean {
        return TypeSystemOperations.isStarProjection(projection)
    }

    override fun argumentsCount(type: KotlinTypeMarker): Int {
        return TypeSystemOperations.argumentsCount(type)
    }

    override fun isAnyConstructor(constructor: TypeConstructorMarker): Boolean {
        return TypeSystemOperations.isAnyConstructor(constructor)
    }

    override fun originalIfDefinitelyNotNullable(type: SimpleTypeMarker): SimpleTypeMarker {
        // Falls back to the given type when it is not definitely-not-null or has no original.
        var result = type
        val definitelyNotNull = TypeSystemOperations.asDefinitelyNotNullType(type)
        if (definitelyNotNull != null) {
            val original = TypeSystemOperations.original(definitelyNotNull)
            if (original != null) {
                result = original
            }
        }
        return result
    }

    override fun isCommonFinalClassConstructor(constructor: TypeConstructorMarker): Boolean {
        return TypeSystemOperations.isCommonFinalClassConstructor(constructor)
    }

    override fun checkFlexible(type: KotlinTypeMarker) {
        TypeSystemOperations.asFlexibleType(type)
    }

    override fun getArgument(type: KotlinTypeMarker, index: Int): TypeProjection {
        return TypeSystemOperations.getArgument(type, index)
    }

    override fun onFailure(throwable: Throwable) {
        when (kind) {
            // Kind 14: a cancelled request cancels the future in second without interrupting it,
            // and checkState fails if that cancel returns false.
            14 -> if (throwable is RequestCancelledException) {
                Preconditions.checkState((second as androidx.concurrent.futures.n_2).cancel(false), null)
                return
            } else {
                // Any other failure calls a on the object in first with null, and checkState fails
                // if that returns false.
                Preconditions.checkState(
                    (first as androidx.concurrent.futures.k_2).a(null), null
                )
                return
            }

            else -> {
                // Other kinds accept cancellation as the only failure: checkState fails for any
                // other throwable, with the throwable in its message.
                Preconditions.checkState(
                    throwable is RequestCancelledException,
                    "Camera surface session should only fail with request "
                            + "cancellation. Instead failed due to:\n" + throwable
                )
                // Code 1 marks the surface result as failed; onSuccess sends code 0 for the same
                // surface to the same consumer.
                val result = SurfaceResult(1, second as Surface)
                (first as Consumer).accept(result)
                return
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            14 -> {
                // Kind 14 ignores the result value and only checks that a on first returns true.
                Preconditions.checkState((first as androidx.concurrent.futures.k_2).a(null), null)
                return
            }

            else -> {
                // Other kinds ignore the result value and report the surface in second with code
                // 0.
                val surfaceResult = SurfaceResult(0, second as Surface)
                (first as Consumer).accept(surfaceResult)
                return
            }
        }
    }

    override fun isOldCapturedType(type: CapturedTypeMarker): Boolean {
        return type is CapturedType
    }

    fun addNode(node: UiNode) {
        if (node.isAttached) {
            (first as NodeTreeSet).add(node)
        } else {
            StateChecks.throwIllegalState("DepthSortedSet.add called on an unattached node")
            throw NullPointerException()
        }
    }

    override fun asCapturedType(type: SimpleTypeMarker): CapturedTypeMarker? {
        return TypeSystemOperations.asCapturedType(this, type)
    }

    fun updateNode(node: UiNode, isBackwardsCompatSubtree: Boolean) {
        // Kind 21: second is the general set and first the backwards-compatible set.
        val holder = second as StateHolder
        val inner1 = (first as StateHolder)
        // A node in a backwards-compatible subtree goes into both sets.
        if (isBackwardsCompatSubtree) {
            inner1.addNode(node)
            holder.addNode(node)
        } else {
            // Otherwise the node goes into the general set only when the backwards-compatible set
            // does not already hold it.
            val added = !(inner1.first as NodeTreeSet).contains(node)
            if (added) {
                holder.addNode(node)
            }
        }
    }

    override fun upperBoundIfFlexible(type: KotlinTypeMarker): SimpleType {
        val flexible = TypeSystemOperations.asFlexibleType(type)
        var result: SimpleType?
        if (flexible != null) {
            result = TypeSystemOperations.upperBound(flexible)
            if (result != null) {
                return result
            }
        }
        result = TypeSystemOperations.asSimpleType(type)
        return result!!
    }

    fun containsNode(node: UiNode, isBackwardsCompatSubtree: Boolean): Boolean {
        // The backwards-compatible set is always checked, and the general set only when the node
        // is not in such a subtree.
        var isContained = ((first as StateHolder).first as NodeTreeSet).contains(node)
        if (!isBackwardsCompatSubtree) {
            isContained = isContained || ((second as StateHolder).first as NodeTreeSet).contains(node)
        }
        return isContained
    }

    override fun capturedProjection(constructor: CapturedTypeConstructor): TypeProjection {
        return TypeSystemOperations.capturedProjection(constructor)
    }

    override fun withNullability(type: SimpleTypeMarker, nullable: Boolean): SimpleType {
        return TypeSystemOperations.withNullability(type, nullable)
    }

    fun buildUseCaseState(): d2_2 {
        val builder = d2_2()
        val useCaseList: MutableList<String> = ArrayList<String>()
        // Kind 4: collects only entries whose e flag is true, adding each one's a value to the
        // builder.
        val map = second as LinkedHashMap<String, n2_2>
        for (entry in map.entries) {
            val useCaseAttach = entry.value
            if (useCaseAttach.e) {
                builder.a(useCaseAttach.a)
                useCaseList.add(entry.key)
            }
        }
        // The log line names the collected ids and the camera tag kept in first.
        Logger.debug("UseCaseAttachState", "All use case: $useCaseList for camera: ${first as String}")
        return builder
    }

    override fun toString(): String {
        when (kind) {
            // Kind 20 prints its node set, and every other kind uses the default identity string.
            20 -> {
                return (first as NodeTreeSet).toString()
            }

            else ->  {
                return super.toString()
            }
        }
    }

    override fun asDynamicType(type: KotlinTypeMarker): DynamicType? {
        return TypeSystemOperations.asDynamicType(type)
    }

    fun getActiveUseCases(): Collection<e2_2> {
        val list = ArrayList<e2_2>()
        // Returns the a values of entries whose e flag is true, as a read-only view of a fresh
        // list, so later map changes do not show in it.
        val map = second as LinkedHashMap<String, n2_2>
        for (entry in map.entries) {
            if (entry.value.e) {
                list.add(entry.value.a)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    override fun createFlexibleType(lower: SimpleTypeMarker, upper: SimpleTypeMarker): UnwrappedType {
        return TypeSystemOperations.createFlexibleType(this, lower, upper)
    }

    fun getActiveSessions(): Collection<p2_2> {
        val list = ArrayList<p2_2>()
        // Same filter as getActiveUseCases, but it returns each entry's b value.
        val map = second as LinkedHashMap<String, n2_2>
        for (entry in map.entries) {
            if (entry.value.e) {
                list.add(entry.value.b)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    override fun identicalArguments(left: SimpleTypeMarker, right: SimpleTypeMarker): Boolean {
        return TypeSystemOperations.identicalArguments(left, right)
    }

    fun copyValues(): LinkedHashSet<Any?> {
        synchronized(second!!) {
            return LinkedHashSet<Any?>(
                (first as LinkedHashMap<*, *>).values
            )
        }
    }

    override fun isSubtype(c1: TypeConstructorMarker, c2: TypeConstructorMarker): Boolean {
        // Both markers must be TypeConstructor, or require throws IllegalArgumentException.
        require(c1 is TypeConstructor)
        require(c2 is TypeConstructor)
        // Direct equality of the two constructors is enough.
        if (TypeSystemOperations.areEqualTypeConstructors(c1, c2)) {
            return true
        } else {
            val inner = second as TypeEqualityAxioms
            // Otherwise the equality axioms in second can declare them equal.
            if (inner.areEqual(c1, c2)) {
                return true
            } else {
                // Last, the optional refinement map in first counts a match in either direction.
                // For example, if the map takes c1 to c2, the answer is true even when c2 has no
                // entry.
                val other = first as HashMap<Any?, Any?>?
                if (other != null) {
                    val refined1 = other.get(c1) as TypeConstructor?
                    val refined2 = other.get(c2) as TypeConstructor?
                    if ((refined1 != null && refined1 == c2) || (refined2 != null && refined2 == c1)) {
                        return true
                    }
                }
                return false
            }
        }
    }

    fun newExtractor(vararg args: Any?): Extractor? {
        // Kind 29: the flag is read and set under its own lock.
        val isTried = second as AtomicBoolean
        var constructor: Constructor<*>? = null
        synchronized(isTried) {
            // The constructor is looked up again on every call until one lookup fails with
            // ClassNotFoundException. After that failure the flag stays set and every later call
            // returns null at once.
            if (!(second as AtomicBoolean).get()) {
                try {
                    constructor =
                        (first as ConfigDispatcher).createExtractorConstructor()
                } catch (e: ClassNotFoundException) {
                    (second as AtomicBoolean).set(true)
                } catch (e: Exception) {
                    // Any other lookup failure is wrapped and thrown, and the flag stays false, so
                    // the next call tries again.
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            // The instance is created outside the lock, with the caller's arguments passed
            // straight to the constructor.
            return constructor!!.newInstance(*args) as Extractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    override fun makeDefinitelyNotNullOrNotNull(type: KotlinTypeMarker): KotlinTypeMarker {
        return TypeSystemOperations.makeDefinitelyNotNullOrNotNull(this, type)
    }

    fun getInputMethodManager(): InputMethodManager {
        // Kind 0: the first call runs the lazy lookup through the stored view's context, and later
        // calls return the cached manager.
        return (second as Lazy<*>).value as InputMethodManager
    }

    override fun unwrapType(type: KotlinTypeMarker): UnwrappedType {
        return TypeSystemOperations.unwrapType(type)
    }

    fun getState(): LayoutValue? {
        // Kind 22: reads the snapshot state, so a read inside a snapshot observer is recorded.
        return (second as ParcelableSnapshotMutableState<*>).value as LayoutValue?
    }

}
