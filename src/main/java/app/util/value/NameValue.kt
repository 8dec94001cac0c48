/*
 * Wraps a string with value-based equality and hashing, so equal strings give interchangeable
 * keys. toString returns the raw string.
 */
package app.util.value

class NameValue(val value: String) {
    companion object {
        @JvmStatic
        fun of(value: String): NameValue {
            return NameValue(value)
        }
    }

    override fun toString(): String {
        return value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is NameValue && value == other.value
    }
}
