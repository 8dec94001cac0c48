/*
 * Describes one function signature on a FunctionDescriptorBuilder, choosing a fixed pattern of
 * parameter, returns and returnsPrimitive calls by kind. Every call uses the same name as its type
 * name, followed by a list of Qualifiers. Kinds 0 to 27 have their own branches, but many share an
 * identical call sequence, so the kind alone does not make a signature unique.
 */
package typesystem

import lambdas.ActionBlock
import primitives.PrimitiveType

/**
 * name is passed to every call in a branch, so kind 20, for example, declares two parameters and a
 * return, all using that one name.
 */
class AnnotationFunctionBuilder(val name: String, val kind: Int) : ActionBlock<FunctionDescriptorBuilder, Unit> {

    /**
     * The calls in each branch run in the order written, so a multi-step branch such as kind 8
     * makes its three parameter calls before its boolean return.
     */
    override fun invoke(function: FunctionDescriptorBuilder) {
        when (this.kind) {
            // Kinds 0 and 24 make the same single parameter call with two NOT_PLATFORM qualifiers.
            0 -> function.parameter(name, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM)
            // Kinds 1, 2, 17, 25 and 26 all add one parameter with a single NOT_PLATFORM
            // qualifier.
            1 -> function.parameter(name, Qualifiers.NOT_PLATFORM)
            2 -> function.parameter(name, Qualifiers.NOT_PLATFORM)
            // Kinds 3, 4, 21 and 27 and the else branch all set a return with a single
            // NOT_PLATFORM qualifier.
            3 -> function.returns(name, Qualifiers.NOT_PLATFORM)
            4 -> function.returns(name, Qualifiers.NOT_PLATFORM)
            5 -> {
                function.parameter(name, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM)
            }
            // Kinds 6 and 7 are identical: two NOT_PLATFORM parameters and a NULLABLE return.
            6 -> {
                function.parameter(name, Qualifiers.NOT_PLATFORM)
                function.parameter(name, Qualifiers.NOT_PLATFORM)
                function.returns(name, Qualifiers.NULLABLE)
            }
            7 -> {
                function.parameter(name, Qualifiers.NOT_PLATFORM)
                function.parameter(name, Qualifiers.NOT_PLATFORM)
                function.returns(name, Qualifiers.NULLABLE)
            }
            // Kinds 14, 15, 16 and 8 all return primitive BOOLEAN and differ only in their
            // parameters: one NOT_PLATFORM, one with two qualifiers, two, and three parameters.
            8 -> {
                function.parameter(name, Qualifiers.NOT_PLATFORM)
                function.parameter(name, Qualifiers.NOT_PLATFORM)
                function.parameter(name, Qualifiers.NOT_PLATFORM)
                function.returnsPrimitive(PrimitiveType.BOOLEAN)
            }
            // The only branch whose single parameter takes four NOT_PLATFORM qualifiers; kind 5
            // takes three.
            9 -> {
                function.parameter(
                    name,
                    Qualifiers.NOT_PLATFORM,
                    Qualifiers.NOT_PLATFORM,
                    Qualifiers.NOT_PLATFORM,
                    Qualifiers.NOT_PLATFORM
                )
            }
            // Kinds 10, 11 and 12 are the only ones using NOT_NULLABLE, always as the last
            // qualifier.
            10 -> {
                function.returns(name, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_NULLABLE)
            }
            11 -> {
                function.returns(name, Qualifiers.NOT_NULLABLE)
            }
            12 -> {
                function.parameter(name, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_NULLABLE)
            }
            13 -> {
                function.returns(name, Qualifiers.NULLABLE)
            }
            14 -> {
                function.parameter(name, Qualifiers.NOT_PLATFORM)
                function.returnsPrimitive(PrimitiveType.BOOLEAN)
            }
            15 -> {
                function.parameter(name, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM)
                function.returnsPrimitive(PrimitiveType.BOOLEAN)
            }
            16 -> {
                function.parameter(name, Qualifiers.NOT_PLATFORM)
                function.parameter(name, Qualifiers.NOT_PLATFORM)
                function.returnsPrimitive(PrimitiveType.BOOLEAN)
            }
            17 -> function.parameter(name, Qualifiers.NOT_PLATFORM)
            18 -> {
                function.parameter(name, Qualifiers.NOT_PLATFORM)
                function.parameter(name, Qualifiers.NOT_PLATFORM)
            }
            19 -> {
                function.parameter(name, Qualifiers.NOT_PLATFORM)
                function.returns(name, Qualifiers.NOT_PLATFORM)
            }
            20 -> {
                function.parameter(name, Qualifiers.NOT_PLATFORM)
                function.parameter(name, Qualifiers.NOT_PLATFORM)
                function.returns(name, Qualifiers.NOT_PLATFORM)
            }

            21 -> {
                function.returns(name, Qualifiers.NOT_PLATFORM)
            }
            // Kinds 22 and 23 are identical returns with two NOT_PLATFORM qualifiers.
            22 -> function.returns(name, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM)
            23 -> function.returns(name, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM)
            24 -> function.parameter(name, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM)
            25 -> {
                function.parameter(name, Qualifiers.NOT_PLATFORM)
            }
            26 -> {
                function.parameter(name, Qualifiers.NOT_PLATFORM)
            }
            27 -> {
                function.returns(name, Qualifiers.NOT_PLATFORM)
            }
            else -> {
                function.returns(name, Qualifiers.NOT_PLATFORM)
            }
        }
    }
}
