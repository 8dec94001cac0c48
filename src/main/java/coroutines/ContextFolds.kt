/*
 * Bundles several two-argument callbacks behind one function type, chosen by kind at construction.
 * Kind 0 builds the comma-separated text used by context toString, kind 1 is the fold step behind
 * CombinedContext.plus, and kinds 2 and 3 look up a parameterized serializer. Arguments arrive as
 * Any?, so wrong types for a kind throw ClassCastException.
 */
package coroutines

import android.view.View
import app.exceptions.TypeArgumentClassifier
import app.ui3.CyleLioNavigator
import builtins.SerializerBuiltins
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.reactive.PublishKt
import modules.SerializersModules
import serializers.FailureHandler

// Several two-argument callbacks in one class; kind selects which one runs.
class ContextFolds(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // The first element gets no leading separator, so A then B gives "A, B".
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            1 -> {
                val context = p1 as CoroutineContext
                p2 as CoroutineContext.Element
                // The new element's key is removed first, so it replaces an earlier element with
                // that key instead of adding a duplicate.
                val minusKey: CoroutineContext =
                    context.minusKey(p2.key)
                return if (minusKey === EmptyCoroutineContext) {
                    p2
                } else {
                    // Any interceptor is taken out and added back last, so it sits in the
                    // outermost node, where CombinedContext.get checks first.
                    val continuationInterceptor = minusKey[ContinuationInterceptor]
                    if (continuationInterceptor == null) {
                        CombinedContext(minusKey, p2)
                    } else {
                        val minusDispatcher = minusKey.minusKey(ContinuationInterceptor)
                        if (minusDispatcher === EmptyCoroutineContext) {
                            CombinedContext(p2, continuationInterceptor)
                        } else CombinedContext(
                            CombinedContext(
                                minusDispatcher,
                                p2
                            ), continuationInterceptor
                        )
                    }
                }
            }
            2 -> {
                val clazz = p1 as KClass<*>
                val types = p2 as List<*>
                // The !! throws NullPointerException when the lookup returns null.
                val serializers = FailureHandler.serializersForParameters(SerializersModules.DEFAULT, types, true)!!
                return FailureHandler.parametrizedSerializerOrNull(clazz, serializers, TypeArgumentClassifier(types, 0))
            }
            3 -> {
                val clazz = p1 as KClass<*>
                val types = p2 as List<*>
                val serializers = FailureHandler.serializersForParameters(SerializersModules.DEFAULT, types, true)!!
                // This differs from kind 2 only in the index given to TypeArgumentClassifier and
                // in making a found serializer nullable; a null lookup stays null.
                return FailureHandler.parametrizedSerializerOrNull(clazz, serializers, TypeArgumentClassifier(types, 1))
                    ?.let { SerializerBuiltins.nullable(it) }
            }
            4 -> return CoroutineContextKt.c(p1 as Boolean, p2 as CoroutineContext.Element)
            5 -> return CoroutineContextKt.b(p1 as CoroutineContext, p2 as CoroutineContext.Element)
            6 -> return ConcurrentWeakMap.a(p1, p2)
            7 -> return ConcurrentWeakMap.b(p1, p2)
            8 -> return SafeCollector.a(p1 as Int, p2 as CoroutineContext.Element)
            9 -> {
                val e = p1 as Throwable
                return PublishKt.b(p2 as CoroutineContext, e)
            }
            else -> {
                p1 as View
                p2 as CyleLioNavigator
                return Unit
            }
        }
    }
}
