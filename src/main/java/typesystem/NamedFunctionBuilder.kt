/*
 * Describes a function signature on a FunctionDescriptorBuilder using two type names, with the
 * pattern chosen by kind. Kinds 0 to 3 declare leading parameters of name, then one parameter of
 * secondName, then a return of name. Kind 4 and the else branch declare one parameter of name and
 * a return of secondName.
 */
package typesystem

import lambdas.ActionBlock

class NamedFunctionBuilder(val name: String, val secondName: String, val kind: Int) : ActionBlock<FunctionDescriptorBuilder, Unit> {

    override fun invoke(function: FunctionDescriptorBuilder) {
        when (this.kind) {
            // Kinds 0 and 2 differ only in the third qualifier of the secondName parameter:
            // NULLABLE for 0, NOT_NULLABLE for 2.
            0 -> {
                function.parameter(name, Qualifiers.NOT_PLATFORM)
                function.parameter(
                    secondName,
                    Qualifiers.NOT_PLATFORM,
                    Qualifiers.NOT_PLATFORM,
                    Qualifiers.NULLABLE,
                    Qualifiers.NULLABLE
                )
                function.returns(name, Qualifiers.NULLABLE)
            }
            // The only one of kinds 0 to 3 whose secondName parameter takes three qualifiers and
            // whose return is NOT_PLATFORM rather than NULLABLE.
            1 -> {
                function.parameter(name, Qualifiers.NOT_PLATFORM)
                function.parameter(secondName, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM)
                function.returns(name, Qualifiers.NOT_PLATFORM)
            }
            2 -> {
                function.parameter(name, Qualifiers.NOT_PLATFORM)
                function.parameter(
                    secondName,
                    Qualifiers.NOT_PLATFORM,
                    Qualifiers.NOT_PLATFORM,
                    Qualifiers.NOT_NULLABLE,
                    Qualifiers.NULLABLE
                )
                function.returns(name, Qualifiers.NULLABLE)
            }
            // Adds a second parameter of name with NOT_NULLABLE before the secondName parameter,
            // so this kind declares three parameters.
            3 -> {
                function.parameter(name, Qualifiers.NOT_PLATFORM)
                function.parameter(name, Qualifiers.NOT_NULLABLE)
                function.parameter(
                    secondName,
                    Qualifiers.NOT_PLATFORM,
                    Qualifiers.NOT_NULLABLE,
                    Qualifiers.NOT_NULLABLE,
                    Qualifiers.NULLABLE
                )
                function.returns(name, Qualifiers.NULLABLE)
            }
            // Kind 4 and the else branch return the same secondName type and differ only in
            // whether the name parameter is NOT_NULLABLE or NULLABLE.
            4 -> {
                function.parameter(name, Qualifiers.NOT_NULLABLE)
                function.returns(secondName, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_NULLABLE)
            }
            else -> {

                // Every kind other than 0 to 4, including negative ones, takes this branch.
                function.parameter(name, Qualifiers.NULLABLE)
                function.returns(secondName, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_NULLABLE)
            }
        }
    }
}
