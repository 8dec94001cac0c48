package versions

/**
 * Firmware version checks of the machine's jobs: dotted versions compared part by part as numbers
 * (a missing or non-numeric part counts as 0).
 */
object ActionCellBase {

    /** Whether [version] is [minimum] or a later one (the machine's firmware has what came with [minimum]). */
    @JvmStatic
    fun matchesVersion(version: String, minimum: String): Boolean {
        val parts = version.split('.').map { it.toIntOrNull() ?: 0 }
        val required = minimum.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(parts.size, required.size)) {
            val part = parts.getOrElse(i) { 0 }
            val min = required.getOrElse(i) { 0 }
            if (part != min) return part > min
        }
        return true
    }
}
