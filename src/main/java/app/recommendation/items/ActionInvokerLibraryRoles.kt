/*
 * Runs one of three callbacks chosen by kind: it toggles a player between full volume and mute,
 * builds an enum serial descriptor from an enum serializer, or builds a map from accepted element
 * names to element indexes. target and arg are cast to the types each kind expects, so a mismatch
 * throws ClassCastException. Any other kind throws IllegalStateException.
 */
package app.recommendation.items

import descriptors.SerialDescriptor
import descriptors.SerialKind
import graphics.util.MathUtils
import json.DecodeOptions
import json.JsonNamesAnnotation
import jsonnames.DescriptorNames
import player.PlayerController
import player.VolumeEvent
import serialization.EnumSerialDescriptor
import serialization.EnumSerializer
import serialization.PluginGeneratedSerialDescriptor
import state.ToggleState

/**
 * Runs one of several small callbacks, chosen by [kind], on [target] with [arg].
 * The library-code roles of ActionInvoker, set aside outside the build; its app roles are ActionInvoker.kt.
 */
class ActionInvoker(val kind: Int, val target: Any?, val arg: Any?) : () -> Any? {
    override fun invoke(): Any? {
        val result: Any?
        when (this.kind) {
            5 -> {
                // Switches the player between full volume and mute.
                val toggle = arg as ToggleState
                // The volume comes from the toggle's current value: true gives 1.0 and false gives
                // 0.0. The toggle is flipped at the end, so two calls starting from true first set
                // full volume and then mute.
                val volume: Float = if (toggle.value as Boolean) 1.0F else 0.0F

                val player = target as PlayerController
                player.verifyAccess()
                // The clamp keeps any level within 0..1. With only 0.0 and 1.0 produced here, it
                // returns the value unchanged.
                val clampedVolume: Float = MathUtils.clamp(volume, 0.0F, 1.0F)
                // When the player already has this level, nothing is applied and no event is sent,
                // but the toggle below still flips.
                if (player.volumeLevel != clampedVolume) {
                    player.volumeLevel = clampedVolume
                    player.applyVolume(
                        1,
                        2,
                        player.volumeConfig.maxVolume * clampedVolume
                    )
                    player.eventBus.sendEvent(22, VolumeEvent(clampedVolume))
                }

                toggle.value = !(toggle.value as Boolean)
                result = Unit
            }
            9 -> {
                val serializer = target as EnumSerializer
                val values = serializer.values
                // arg becomes the descriptor's serial name and values.size its element count, so
                // the count matches the number of elements added below.
                val descriptor: PluginGeneratedSerialDescriptor = EnumSerialDescriptor(
                    arg as String,
                    values.size
                )

                // Adds one element per value, named after that value in the order of values, so
                // element index i corresponds to values[i].
                for (value in values) {
                    descriptor.addElement(value.name, false)
                }

                result = descriptor
            }
            12 -> {
                // Maps every accepted element name to its index; names are lowercased
                // when case-insensitive decoding applies to this kind.
                val names = LinkedHashMap<String, Int>()
                val options = arg as DecodeOptions
                val descriptor = target as SerialDescriptor
                val lowerCase = options.configuration.decodeCaseInsensitive &&
                    descriptor.kind == SerialKind.ENUM
                DescriptorNames.verifyNaming(descriptor, options)
                for (index in 0 until descriptor.elementsCount) {
                    // singleOrNull yields null both when the element has no JsonNamesAnnotation
                    // and when it has more than one. Only a single annotation contributes
                    // alternative names.
                    val jsonNames = descriptor.getElementAnnotations(index)
                        .filterIsInstance<JsonNamesAnnotation>()
                        .singleOrNull()
                    jsonNames?.names?.forEach { name ->
                        DescriptorNames.addName(
                            names,
                            descriptor,
                            if (lowerCase) name.lowercase() else name,
                            index
                        )
                    }
                    // The element's own name is entered only when lowercasing applies. For
                    // example, an enum element Red under case-insensitive decoding maps "red" to
                    // its index. Otherwise only the annotated names are entered.
                    val elementName: String? =
                        if (lowerCase) descriptor.getElementName(index).lowercase() else null
                    if (elementName != null) {
                        DescriptorNames.addName(names, descriptor, elementName, index)
                    }
                }
                // An empty result is returned as emptyMap instead of the empty LinkedHashMap. A
                // non-empty map keeps insertion order, element by element.
                result = if (names.isEmpty()) emptyMap<String, Int>() else names
            }
            else -> throw IllegalStateException("kind $kind stands in ActionInvoker.kt")
        }

        return result
    }
}
