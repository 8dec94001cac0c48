package metadata

class ConstantLookupFunction(
    // Selects the lookup table: 0 reads constants, any other value reads backing fields.
    val arity: Int
) : (LookupTables, JvmSignature) -> Any? {

    override fun invoke(
        tables: LookupTables,
        signature: JvmSignature
    ): Any? = when (arity) {
        0 -> tables.constants[signature]
        else -> tables.backingFields[signature]
    }

    /**
     * Shared instances; any non-zero arity behaves the same as backingFieldLookup.
     */
    companion object {
        val constantLookup = ConstantLookupFunction(0)
        val backingFieldLookup = ConstantLookupFunction(1)
    }
}
