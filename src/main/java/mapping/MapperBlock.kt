package mapping

import app.mapping.AppLocaleUpdater
import app.water.DrinkRecipeMetadata
import app.water.WaterVolume
import com.taltevio.jde.samba.data.remote.api.models.responses.RecipeMetadataResponse
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature

/**
 * The graph's mappers, picked by kind: 9 maps a recipe's metadata to its [DrinkRecipeMetadata]
 * (the size and, when sent, both numbers of the water volume are required), 21 maps a size slug to
 * its [DrinkSize], 22 a temperature slug to its [DrinkTemperature]; a slug that names none maps to
 * UNKNOWN. The wrapping form maps through the block it wraps.
 */
class MapperBlock private constructor(
    val kind: Int,
    val target: MapperBlock?,
) : AppLocaleUpdater<Any?, Any> {
    constructor(kind: Int) : this(kind, null)

    constructor(target: MapperBlock) : this(target.kind, target)

    override suspend fun map(from: Any?): Any {
        target?.let { return it.map(from) }
        return when (kind) {
            9 -> {
                val metadata = from as RecipeMetadataResponse
                DrinkRecipeMetadata(
                    metadata.size ?: throw IllegalStateException("Expected non-null value"),
                    metadata.temperature,
                    metadata.waterVolume?.let {
                        WaterVolume(
                            it.value ?: throw IllegalStateException("Expected non-null value"),
                            it.addend ?: throw IllegalStateException("Expected non-null value"),
                        )
                    },
                    metadata.baristaMode,
                )
            }
            21 -> DrinkSize.entries.firstOrNull { it.slug == from } ?: DrinkSize.UNKNOWN
            22 -> DrinkTemperature.entries.firstOrNull { it.slug == from } ?: DrinkTemperature.UNKNOWN
            else -> throw IllegalStateException("mapper block $kind maps no slug")
        }
    }
}
