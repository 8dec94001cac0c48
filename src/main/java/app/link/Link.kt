/*
 * Models a link with a required href and seven optional attributes, serialized by LinkSerializer.
 * The secondary constructor takes the presence mask built while decoding: href's bit must be set
 * or construction fails, and every other absent element becomes null.
 */
package app.link

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = LinkSerializer::class)
data class Link(
    val href: String,
    val templated: Boolean? = null,
    val type: String? = null,
    val deprecation: Boolean? = null,
    val name: String? = null,
    val profile: String? = null,
    val title: String? = null,
    val hreflang: String? = null
) {
    // Used by deserialization: each bit of `seen` marks an element that was present
    constructor(
        seen: Int,
        href: String?,
        templated: Boolean?,
        type: String?,
        deprecation: Boolean?,
        name: String?,
        profile: String?,
        title: String?,
        hreflang: String?
    ) : this(
        if ((seen and 1) != 1) {
            // Raises the library's missing-field error, comparing the seen mask against the
            // required mask 1, which is href alone.
            @OptIn(InternalSerializationApi::class)
            throwMissingFieldException(seen, 1, LinkSerializer.descriptor)
            // Ends the branch with a throw so it has type Nothing and the whole if-expression
            // types as String.
            throw NullPointerException()
        } else {
            // A set bit 1 means href was read with decodeStringElement, so it holds a String here.
            href!!
        },
        if ((seen and 2) == 0) null else templated,
        if ((seen and 4) == 0) null else type,
        if ((seen and 8) == 0) null else deprecation,
        if ((seen and 0x10) == 0) null else name,
        if ((seen and 0x20) == 0) null else profile,
        if ((seen and 0x40) == 0) null else title,
        if ((seen and 0x80) == 0) null else hreflang
    )

    companion object {
        // Exposes the same serializer object that the @Serializable annotation names.
        val serializer: KSerializer<Link> get() = LinkSerializer
    }
}
