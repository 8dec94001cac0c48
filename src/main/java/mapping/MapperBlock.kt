package mapping

import app.mapping.AppLocaleUpdater
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature

/**
 * The graph's slug mappers, picked by kind: 21 maps a size slug to its [DrinkSize], 22 a
 * temperature slug to its [DrinkTemperature]; a slug that names none maps to UNKNOWN. The
 * wrapping form maps through the block it wraps.
 */
class MapperBlock private constructor(
    val kind: Int,
    val target: MapperBlock?,
) : AppLocaleUpdater<String, Any> {
    constructor(kind: Int) : this(kind, null)

    constructor(target: MapperBlock) : this(target.kind, target)

    override suspend fun map(from: String): Any {
        target?.let { return it.map(from) }
        return when (kind) {
            21 -> DrinkSize.entries.firstOrNull { it.slug == from } ?: DrinkSize.UNKNOWN
            22 -> DrinkTemperature.entries.firstOrNull { it.slug == from } ?: DrinkTemperature.UNKNOWN
            else -> throw IllegalStateException("mapper block $kind maps no slug")
        }
    }
}
