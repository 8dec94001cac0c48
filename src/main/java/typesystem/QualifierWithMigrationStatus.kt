/*
 * Pairs a nullability qualifier with an isForWarningOnly flag; toString prints the longer
 * NullabilityQualifierWithMigrationStatus name.
 */
package typesystem

data class QualifierWithMigrationStatus(
    val qualifier: NullabilityQualifier,
    val isForWarningOnly: Boolean
) {
    override fun toString(): String =
        "NullabilityQualifierWithMigrationStatus(qualifier=$qualifier, isForWarningOnly=$isForWarningOnly)"
}
