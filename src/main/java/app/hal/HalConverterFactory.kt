/*
 * Builds Retrofit converters that all share one ConfigHolder. For a response, the method's Label
 * value keys OptionsStore. The Arguments, KeyedSection and KeyedArguments annotations are merged
 * with the stored common, query and template entries, and the result is written back when all
 * three exist. A ViewBindingProperty over the holder, the type and the label then becomes the
 * converter. Every request body converter is a DeviceCommandHandler over the same holder.
 */
package app.hal

import app.brew2.DeviceCommandHandler
import app.config.AppConfig
import config.ConfigHolder
import app.lifecycle.tagged.ViewBindingProperty
import app.modes.Modes
import app.modes.ParamProvider
import app.support.ComponentHolder
import app.tracking.Arguments
import app.tracking.KeyedArguments
import app.tracking.KeyedSection
import app.tracking.Label
import com.taltevio.halley.core.serializers.link.models.templated.params.Arguments as TemplatedArguments
import halley.options.HalleyOptions
import halley.options.OptionsStore
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class HalConverterFactory(config: AppConfig, cmp: ComponentHolder): Converter.Factory() {

    /**
     * Shared by every converter this factory returns.
     */
    val halConverter = ConfigHolder(config, cmp)

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // A missing Label annotation, or a null value, throws the NullPointerException below
        // instead of returning null.
        return annotations
            .firstOrNull{ it.annotationClass == Label::class }
            ?.let { it as Label }
            ?.value?.let {
            // Common arguments: when there is no Arguments annotation, or it has no entries, only
            // the stored map is used, and an empty map leaves args null.
            val args = annotations
                .firstOrNull { it.annotationClass == Arguments::class }
                ?.let { it as Arguments }
                ?.let { a ->
                    when {
                        a.arguments.isEmpty() ->
                            (OptionsStore[it]?.common?.c
                                ?: emptyMap())
                                .takeIf { it.isNotEmpty() }
                                ?.let { TemplatedArguments.Common(it) }
                        else -> {
                            // Map plus lets the right side win, so a stored key overrides the
                            // annotation: {k=1} with stored {k=2} gives {k=2}.
                            val mapped = a.arguments.associate { a -> Pair(a.key, a.value) }
                            TemplatedArguments.Common(
                                mapped + (OptionsStore[it]?.common?.c
                                    ?: emptyMap())
                            )
                        }
                    }
                } ?: (OptionsStore[it]?.common?.c
                ?: emptyMap())
                    .takeIf { it.isNotEmpty() }?.let { TemplatedArguments.Common(it) }
            // Query arguments: a blank key takes only the annotation's parameters, and a key
            // without parameters takes the Modes.PRIMARY values for the label. Both together
            // merge, with the PRIMARY values winning duplicate keys. A blank key with no
            // parameters, or no annotation at all, falls back to the stored query.
            var query = annotations
                .firstOrNull { it.annotationClass == KeyedSection::class }
                ?.let { it as KeyedSection }
                ?.let { a ->
                    when {
                        a.key.isBlank() && a.arguments.isNotEmpty() -> {
                            TemplatedArguments.Query(
                                ParamProvider.queryParametersToMap(a.arguments)
                            )
                        }
                        a.key.isNotBlank() && a.arguments.isEmpty() -> {
                            TemplatedArguments.Query(Modes.PRIMARY.getParamValues(it, a.key))
                        }
                        a.key.isNotBlank() && a.arguments.isNotEmpty() -> {
                            TemplatedArguments.Query(
                                ParamProvider.queryParametersToMap(a.arguments) + Modes.PRIMARY
                                    .getParamValues(it, a.key)
                            )
                        }
                        else -> {
                            OptionsStore[it]?.query
                        }
                    }
                }
            if (query == null) {
                query = OptionsStore[it]?.query
            }
            // Template arguments follow the same rules, using KeyedArguments and Modes.SECONDARY.
            var template = annotations
                .firstOrNull { it.annotationClass == KeyedArguments::class }
                ?.let { it as KeyedArguments }
                ?.let { a ->
                when {
                    a.key.isBlank() && a.arguments.isNotEmpty() ->
                        TemplatedArguments.Template(ParamProvider.templateParametersToMap(a.arguments))
                    a.key.isNotBlank() && a.arguments.isEmpty() ->
                        TemplatedArguments.Template(Modes.SECONDARY.getParamValues(it, a.key))
                    a.key.isNotBlank() && a.arguments.isNotEmpty() ->
                        TemplatedArguments.Template(
                            ParamProvider.templateParametersToMap(a.arguments) + Modes.SECONDARY
                                .getParamValues(it, a.key)
                        )
                    else ->
                        OptionsStore[it]?.template
                }
            }
            if (template == null) {
                template = OptionsStore[it]?.template
            }
            // Only a complete set is stored, so a label with any part missing leaves the store
            // unchanged.
            if (args != null && query != null && template != null) {
                OptionsStore.put(
                    it,
                    HalleyOptions(
                        common = args,
                        query = query,
                        template = template
                    )
                )
            }

            // Returned as this Retrofit method's response converter.
            ViewBindingProperty(halConverter, type, it)
        }
        ?: throw NullPointerException("HalTag cannot be null or empty")
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // The type and annotations are ignored; each call builds a new DeviceCommandHandler.
        return DeviceCommandHandler(halConverter)
    }
}
