/*
 * Groups an optional class reference, a name and a nullable value into one record.
 */
package app.holder

import kotlin.reflect.KClass

data class EmbeddedHolder(val klazz: KClass<*>?, val name: String, val value: Any?)
