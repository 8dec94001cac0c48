/*
 * Converts Link to and from any kotlinx.serialization format by hand, walking the eight elements
 * declared in descriptor. deserialize reads elements in whatever order the decoder yields them,
 * records each one read as a bit in a mask, and hands the values plus the mask to Link's secondary
 * constructor, which requires href. serialize always writes href and writes each optional element
 * only when it is non-null or the format asks for defaults. Declaration order in the descriptor
 * fixes the indices and bit values both methods rely on.
 */
package app.link

import kotlinx.serialization.KSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.builtins.nullable

@OptIn(InternalSerializationApi::class)
object LinkSerializer : GeneratedSerializer<Link> {
    /**
     * Element indices 0 to 7 follow this order; index i matches bit 1 shl i in Link's seen mask,
     * so reordering or inserting elements changes both methods and that constructor.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("rb.c") {
        // The only element not marked optional, so it is the only one whose absence is an error.
        element<String>("href")
        element<Boolean?>("templated", isOptional = true)
        element<String?>("type", isOptional = true)
        element<Boolean?>("deprecation", isOptional = true)
        element<String?>("name", isOptional = true)
        element<String?>("profile", isOptional = true)
        element<String?>("title", isOptional = true)
        element<String?>("hreflang", isOptional = true)
    }

    /**
     * Listed in element-index order to match the descriptor: a plain String for href, then
     * nullable serializers for the rest.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            Boolean.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): Link {
        // Stays true until the decoder reports that no elements remain.
        var flag = true
        // Presence mask: element i sets bit 1 shl i once read, e.g. href and title give 1 or 64 =
        // 65.
        var index = 0
        // Each local stays null unless its element appears in the input.
        var href: String? = null
        var templated: Boolean? = null
        var type: String? = null
        var deprecation: Boolean? = null
        var name: String? = null
        var profile: String? = null
        var title: String? = null
        var hreflang: String? = null
        // Every element read goes through this composite decoder, which must be closed with
        // endStructure after the loop.
        val beginStructure = decoder.beginStructure(descriptor)
        while (flag) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            // -1 is the decoder's done marker, ending the loop.
            if (decodeElementIndex == -1) {
                flag = false
            } else if (decodeElementIndex == 0) {
                // href is read as a non-null String; its bit 1 is what Link's constructor checks.
                href = beginStructure.decodeStringElement(descriptor, 0)
                index = index or 1
            } else if (decodeElementIndex == 1) {
                // The current value is passed as the previous one; a repeated key replaces the
                // earlier value, and an explicit null still sets the bit.
                templated = beginStructure.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    Boolean.serializer(),
                    templated
                )
                // Bit 2 marks templated as seen, whether its value was null or not.
                index = index or 2
            } else if (decodeElementIndex == 2) {
                type = beginStructure.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer(),
                    type
                )
                index = index or 4
            } else if (decodeElementIndex == 3) {
                deprecation = beginStructure.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    Boolean.serializer(),
                    deprecation
                )
                index = index or 8
            } else if (decodeElementIndex == 4) {
                name = beginStructure.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    String.serializer(),
                    name
                )
                index = index or 16
            } else if (decodeElementIndex == 5) {
                profile = beginStructure.decodeNullableSerializableElement(
                    descriptor,
                    5,
                    String.serializer(),
                    profile
                )
                index = index or 32
            } else if (decodeElementIndex == 6) {
                title = beginStructure.decodeNullableSerializableElement(
                    descriptor,
                    6,
                    String.serializer(),
                    title
                )
                index = index or 64
            } else if (decodeElementIndex == 7) {
                hreflang = beginStructure.decodeNullableSerializableElement(
                    descriptor,
                    7,
                    String.serializer(),
                    hreflang
                )
                index = index or 128
            } else {
                // Any index outside 0 to 7, other than -1, stops decoding with this exception.
                throw SerializationException("An unknown field for index $decodeElementIndex")
            }
        }
        // endStructure runs only after the loop ends normally; a thrown SerializationException
        // skips it.
        beginStructure.endStructure(descriptor)
        // Hands everything to the mask constructor; e.g. mask 65 keeps href and title and nulls
        // the other six, while a mask without bit 1 throws a missing-field error.
        return Link(index, href, templated, type, deprecation, name, profile, title, hreflang)
    }

    /**
     * Writes elements in index order into one composite encoder opened here and closed at the end.
     */
    override fun serialize(encoder: Encoder, value: Link) {
        // Pairs with the endStructure call after the last element.
        val beginStructure = encoder.beginStructure(descriptor)
        // href is always written, since it is required and never null.
        beginStructure.encodeStringElement(descriptor, 0, value.href)
        // Whether elements holding their default value are encoded as well
        val encodeTemplated = beginStructure.shouldEncodeElementDefault(descriptor, 1)
        val templated = value.templated
        // Skips templated when it is null and the format does not encode defaults, e.g. Link("/a")
        // then yields only href; null is the default for every optional element.
        if (encodeTemplated || templated != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                1,
                Boolean.serializer(),
                templated
            )
        }
        // Same rule for type: written when non-null, or as null when defaults are encoded.
        val encodeType = beginStructure.shouldEncodeElementDefault(descriptor, 2)
        val type = value.type
        if (encodeType || type != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                type
            )
        }
        // Same rule for deprecation, using element index 3.
        val encodeDeprecation = beginStructure.shouldEncodeElementDefault(descriptor, 3)
        val deprecation = value.deprecation
        if (encodeDeprecation || deprecation != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                3,
                Boolean.serializer(),
                deprecation
            )
        }
        // Same rule for name, index 4.
        val encodeName = beginStructure.shouldEncodeElementDefault(descriptor, 4)
        val name = value.name
        if (encodeName || name != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                name
            )
        }
        // Same rule for profile, index 5.
        val encodeProfile = beginStructure.shouldEncodeElementDefault(descriptor, 5)
        val profile = value.profile
        if (encodeProfile || profile != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                profile
            )
        }
        // Same rule for title, index 6.
        val encodeTitle = beginStructure.shouldEncodeElementDefault(descriptor, 6)
        val title = value.title
        if (encodeTitle || title != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                6,
                String.serializer(),
                title
            )
        }
        // Same rule for hreflang, the last element, index 7.
        val encodeHreflang = beginStructure.shouldEncodeElementDefault(descriptor, 7)
        val hreflang = value.hreflang
        if (encodeHreflang || hreflang != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                7,
                String.serializer(),
                hreflang
            )
        }
        // Closes the structure only after all eight elements have been considered.
        beginStructure.endStructure(descriptor)
    }

    /**
     * Link has no type parameters, so there are no parameter serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf()
    }
}
