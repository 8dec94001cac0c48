/*
 * Writes one entry per holder into the builder it is invoked with, keyed by the holder's name.
 * Each value is encoded with a serializer chosen by its runtime shape. Mode 0 reads items as
 * EmbeddedHolder and builds a ClassSerializer from each holder's klazz. Any other mode reads them
 * as LinkHolder and uses Link.serializer(). Either path needs the context's json to be an o_2, or
 * the cast throws.
 */
package serialization

import a.b_2
import app.holder.EmbeddedHolder
import app.link.Link
import app.link.LinkHolder
import app.request.ApiRequest
import app.scope.CoroutineScopeProvider
import app.serialization.ClassSerializer
import lt.o_2
import lt.v_2

/**
 * Generates a Json object contents from [items].
 * [mode] 0 writes [EmbeddedHolder] entries, any other value writes [LinkHolder] entries.
 */
class ParamsJsonWriter(
    private val items: ArrayList<*>,
    private val context: CoroutineScopeProvider,
    private val mode: Int,
) : (v_2) -> Unit {

    /**
     * The casts of items are unchecked, so a wrong element type surfaces as a ClassCastException
     * when the loop reads that element, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(builder: v_2) {
        when (mode) {
            0 -> for (field in items as ArrayList<EmbeddedHolder>) {
                // A null value writes nothing for that holder, so its name is left out of the
                // builder entirely.
                val param = field.value ?: continue
                val kind = context.json as o_2
                val name = field.name
                val klazz = field.klazz
                // List and Set values are passed on without checking their element types. An Array
                // must have ApiRequest or a subtype as its runtime component type, and any other
                // value must be an ApiRequest, or the cast throws.
                when (param) {
                    is List<*> ->
                        builder.a(
                            name,
                            kind.d().c(
                                b_2.g(ClassSerializer(klazz, null)),
                                param
                            )
                        )

                    is Set<*> ->
                        builder.a(
                            name,
                            kind.d().c(
                                b_2.l(ClassSerializer(klazz, null)),
                                param
                            )
                        )

                    is Array<*> ->
                        builder.a(
                            name,
                            kind.d().c(
                                b_2.a(
                                    ApiRequest::class,
                                    ClassSerializer(klazz, null)
                                ),
                                param as Array<ApiRequest>
                            )
                        )

                    else ->
                        builder.a(
                            name,
                            kind.d().c(
                                ClassSerializer(klazz, null),
                                param as ApiRequest
                            )
                        )
                }
            }

            else -> for (field in items as ArrayList<LinkHolder>) {
                val param = field.value ?: continue
                val kind = context.json as o_2
                val name = field.name
                // This is the same shape dispatch as the embedded path, with Link in place of
                // ApiRequest. Arrays must be Link arrays at runtime, and single values must be a
                // Link.
                when (param) {
                    is List<*> -> {
                        // Each branch takes the encoder from kind.d() before calling kind.a(),
                        // then encodes with that encoder; all four branches keep this order.
                        val encoder = kind.d()
                        kind.a()
                        builder.a(
                            name,
                            encoder.c(
                                b_2.g(Link.serializer()),
                                param
                            )
                        )
                    }

                    is Set<*> -> {
                        val encoder = kind.d()
                        kind.a()
                        builder.a(
                            name,
                            encoder.c(
                                b_2.l(Link.serializer()),
                                param
                            )
                        )
                    }

                    is Array<*> -> {
                        val encoder = kind.d()
                        kind.a()
                        builder.a(
                            name,
                            encoder.c(
                                b_2.a(
                                    Link::class,
                                    Link.serializer()
                                ),
                                param as Array<Link>
                            )
                        )
                    }

                    else -> {
                        val encoder = kind.d()
                        kind.a()
                        builder.a(
                            name,
                            encoder.c(
                                Link.serializer(),
                                param as Link
                            )
                        )
                    }
                }
            }
        }
    }
}
