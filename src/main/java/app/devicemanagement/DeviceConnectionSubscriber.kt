package app.devicemanagement

import androidx.datastore.preferences.protobuf.p1_2
import app.renrovex.RenrovexContent
import app.eventbus.EventBus
import app.eventbus.FindState
import app.eventbus.Subscribe
import app.eventbus.SubscriberMethod
import app.eventbus.SubscriberMethodFinder
import app.events.DeviceConnectionEvent
import com.philips.cl.daconnect.device_management.DaDeviceClient
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashMap
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.android.AndroidComponentsImpl

class DeviceConnectionSubscriber(
    eventBus: EventBus,
    val deviceClient: DaDeviceClient
) {
    // Looks up the @Subscribe methods of this class (cached per class) and registers them with the bus.
    init {
        // On Android, fails early with a readable message when the Android support class cannot be
        // loaded.
        if (RenrovexContent.isAndroidSdkAvailable()) {
            try {
                @Suppress("UNUSED_VARIABLE")
                val fullClassName =
                    AndroidComponentsImpl.c
            } catch (e: ClassNotFoundException) {
                throw RuntimeException(
                    "It looks like you are using EventBus on Android, " +
                            "make sure to add the \"eventbus\" Android library to your dependencies."
                )
            }
        }
        // The method list is cached per class, so the reflective scan below runs only on a cache
        // miss.
        @Suppress("UNCHECKED_CAST")
        val subscriberMethods: List<SubscriberMethod> =
            SubscriberMethodFinder.METHOD_CACHE[DeviceConnectionSubscriber::class.java] as List<SubscriberMethod>? ?: run {
            var pooled: FindState? = null
            // Takes a FindState from the four-slot pool under its lock and empties the slot, so no
            // two scans share one state.
            synchronized(SubscriberMethodFinder.FIND_STATE_POOL) { for (i in 0..3) {
                val findState = SubscriberMethodFinder.FIND_STATE_POOL[i]
                if (findState != null) {
                    SubscriberMethodFinder.FIND_STATE_POOL[i] = null
                    pooled = findState
                    break
                }
            } }
            val findState = pooled ?: FindState()

            findState.clazz = DeviceConnectionSubscriber::class.java
            findState.skipSuperClasses = false
            while (findState.clazz != null) {
                // If declaredMethods fails, this falls back to public methods, which already
                // include inherited ones, so the superclass walk is then skipped.
                val methods: Array<Method> = try {
                    (findState.clazz as Class<*>).declaredMethods
                } catch (th: Throwable) {
                    try {
                        (findState.clazz as Class<*>).methods
                    } catch (e: LinkageError) {
                        val msg = "Could not inspect methods of ${(findState.clazz as Class<*>).name}"
                            .plus(". Please make this class visible to EventBus annotation processor to avoid reflection.")
                        throw p1_2(5, msg, e)
                    }.also { findState.skipSuperClasses = true }
                }
                for (method in methods) {
                    val modifiers = method.modifiers
                    // Only public methods pass, and bit masks exclude the other modifier flags
                    // that 5192 selects.
                    if ((modifiers and 1) != 0 && (modifiers and 5192) == 0) {
                        val parameterTypes = method.parameterTypes
                        if (parameterTypes.size == 1) {
                            val subscribeAnnotation = method.getAnnotation(Subscribe::class.java)
                            if (subscribeAnnotation != null ) {
                                val eventType = parameterTypes[0]
                                @Suppress("UNCHECKED_CAST")
                                val existing = (findState.anyMethodByEventType as HashMap<Any, Any>).put(eventType, method)
                                val checkAdd: Boolean = if (existing == null) {
                                    true
                                } else {
                                    if (existing is Method) {
                                        if (!findState.a(eventType, existing)) {
                                            throw IllegalStateException()
                                        }
                                        @Suppress("UNCHECKED_CAST")
                                        (findState.anyMethodByEventType as HashMap<Any, Any>)[eventType] = findState
                                    }
                                    // For a repeated event type, findState.a decides whether this
                                    // method is added.
                                    findState.a(eventType, method)
                                }
                                if (checkAdd) {
                                    @Suppress("UNCHECKED_CAST")
                                    (findState.subscriberMethods as ArrayList<SubscriberMethod>).add(
                                        SubscriberMethod(
                                            method,
                                            eventType,
                                            subscribeAnnotation.threadMode,
                                            subscribeAnnotation.priority,
                                            subscribeAnnotation.sticky
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                if (findState.skipSuperClasses) {
                    findState.clazz = null
                } else {
                    // Walks up the hierarchy but stops at platform and library packages, whose
                    // methods are never scanned.
                    findState.clazz = (findState.clazz as Class<*>).superclass
                    val superclassName = (findState.clazz as Class<*>).name
                    if (superclassName.startsWith("java.") || superclassName.startsWith("javax.") || superclassName.startsWith("android.") ||
                        superclassName.startsWith("androidx.")) {
                        findState.clazz = null
                    }
                }
            }
            // The result is copied before the state is cleared, because the cleared state goes
            // back to the pool for reuse.
            @Suppress("UNCHECKED_CAST")
            val subscriberMethods = ArrayList(findState.subscriberMethods as ArrayList<SubscriberMethod>)
            (findState.subscriberMethods as ArrayList<*>).clear()
            (findState.anyMethodByEventType as HashMap<*, *>).clear()
            (findState.subscriberClassByMethodKey as HashMap<*, *>).clear()
            (findState.methodKeyBuilder as StringBuilder).setLength(0)
            findState.clazz = null
            findState.skipSuperClasses = false
            synchronized(SubscriberMethodFinder.FIND_STATE_POOL) {
                for (i in 0..3) {
                    if (SubscriberMethodFinder.FIND_STATE_POOL[i] == null) {
                        SubscriberMethodFinder.FIND_STATE_POOL[i] = findState
                        break
                    }
                }
            }
            // A subscriber with no matching public annotated method is an error, not a silent
            // no-op.
            if (subscriberMethods.isEmpty()) {
                throw p1_2(
                    "Subscriber " + DeviceConnectionSubscriber::class.java +
                        " and its super classes have no public methods with the @Subscribe annotation", 5)
            }
            SubscriberMethodFinder.METHOD_CACHE[DeviceConnectionSubscriber::class.java] = subscriberMethods
            return@run subscriberMethods
        }
        // Registers every method while holding the bus lock, so other threads never see only part
        // of this subscriber registered.
        synchronized(eventBus) {
            for (subscriberMethod in subscriberMethods) {
                eventBus.subscribe(this, subscriberMethod)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onDeviceConnectionEvent(event: DeviceConnectionEvent) {
        // Forwards only connection states 1, 2 and 3 to the client, passing the same value. Any
        // other state is dropped.
        when {
            event.connectionState == 2.toShort() -> deviceClient.publishEvent(2.toShort())
            event.connectionState == 3.toShort() -> deviceClient.publishEvent(3.toShort())
            event.connectionState == 1.toShort() -> deviceClient.publishEvent(1.toShort())
        }
    }
}
