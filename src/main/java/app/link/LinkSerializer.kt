package app.link

import a.CyleLioNavigator
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kt.a1_2

/**
 * Hand-written serializer for Link; element indices 0..7 here must stay in step with the bit
 * positions in Link's `seen` constructor and with the order of childSerializers.
 */
object LinkSerializer : GeneratedSerializer<Link> {
    /**
     * Eight elements; only "href" is required, the rest are optional and fall back to null when
     * absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("rb.c", this, 8).apply {
        addElement("href", false)
        addElement("templated", true)
        addElement("type", true)
        addElement("deprecation", true)
        addElement("name", true)
        addElement("profile", true)
        addElement("title", true)
        addElement("hreflang", true)
    }

    /**
     * Order matches the descriptor: href is a plain String, every optional element is wrapped as
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            CyleLioNavigator.nullable(BooleanSerializer),
            CyleLioNavigator.nullable(StringSerializer),
            CyleLioNavigator.nullable(BooleanSerializer),
            CyleLioNavigator.nullable(StringSerializer),
            CyleLioNavigator.nullable(StringSerializer),
            CyleLioNavigator.nullable(StringSerializer),
            CyleLioNavigator.nullable(StringSerializer)
        )
    }

    /**
     * Builds a bit mask of elements actually read, so Link can tell a missing element from one
     * sent as null.
     */
    override fun deserialize(decoder: Decoder): Link {
        var flag = true
        var index = 0
        var href: String? = null
        var templated: Boolean? = null
        var type: String? = null
        var deprecation: Boolean? = null
        var name: String? = null
        var profile: String? = null
        var title: String? = null
        var hreflang: String? = null
        val beginStructure = decoder.beginStructure(descriptor)
        while (flag) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            // -1 is the decoder's end-of-structure marker, which ends the loop.
            if (decodeElementIndex == -1) {
                flag = false
            } else if (decodeElementIndex == 0) {
                href = beginStructure.decodeStringElement(descriptor, 0)
                // Bit n is set for element n; e.g. href plus title gives 1 or 64 = 65.
                index = index or 1
            } else if (decodeElementIndex == 1) {
                // The previous value is passed along so a repeated element is decoded with the
                // earlier one available.
                templated = beginStructure.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    BooleanSerializer,
                    templated
                )
                index = index or 2
            } else if (decodeElementIndex == 2) {
                type = beginStructure.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    StringSerializer,
                    type
                )
                index = index or 4
            } else if (decodeElementIndex == 3) {
                deprecation = beginStructure.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    BooleanSerializer,
                    deprecation
                )
                index = index or 8
            } else if (decodeElementIndex == 4) {
                name = beginStructure.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    StringSerializer,
                    name
                )
                index = index or 16
            } else if (decodeElementIndex == 5) {
                profile = beginStructure.decodeNullableSerializableElement(
                    descriptor,
                    5,
                    StringSerializer,
                    profile
                )
                index = index or 32
            } else if (decodeElementIndex == 6) {
                title = beginStructure.decodeNullableSerializableElement(
                    descriptor,
                    6,
                    StringSerializer,
                    title
                )
                index = index or 64
            } else if (decodeElementIndex == 7) {
                hreflang = beginStructure.decodeNullableSerializableElement(
                    descriptor,
                    7,
                    StringSerializer,
                    hreflang
                )
                index = index or 128
            } else {
                // Any index outside 0..7 fails the whole decode instead of being skipped.
                throw UnknownFieldException(decodeElementIndex)
            }
        }
        // endStructure runs only after the loop ends normally; a thrown UnknownFieldException
        // skips it.
        beginStructure.endStructure(descriptor)
        // An input without href leaves bit 1 clear and is rejected inside Link's constructor.
        return Link(index, href, templated, type, deprecation, name, profile, title, hreflang)
    }

    override fun serialize(encoder: Encoder, value: Link) {
        val beginStructure = encoder.beginStructure(descriptor)
        // href is always written because it has no default.
        beginStructure.encodeStringElement(descriptor, 0, value.href)
        // y: whether elements holding their default value are encoded as well
        val encodeTemplated = beginStructure.y(descriptor)
        val templated = value.templated
        if (encodeTemplated || templated != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                1,
                BooleanSerializer,
                templated
            )
        }
        val encodeType = beginStructure.y(descriptor)
        val type = value.type
        if (encodeType || type != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                2,
                StringSerializer,
                type
            )
        }
        val encodeDeprecation = beginStructure.y(descriptor)
        val deprecation = value.deprecation
        if (encodeDeprecation || deprecation != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                3,
                BooleanSerializer,
                deprecation
            )
        }
        val encodeName = beginStructure.y(descriptor)
        val name = value.name
        if (encodeName || name != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                4,
                StringSerializer,
                name
            )
        }
        val encodeProfile = beginStructure.y(descriptor)
        val profile = value.profile
        if (encodeProfile || profile != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                5,
                StringSerializer,
                profile
            )
        }
        val encodeTitle = beginStructure.y(descriptor)
        val title = value.title
        if (encodeTitle || title != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                6,
                StringSerializer,
                title
            )
        }
        val encodeHreflang = beginStructure.y(descriptor)
        val hreflang = value.hreflang
        if (encodeHreflang || hreflang != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                7,
                StringSerializer,
                hreflang
            )
        }
        // Elements are written in index order, matching the descriptor.
        beginStructure.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return a1_2.b
    }
}
