/*
 * Pairs a name with a nullable value and a nullable reflected Type.
 */
package app.reflect

import java.lang.reflect.Type

data class PrimitiveHolder(
    val type: Type?,
    val name: String,
    val value: Any?,
)
