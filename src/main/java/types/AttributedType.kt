/*
 * Wraps a simple type with its own attributes, and keeps them when the delegate is replaced.
 */
package types

class AttributedType(
    delegate: AbstractSimpleType,
    override val attributes: TypeAttributes
) : DelegatingWrapper(delegate) {

    override fun replaceDelegate(delegate: AbstractSimpleType): DelegatingType = AttributedType(delegate, attributes)

}
