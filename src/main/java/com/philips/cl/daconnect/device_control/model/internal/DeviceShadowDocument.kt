/*
 * Merges two device shadow snapshots, each holding optional desired and reported state, into one
 * document. The public merge keeps whichever block exists, and when both sides have one it passes
 * them to a reflective merge that rebuilds the object from its primary constructor, parameter by
 * parameter. Plain values are picked by lastNonNull. Nested data classes and maps go through
 * mergeData, which recurses back into the reflective merge. The result always takes the other
 * document's timestamp and version.
 */
package com.philips.cl.daconnect.device_control.model.internal

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty1
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor

@Keep
data class DeviceShadowDocument(
    @SerializedName("state")
    val state: State,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("version")
    val version: Int
) {
    /**
     * Reads timestamp as whole epoch seconds at UTC, so a timestamp of 0 gives 1970-01-01T00:00.
     */
    val localDateTime: LocalDateTime
        get() = LocalDateTime.ofEpochSecond(timestamp, 0, ZoneOffset.UTC)


    /**
     * Treats other as the newer side. A block missing on one side is copied from the other, and
     * when both sides have it, other's non-null fields win.
     */
    fun merge(other: DeviceShadowDocument): DeviceShadowDocument {
        return DeviceShadowDocument(
            state = State(
                desired = (state.desired?.let { desired ->
                    other.state.desired?.let { otherDesired ->
                        merge(
                            desired,
                            otherDesired
                        )
                    } ?: desired
                }) ?: other.state.desired,
                reported = (state.reported?.let { reported ->
                    other.state.reported?.let { otherReported ->
                        merge(
                            reported,
                            otherReported
                        )
                    } ?: reported
                }) ?: other.state.reported
            ),
            timestamp = other.timestamp,
            version = other.version
        )

    }

    // Rebuilds the object through its primary constructor; data class and map properties are merged
    // recursively, all others take the other object's value when it is not null.
    private fun <T : Any> merge(thisObj: T, other: T): T {
        // Data classes always have a primary constructor, so the non-null assertion holds for the
        // State blocks merged here.
        val primaryConstructor: KFunction<T> =
            (thisObj::class).primaryConstructor!!
        val thisProperties: Map<String, KProperty1<out T, *>> =
            (thisObj::class).memberProperties.associateBy { it.name }

        // Each constructor parameter is matched by name to a member property, so a parameter
        // without a property of the same name throws.
        return primaryConstructor.callBy(primaryConstructor.parameters.associateWith { parameter ->
            val prop = thisProperties[parameter.name]
                ?: throw IllegalArgumentException("property for ${parameter.name} was null")
            val propClass = prop.returnType.classifier as KClass<*>
            // Only data classes and maps are merged deeper. Strings, numbers and booleans,
            // nullable or not, take the simple last-non-null choice.
            if (propClass.isData.not() && propClass.isSubclassOf(
                    Map::class
                ).not()
            ) {
                prop.lastNonNull(other, thisObj)
            } else {
                prop.mergeData(other, thisObj)
            }
        })
    }

    private fun <T : Any> KProperty1<out T, *>.lastNonNull(other: T, thisObj: T): Any? {
        // For example, a desired powerOn of true here and null in other stays true, while false in
        // other replaces it.
        return getter.call(other) ?: getter.call(thisObj)
    }

    private fun <T : Any> KProperty1<out T, *>.mergeData(
        other: T,
        thisObj: T
    ): Any? {
        // The value read from thisObj is the base, and the value read from other is laid over it.
        val otherValue = getter.call(thisObj)
        val thisValue = getter.call(other)
        val merged = if (thisValue != null) {
            // For maps, other's entries are added over this object's entries, so a key present in
            // both keeps other's value.
            if ((returnType.classifier as KClass<*>).isSubclassOf(Map::class)) {
                (otherValue as? Map<*, *>)?.let { it + (thisValue as Map<*, *>) }
            } else {
                // Nested data classes such as Timezones are rebuilt field by field through the
                // same reflective merge.
                otherValue?.let { merge(it, thisValue) }
            }
        } else null

        // If either side's value is null, nothing is merged, and the non-null side is returned as
        // it is.
        return merged ?: thisValue ?: otherValue
    }

    /**
     * Either block may be absent from a document. The public merge fills a missing block from the
     * other document.
     */
    @Keep
    data class State(
        @SerializedName("desired")
        val desired: Desired?,
        @SerializedName("reported")
        val reported: Reported?
    ) {
        @Keep
        data class Desired(
            @SerializedName("powerOn")
            val powerOn: Boolean?
        )

        /**
         * Gson maps the short JSON keys sub and fcRst onto subscriptionLevel and
         * shouldFactoryReset.
         */
        @Keep
        data class Reported(
            @SerializedName("ncpFirmwareVersion")
            val ncpFirmwareVersion: String,
            @SerializedName("hostFirmwareVersion")
            val hostFirmwareVersion: String,
            @SerializedName("powerOn")
            val powerOn: Boolean,
            @SerializedName("productError")
            val productError: String?,
            @SerializedName("productState")
            val productState: String,
            @SerializedName("connected")
            val connected: Boolean,
            @SerializedName("timezones")
            val timezones: Timezones,
            @SerializedName("locale")
            val locale: String,
            @SerializedName("sub")
            val subscriptionLevel: Int?,
            @SerializedName("fcRst")
            val shouldFactoryReset: Boolean?,
            @SerializedName("ota")
            val ota: Int?
        ) {
            @Keep
            data class Timezones(
                @SerializedName("posix")
                val posix: String,
                @SerializedName("iana")
                val iana: String
            )
        }

    }
}
