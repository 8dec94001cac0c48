package app.drink.mapper

import app.drink.DrinkSize as DrinkSize2
import app.drink.Labeled
import app.mapping.AppLocaleUpdater
import com.taltevio.jde.samba.data.remote.api.models.resources.CategorySingleResource
import com.taltevio.jde.samba.data.remote.api.models.resources.RecipeSingleDisplayResource
import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.domain.shared.models.Image

/**
 * CustomDisplayDrinkMapper
 *
 * Domain model mapper responsible for converting a [RecipeSingleDisplayResource] API response
 * into a local [CustomDisplayDrink] domain model.
 *
 * This mapper translates raw custom display drink data from the API into a form
 * that the domain layer can understand.
 *
 * It extracts and maps:
 * - The drink's size and temperature using the provided mappers.
 * - Liquid volumes and other numeric values from the API response.
 * - The image and other drink metadata.
 *
 * The result is a [CustomDisplayDrink] object that is fully populated with all data
 * necessary for domain operations.
 *
 * @property sizeMapper Mapper responsible for translating size categories.
 * @property categoryMapper Mapper responsible for translating categories.
 * @property temperatureMapper Mapper responsible for translating drink temperature.
 * @throws IllegalStateException if any required fields are missing.
 */
class CustomDisplayDrinkMapper(
	private val sizeMapper: AppLocaleUpdater<String?, DrinkSize>,
	private val categoryMapper: AppLocaleUpdater<CategorySingleResource, Labeled>,
	private val temperatureMapper: AppLocaleUpdater<String?, DrinkTemperature>
) {
	/**
	 * Fails with IllegalStateException when shortId, name, z1Volume or addend is null; id and
	 * image fields fall back to empty strings.
	 */
	suspend fun map(resource: RecipeSingleDisplayResource): CustomDisplayDrink {
		// Null when the resource has no categories, so the size is mapped from a null slug.
		val categories: List<Labeled>? = resource.categories?.categories?.map { categoryMapper.map(it) }
		// The large capsule volume is always twice z1Volume after truncation by toInt, for example
		// 40 becomes 80. When categories exist but none is DrinkSize2, the size is mapped from a
		// null slug too.
		return CustomDisplayDrink(
			shortId = resource.shortId ?: error("Expected non-null value"),
			idLink = resource.idLink?.href ?: "",
			name = resource.name ?: error("Expected non-null value"),
			size =  sizeMapper.map(categories?.firstOrNull { it is DrinkSize2 }?.let { it as DrinkSize2 }?.slug),
			image = Image(url = resource.image?.url ?: "", href = resource.image?.self?.href ?: ""),
			regularCapsuleVolume = resource.z1Volume?.toInt() ?: error("Expected non-null value"),
			largeCapsuleVolume = (resource.z1Volume?.toInt() ?: error("Expected non-null value")) * 2,
			addend = resource.addend?.toInt() ?: error("Expected non-null value"),
			drinkTemperature = temperatureMapper.map(resource.temperature),
			isMachineButton = false
		)
	}
}
