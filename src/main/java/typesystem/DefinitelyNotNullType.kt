/*
 * Wraps a simple type so that it reports itself as definitely not-null: isMarkedNullable is always
 * false and isDefinitelyNotNull always true. Replacing attributes or the delegate builds a new
 * wrapper around the result, so the marker survives those changes. Asking for a nullable version
 * drops the wrapper and returns the delegate made nullable. prepareReplacement strips nullability
 * from a substituted type and wraps it again where the checker finds it definitely not-nullable.
 */
package typesystem

import types.AbstractSimpleType
import types.CallableDescriptor
import types.DefinitelyNotNullMarker
import types.DelegatingSimpleType
import types.FlexibleType
import types.NullabilityChecker
import types.TypeAttributes
import types.TypeUtils
import types.UnwrappedType

class DefinitelyNotNullType(override val delegate: AbstractSimpleType) : DelegatingSimpleType(), DefinitelyNotNullMarker {
    override val isMarkedNullable: Boolean
        get() = false

    override fun replaceAttributes(newAttributes: TypeAttributes): AbstractSimpleType {
        return DefinitelyNotNullType(delegate.replaceAttributes(newAttributes))
    }

    override fun replaceDelegate(delegate: AbstractSimpleType): DelegatingSimpleType {
        return DefinitelyNotNullType(delegate)
    }

    override fun prepareReplacement(replacement: CallableDescriptor): UnwrappedType {
        val unwrapped = replacement.unwrap()
        // A type that is neither definitely not-nullable nor nullable needs no change and is
        // returned as it is.
        if (!NullabilityChecker.isDefinitelyNotNullable(unwrapped) && !NullabilityChecker.isNullable(unwrapped)) return unwrapped
        if (unwrapped is AbstractSimpleType) {
            val notNullType = unwrapped.makeNullableAsSpecified(false)
            // The check uses the type before nullability is removed, so a nullable simple type
            // comes back as a plain non-null type, while a definitely not-nullable one comes back
            // wrapped.
            return if (NullabilityChecker.isDefinitelyNotNullable(unwrapped)) DefinitelyNotNullType(notNullType)
            else notNullType
        } else if (unwrapped is FlexibleType) {
            // For a flexible type, each bound is made non-null and wrapped on its own, then both
            // are joined into a new flexible type that keeps the original attributes.
            val lowerResult = unwrapped.lowerBound.makeNullableAsSpecified(false).let {
                if (NullabilityChecker.isDefinitelyNotNullable(unwrapped.lowerBound)) DefinitelyNotNullType(it) else it
            }
            val upperResult = unwrapped.upperBound.makeNullableAsSpecified(false).let {
                if (NullabilityChecker.isDefinitelyNotNullable(unwrapped.upperBound)) DefinitelyNotNullType(it) else it
            }
            return TypeUtils.flexibleType(TypeUtils.combine(lowerResult, upperResult), TypeUtils.attributesOf(unwrapped))
        }

        // Any unwrapped type that is neither simple nor flexible ends here with
        // IllegalStateException.
        throw IllegalStateException("Incorrect type: $unwrapped")
    }

    override fun makeNullableAsSpecified(newNullability: Boolean): AbstractSimpleType {
        // Asking for nullable drops the wrapper entirely; asking for non-null keeps this same
        // instance.
        if (newNullability) return delegate.makeNullableAsSpecified(true)
        return this
    }

    override val isDefinitelyNotNull: Boolean
        get() = true

    /**
     * Behaves the same as replaceAttributes: the attributes go on the delegate and the result is
     * wrapped again.
     */
    override fun updateAttributes(newAttributes: TypeAttributes): UnwrappedType {
        return DefinitelyNotNullType(delegate.replaceAttributes(newAttributes))
    }
}
