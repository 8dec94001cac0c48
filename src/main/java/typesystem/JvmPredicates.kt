/*
 * Groups unrelated operations on an untyped argument under one ActionBlock, with kind choosing the
 * operation. Kinds 0 and 1 return a CallableMember's return type, kind 2 tests for SpecialType,
 * kind 3 tests whether a type's classifier names KnownFqNames.TARGET, and any other kind adds a
 * Spliterator return to a FunctionDescriptorBuilder. Arguments are cast with as, so a wrong
 * argument type throws ClassCastException.
 */
package typesystem

import descriptors.CallableMember
import lambdas.ActionBlock
import names.KnownFqNames
import resolve.ClassIdResolver
import specialtypes.SpecialType
import types.UnwrappedType

class JvmPredicates(
    val kind: Int,
) : ActionBlock<Any, Any> {
    companion object {
        val RETURN_TYPE_OF_DESCRIPTOR = JvmPredicates(0)

        val RETURN_TYPE_OF_FUNCTION = JvmPredicates(1)

        val IS_VALUE_CLASS_TYPE = JvmPredicates(2)

        val IS_FQ_NAME_MATCH = JvmPredicates(3)
    }

    override fun invoke(t: Any): Any {
        return when (kind) {
            // Branches are matched in order, and RETURN_TYPE_OF_FUNCTION.kind is 1, so kinds 0 and
            // 1 give the same result.
            RETURN_TYPE_OF_FUNCTION.kind -> {
                val d = t as CallableMember
                d.returnType!!
            }
            0 -> {
                val d = t as CallableMember
                // Kind 0 yields the member's return type and throws NullPointerException when
                // there is no return type.
                d.returnType!!
            }
            2 -> t is SpecialType
            IS_FQ_NAME_MATCH.kind -> {
                (t as UnwrappedType).typeConstructor()
                    .classifier()
                    ?.let {
                        // Both the short name and the full name must match; a type with no
                        // classifier gives false.
                        it.name == KnownFqNames.TARGET.shortName() && ClassIdResolver.fqNameOf(it) == KnownFqNames.TARGET
                    } ?: false
            }
            else -> {
                // Kind 4 and up, and any negative kind, reach this branch, which adds the return
                // to the builder and yields Unit instead of a value.
                val function = t as FunctionDescriptorBuilder
                function.returns("java/util/" + "Spliterator", Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM)
                Unit
            }
        }
    }
}
