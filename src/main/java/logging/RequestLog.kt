package logging

import com.taltevio.halley.core.serializers.link.models.templated.params.Arguments
import halley.options.HalleyOptions
import halley.options.OptionsStore

/**
 * Stores the link arguments of a HAL request under the request's label (the `@Label` of its
 * service method), where the HAL converter reads them when the call is made. Each map is keyed by
 * link or embedded resource name, each value a map of argument names to values; [params] is built
 * when the request registers it.
 */
object ActionCellBase {

    /** Registers the query arguments (per embedded resource) of the request. */
    fun logRequest(label: String, params: () -> Map<String, Any>) = registerQuery(label, params())

    /** Registers the arguments that fill the URI templates of the request's links. */
    fun logDistinctRequest(label: String, params: () -> Map<String, Any>) = registerTemplate(label, params())
}

/** Registers the arguments that fill the URI templates of the request's links. */
fun logQuery(label: String, params: () -> Map<String, Any>) = registerTemplate(label, params())

/** Registers the query arguments (per embedded resource) of the request. */
fun traceQuery(label: String, params: () -> Map<String, Any>) = registerQuery(label, params())

/** Registers the query arguments (per embedded resource) of the request. */
fun logLazy(label: String, params: () -> Map<String, Any>) = registerQuery(label, params())

private fun registerQuery(label: String, params: Map<String, Any>) {
    // The template arguments already stored for the label are kept.
    val stored = OptionsStore.get(label)
    OptionsStore.put(label, (stored ?: HalleyOptions()).copy(query = Arguments.Query(params.asArguments())))
}

private fun registerTemplate(label: String, params: Map<String, Any>) {
    // The query arguments already stored for the label are kept.
    val stored = OptionsStore.get(label)
    OptionsStore.put(label, (stored ?: HalleyOptions()).copy(template = Arguments.Template(params.asArguments())))
}

private fun Map<String, Any>.asArguments(): Map<String, Map<String, String>> =
    mapValues { (_, arguments) -> (arguments as Map<*, *>).entries.associate { it.key.toString() to it.value.toString() } }
