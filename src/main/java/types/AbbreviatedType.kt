/*
 * Pairs an expanded type with its abbreviated form. Nullability changes and refinement keep both
 * sides in step, while attribute changes and delegate swaps touch only the expanded side.
 */
package types

import checker.KotlinTypeRefiner

class AbbreviatedType(
    private val delegate: AbstractSimpleType,
    private val abbreviation: AbstractSimpleType
) : DelegatingType() {

    override fun getDelegate(): AbstractSimpleType = delegate

    override fun replaceDelegate(delegate: AbstractSimpleType): DelegatingType = AbbreviatedType(delegate, abbreviation)

    /**
     * Both sides get the same nullability, so the abbreviation never disagrees with its expansion.
     */
    override fun makeNullable(nullable: Boolean) =
        AbbreviatedType(delegate.withNullability(nullable), abbreviation.withNullability(nullable))

    override fun withNullability(nullable: Boolean): AbstractSimpleType = makeNullable(nullable)

    override fun replaceAttributes(newAttributes: TypeAttributes): AbstractSimpleType =
        AbbreviatedType(delegate.replaceAttributes(newAttributes), abbreviation)

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner) =
        AbbreviatedType(kotlinTypeRefiner.refineType(delegate) as AbstractSimpleType, kotlinTypeRefiner.refineType(abbreviation) as AbstractSimpleType)

}
