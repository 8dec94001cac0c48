/*
 * Holds a major.minor.patch version with optional build metadata, and parses it from text or
 * orders it. parse splits off the metadata at the first hyphen, then the constructor rejects
 * negative parts. Ordering compares the numbers first, then puts a version without metadata above
 * one with it. Two metadata strings compare by their first run of digits. equals and hashCode
 * follow that ordering, not the raw text.
 */
package com.philips.cl.daconnect.device_management.model

import androidx.annotation.Keep

/**
 * Version information to represent a version.
 *
 * By default, the version is the initial one: 0.0.0.
 *
 * @param major the major part
 * @param minor the minor part, optional, default 0
 * @param patch the patch part, optional, default 0
 * @param buildMetadata build metadata, optional which can hold build related data
 */
@Keep
data class Version(
    val major: Int = 0,
    val minor: Int = 0,
    val patch: Int = 0,
    val buildMetadata: String? = null,
) : Comparable<Version> {
    /**
     * Runs on every construction, parse included, so a negative part throws
     * IllegalArgumentException.
     */
    init {
        require(major >= 0) {
            "The major number must be >= 0, was $major"
        }
        require(minor >= 0) {
            "The minor number must be >= 0, was $minor"
        }
        require(patch >= 0) {
            "The patch number must be >= 0, was $patch"
        }
    }

    override fun compareTo(other: Version): Int = when {
        this.major > other.major -> 1
        this.major < other.major -> -1
        this.minor > other.minor -> 1
        this.minor < other.minor -> -1
        this.patch > other.patch -> 1
        this.patch < other.patch -> -1
        // A version without metadata ranks higher, so 1.2.3 compares greater than 1.2.3-rc1.
        this.buildMetadata == null && other.buildMetadata != null -> 1
        this.buildMetadata != null && other.buildMetadata == null -> -1
        // Metadata compares by number, not text: b10 gives 10 and b9 gives 9, so 1.2.3-b10 is
        // greater than 1.2.3-b9.
        this.buildMetadata != null && other.buildMetadata != null -> this.buildMetadataAsNumber().compareTo(other.buildMetadataAsNumber())
        else -> 0
    }

    private fun buildMetadataAsNumber(): Long {
        val bm = this.buildMetadata
        return when {
            // Empty metadata maps to Long.MAX_VALUE, as does a digit run too long for a Long;
            // metadata with no digits maps to 0.
            bm == null || bm.isEmpty() -> Long.MAX_VALUE
            else -> {
                DIGITS_PATTERN.matcher(bm).let {
                    if (it.find()) it.group().toLongOrNull() ?: Long.MAX_VALUE else 0L
                }
            }
        }
    }

    /**
     * Equality follows compareTo, so 1.0.0-a1 equals 1.0.0-b1.
     */
    override fun equals(other: Any?): Boolean = this.compareTo((other as? Version) ?: return false) == 0

    /**
     * Hashes the metadata's number rather than its text, so versions that are equal under
     * compareTo share a hash.
     */
    override fun hashCode(): Int = this.major.times(31).plus(this.minor).times(31).plus(this.patch).times(31)
        .plus(this.buildMetadata?.let { buildMetadataAsNumber().hashCode() } ?: 0)

    /**
     * Any 0.x.y version, or any version with metadata, counts as not stable.
     */
    val isStable: Boolean
        get() = this.major > 0 && this.buildMetadata == null

    override fun toString(): String = "$major.$minor.$patch${this.buildMetadata?.let { "-$it" } ?: ""}"

    companion object {

        private const val REQUIRED_NBR_PARTS = 3
        private const val PART_INDEX_MAJOR = 0
        private const val PART_INDEX_MINOR = 1
        private const val PART_INDEX_PATCH = 2
        private val DIGITS_PATTERN = "\\d+".toPattern()

        @Throws(IllegalArgumentException::class)
        fun parse(versionString: String): Version {

            val strBuildMetadataSplitter = "-"
            // Limit 2 keeps later hyphens in the metadata: 1.2.3-a-b gives metadata a-b.
            val tmp = versionString.split(strBuildMetadataSplitter, limit = 2)
            val parts = tmp.first().split(".", ignoreCase = true)

            require(parts.size == REQUIRED_NBR_PARTS) { "zp.d0" }

            val major = parts[PART_INDEX_MAJOR].toIntOrNull() ?: throw IllegalArgumentException("Could not parse major to value, was ${parts[PART_INDEX_MAJOR]}")
            val minor = parts[PART_INDEX_MINOR].toIntOrNull() ?: throw IllegalArgumentException("Could not parse minor to value, was ${parts[PART_INDEX_MINOR]}")
            val patch = parts[PART_INDEX_PATCH].toIntOrNull() ?: throw IllegalArgumentException("Could not parse patch to value, was ${parts[PART_INDEX_PATCH]}")
            val buildMetadata = when {
                // A trailing hyphen, as in 1.2.3-, leaves the metadata null.
                tmp.size == 2 && tmp[1].isNotEmpty() -> tmp[1]
                else -> null
            }

            return Version(
                major = major,
                minor = minor,
                patch = patch,
                buildMetadata = buildMetadata
            )
        }
    }
}
