/*
 * Base for simple types. Attribute and nullability updates from the general type API are routed
 * into two abstract methods. toString renders the annotations, constructor, arguments and
 * nullability mark.
 */
package types

import renderer.DescriptorRenderer
import typesystem.SimpleTypeMarker
import typesystem.TypeMarker

abstract class AbstractSimpleType : UnwrappedType(), SimpleTypeMarker, TypeMarker{

    override fun updateAttributes(newAttributes: TypeAttributes) = replaceAttributes(newAttributes)

    abstract fun replaceAttributes(newAttributes: TypeAttributes): AbstractSimpleType

    override fun makeNullable(nullable: Boolean) = withNullability(nullable)

    abstract fun withNullability(nullable: Boolean): AbstractSimpleType

    /**
     * Example: a constructor List with one argument Int, marked nullable, renders as List<Int>?,
     * and each annotation adds a bracketed prefix.
     */
    override fun toString() = buildString {
        for (annotation in annotations) {
            append("[${DescriptorRenderer.DEFAULT.renderAnnotation(annotation, null)}] ")
        }

        append(constructor)
        if (arguments.isNotEmpty()) arguments.joinTo(this, separator = ", ", prefix = "<", postfix = ">")
        if (isMarkedNullable) append("?")

    }

}
