/*
 * Loads drinks from remote sources, maps them to domain models, and sends requests that create,
 * change, publish and delete drinks. Shared state lives in injected caches: sets of AbstractDrink
 * keyed by idLink, and a list of CustomDisplayDrink for the user's own drinks. Most calls cast
 * sessionManager to AuthSession to get the backend base URL and country. Write requests carry
 * their endpoint in a url field, which is removed from the body before sending. Publish and update
 * re-fetch the drink and pass it to addToCache, which also refreshes the custom display list.
 */
package app.drink.repository

import app.auth.CacheSourceWriter
import app.auth3.ButtonStyle
import app.json.JsonMapper as ConfigSource
import app.drink.BaristaDrinksContainer
import app.drink.StandardDrinksContainer
import app.drink.mapper.BaristaDisplayDrinkMapper
import app.drink.mapper.CustomDisplayDrinkMapper
import app.drink.mapper.DrinkMapper
import app.drink.mapper.LocationHeaderMapper
import app.drink.mapper.SpecialDisplayDrinkMapper
import app.drink.mapper.StandardDisplayDrinkMapper
import app.link.Link
import app.drink.Labeled
import app.mapping.AppLocaleUpdater
import app.params.AddCookingVariableParams
import app.params.CreateDrinkParams
import app.salesforce.CacheSourceHolder
import app.session.AuthSession
import app.session.SessionListener
import app.util.addCountryAsQueryParameter
import com.taltevio.jde.samba.data.remote.api.models.requests.AddCookingVariableRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.AddIngredientRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.AddRecipeStepRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.CreateDrinkRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.FetchBaristaDrinksRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.FetchCategoryBySlugRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.FetchDrinkByIdLinkRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.FetchDrinkByShortIdRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.PublishDrinkRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.UpdateDrinkNameRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.UpdateDrinkRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.UrlAndCountryRequest
import com.taltevio.jde.samba.data.remote.api.models.resources.CategorySingleResource
import com.taltevio.jde.samba.data.remote.api.philips.PhilipsSource
import com.taltevio.jde.samba.domain.drink.models.AbstractDrink
import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink
import com.taltevio.jde.samba.domain.drink.models.CustomDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.domain.drink.models.SpecialDisplayDrink
import com.taltevio.jde.samba.domain.drink.models.SpecialDrink
import com.taltevio.jde.samba.domain.drink.models.StandardDisplayDrink
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStep
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import com.taltevio.jde.samba.domain.shared.models.Image
import pressure.PressureDefaults

/**
 * Every collaborator is injected. Caches are reached through separate reader and writer fields:
 * lookup by idLink reads drinkLookupEditor, lookup by shortId reads shortIdDrinkCache, and writes
 * go to drinkCacheUpdater. A drink written by addToCache is only found by a later lookup if those
 * fields share one cache source.
 */
class DrinkRepository internal constructor(
    val cacheEditor: CacheSourceWriter,
    val drinkCacheSource: CacheSourceWriter,
    val velsaToCacheReader: CacheSourceHolder,
    val cacheReader: CacheSourceHolder,
    val secondaryCacheEditor: CacheSourceWriter,
    val secondaryCacheReader: CacheSourceHolder,
    val velsaToCacheEditor: CacheSourceWriter,
    val drinksCacheReader: CacheSourceHolder,
    private val shortIdDrinkCache: CacheSourceWriter,
    private val standardDrinksService: PhilipsSource,
    private val baristaDrinksService: PhilipsSource,
    private val velsaToService: PhilipsSource,
    private val specialDrinksService: PhilipsSource,
    private val recipesLinkService: PhilipsSource,
    private val drinkMapper: DrinkMapper,
    private val standardDisplayDrinkMapper: StandardDisplayDrinkMapper,
    private val baristaDisplayDrinkMapper: BaristaDisplayDrinkMapper,
    private val customDisplayDrinkMapper: CustomDisplayDrinkMapper,
    private val specialDisplayDrinkMapper: SpecialDisplayDrinkMapper,
    private val standardDrinksContainerMapper: AppLocaleUpdater<*, *>,
    private val baristaDrinksContainerMapper: AppLocaleUpdater<*, *>,
    configSource: ConfigSource,
    private val sessionManager: SessionListener,
    private val categoryService: PhilipsSource,
    private val categoryMapper: AppLocaleUpdater<CategorySingleResource, Labeled>,
    requestMapper: AppLocaleUpdater<*, *>,
    private val ingredientService: PhilipsSource,
    private val drinkByIdLinkService: PhilipsSource,
    private val drinkLookupEditor: CacheSourceWriter,
    private val drinkCacheUpdater: CacheSourceWriter,
    private val createDrinkService: PhilipsSource,
    private val locationHeaderMapper: LocationHeaderMapper,
    private val addIngredientService: PhilipsSource,
    private val ingredientRequestMapper: AppLocaleUpdater<*, *>,
    private val recipeStepService: PhilipsSource,
    recipeStepRequestMapper: AppLocaleUpdater<*, *>,
    private val recipeStepFetchService: PhilipsSource,
    private val cookingVariableService: PhilipsSource,
    pressureMapper: AppLocaleUpdater<*, *>,
    private val publishService: PhilipsSource,
    drinkRequestMapper: AppLocaleUpdater<*, *>,
    private val updateService: PhilipsSource,
    private val recipeApiService: PhilipsSource,
    val drinkCache: CacheSourceWriter,
    private val shortIdSearchService: PhilipsSource
) {

    // Sends the cooking variables for one recipe step. The step's subtype chooses which fields go
    // into the request. The positional copy then sets fields common to every step from params.url,
    // PressureDefaults.KPA_PRESSURE, 0, the capsule size key and the step type key, plus the
    // attribute config link.
    suspend fun addCookingVariable(params: AddCookingVariableParams) {
        val drinkStep = params.recipeStep
        // HeatUp sends both the target and the end temperature with their adjustments.
        // FlowControlBrew sends flow, stop volume and stop time. MultiCycleControlBrew sends
        // estimated flow and pump on/off. Any other step type gets an empty request, so only the
        // fields set by the copy below are filled.
        val request = when (drinkStep) {
            is BrewRecipeStep.HeatUp -> AddCookingVariableRequest(
                targetTemperature = drinkStep.targetTemperature,
                temperatureEnd = drinkStep.temperatureEnd,
                targetTemperatureAdjustments = drinkStep.targetTemperatureAdjustmentValues,
                endTemperatureAdjustments = drinkStep.endTemperatureAdjustmentValues
            )
            is BrewRecipeStep.FlowControlBrew -> AddCookingVariableRequest(
                targetTemperature = drinkStep.targetTemperature,
                targetTemperatureAdjustments = drinkStep.targetTemperatureAdjustmentValues,
                targetFlow = drinkStep.targetFlow,
                stopVolume = drinkStep.stopVolume,
                stopVolumeAdjustments = drinkStep.volumeAdjustmentValues,
                stopTime = drinkStep.stopTime
            )
            is BrewRecipeStep.MultiCycleControlBrew -> AddCookingVariableRequest(
                targetTemperature = drinkStep.targetTemperature,
                estimatedFlow = drinkStep.estimatedFlow,
                targetTemperatureAdjustments = drinkStep.targetTemperatureAdjustmentValues,
                stopTime = drinkStep.stopTime,
                pumpOn = drinkStep.pumpOn,
                pumpOff = drinkStep.pumpOff
            )
            else -> AddCookingVariableRequest()
        }.copy(
            params.url,
            PressureDefaults.KPA_PRESSURE,
            0,
            drinkStep.capsuleSize.key,
            drinkStep.type.key,
            attributeConfig = Link(drinkStep.attributeConfigUrl)
        )
        // The endpoint is taken out of the request and passed separately, and the body is sent
        // with url cleared. A null url throws IllegalStateException before any call is made.
        val url = request.url ?: throw IllegalStateException("Expected non-null value")
        cookingVariableService.addCookingVariable(url, request.copy(url = null))
    }

    // Adds an ingredient line of 1 MILLILITER to the drink's ingredients URL. The ingredient link
    // is the first one in the user's custom-drink ingredient listing.
    suspend fun addIngredient(drink: AbstractDrink) {
        // This cast throws ClassCastException if the injected SessionListener is not an
        // AuthSession. The same holds for every method below that uses the session.
        val userLink = (sessionManager as AuthSession).loadSpace().backendBaseUrl
        val response = ingredientService.fetchCustomDrinkIngredient(userLink)
        val ingredientsUrl = drink.ingredientsUrl ?: throw IllegalStateException("Expected non-null value")
        // A null container or list throws IllegalStateException. An empty list makes first() throw
        // NoSuchElementException.
        val ingredientLink = response.ingredientsContainer?.ingredients?.first()?.selfLink?.href
            ?: throw IllegalStateException("Expected non-null value")
        val request = AddIngredientRequest("MILLILITER", 1, listOf(Link(ingredientLink)), ingredientsUrl)
        val url = request.url ?: throw IllegalStateException("Expected non-null value")
        addIngredientService.addIngredient(url, request.copy(url = null))
    }

    // Posts a PROCESSING step to the cookings-variables URL after the country query parameter is
    // added to it. The result is the new step's Location header, or an empty string when the
    // response has none, so callers must treat "" as no location.
    suspend fun addRecipeStep(cookingVariablesUrl: String): String {
        val request = AddRecipeStepRequest("PROCESSING", cookingVariablesUrl.addCountryAsQueryParameter())
        val url = request.url ?: throw IllegalStateException("Expected non-null value")
        val recipeStepResponse = recipeStepService.addRecipeStep(url, request.copy(url = null))
        return recipeStepResponse.headers()["Location"] ?: ""
    }

    // Creates a drink with status CREATED and language "und". It links the drink to the country
    // URL, its image and each category URL. The result is the Location header of the new resource,
    // or "" if that header is absent.
    suspend fun createDrink(params: CreateDrinkParams): String {
        val drink = params.drink
        val request = CreateDrinkRequest(
            params.url,
            drink.name,
            "und",
            "CREATED",
            drink.drinkTemperature.slug,
            drink.regularCapsuleVolume,
            drink.addend,
            drink.shortId,
            Link(drink.attributeConfigUrl),
            listOf(Link(params.countryUrl)),
            Link(drink.image.url),
            params.categoryUrls.map { Link(it) }
        )
        val url = request.url ?: throw IllegalStateException("Expected non-null value")
        val response = createDrinkService.createDrink(url, request.copy(url = null))
        return response.headers()["Location"] ?: ""
    }

    // The collection key is built from the enum name. For example, a mode named X requests
    // "JDE_BARISTA_MODE_X". Only the first collection returned is used.
    suspend fun getBaristaDrinks(baristaMode: BaristaMode): BaristaDrinksContainer? {
        val userLink = (sessionManager as AuthSession).loadSpace().backendBaseUrl
        val country = (sessionManager as AuthSession).country()
            ?: throw IllegalStateException("Expected non-null value")
        val request = FetchBaristaDrinksRequest(
            UrlAndCountryRequest(userLink, country),
            "JDE_BARISTA_MODE_${baristaMode.name}"
        )
        // A missing collection or recipe list returns null instead of throwing. getStandardDrinks,
        // by contrast, throws in the same case.
        val drinks = baristaDrinksService.fetchBaristaDisplayDrinks(request)
            .collections?.collections?.firstOrNull()?.recipes?.recipes
            ?.map { baristaDisplayDrinkMapper.map(it) }
            ?: return null

        // Each size must appear at least once. Otherwise first throws NoSuchElementException. If a
        // size appears more than once, the first match wins, and drinks of other sizes are
        // ignored.
        return BaristaDrinksContainer(
            drinks.first { it.size == DrinkSize.RISTRETTO },
            drinks.first { it.size == DrinkSize.ESPRESSO },
            drinks.first { it.size == DrinkSize.LUNGO }
        )
    }

    // Looks up a category by slug under the user's backend base URL and maps the first result. A
    // null list throws IllegalStateException, and an empty list throws NoSuchElementException.
    suspend fun getCategoryBySlug(categorySlug: String) = categoryMapper.map(
        categoryService.fetchCategoryBySlug(
            FetchCategoryBySlugRequest(
                (sessionManager as AuthSession).loadSpace().backendBaseUrl,
                categorySlug
            )
        ).categoriesContainer?.categories?.first()
            ?: throw IllegalStateException("Expected non-null value")
    )

    // Uses the userLink argument rather than the session's base URL. The country still comes from
    // the session. The method returns null when the response has no recipe list and writes no
    // cache; getDrinkByShortId stores its result.
    suspend fun getCustomDisplayDrinks(userLink: String): List<CustomDisplayDrink>? {
        val country = (sessionManager as AuthSession).country()
            ?: throw IllegalStateException("Expected non-null value")
        val recipes = velsaToService.fetchCustomDisplayDrinks(
            UrlAndCountryRequest(userLink, country)
        ).recipes?.recipes ?: return null
        return recipes.map {
            customDisplayDrinkMapper.map(it)
        }
    }

    // Fetches the step, takes the self link of its attributes, and adds the country query
    // parameter. A missing link throws IllegalStateException.
    suspend fun getRecipeStepAttributesUrl(recipeStepUrl: String): String {
        val url = recipeStepFetchService.fetchRecipeStepByUrl(recipeStepUrl).stepAttributes?.selfLink?.href
            ?: throw IllegalStateException("Expected non-null value")
        return url.addCountryAsQueryParameter()
    }

    // Resolves the user's recipes link from the backend base URL and adds the country query
    // parameter.
    suspend fun getRecipesUrl(): String {
        val userLink = (sessionManager as AuthSession).loadSpace().backendBaseUrl
        val recipesLink = recipesLinkService.fetchRecipesLink(userLink).recipesLink?.href
            ?: throw IllegalStateException("Expected non-null value")
        return recipesLink.addCountryAsQueryParameter()
    }

    suspend fun getSpecialDrinks(): List<SpecialDisplayDrink> {
        val userLink = (sessionManager as AuthSession).loadSpace().backendBaseUrl
        val country = (sessionManager as AuthSession).country()
            ?: throw IllegalStateException("Expected non-null value")

        val drinksResponse = specialDrinksService.fetchSpecialDisplayDrinks(
            UrlAndCountryRequest(userLink, country)
        )
        // Only the first collection is read. A missing collection gives an empty list rather than
        // null or an exception.
        val recipes = drinksResponse.collections?.collections?.firstOrNull()?.recipes?.recipes ?: return emptyList()
        return recipes.map {
            specialDisplayDrinkMapper.map(it)
        }
    }

    // Returns exactly one drink per size: ristretto, espresso and lungo. Unlike the barista
    // variant, a missing collection throws here.
    suspend fun getStandardDrinks(): StandardDrinksContainer {
        val userLink = (sessionManager as AuthSession).loadSpace().backendBaseUrl
        val country = (sessionManager as AuthSession).country()
            ?: throw IllegalStateException("Expected non-null value")
        val drinksResponse = standardDrinksService.fetchStandardDisplayDrinks(
            UrlAndCountryRequest(userLink, country)
        )

        val drinks = drinksResponse.collections?.collections?.firstOrNull()?.recipes?.recipes
            ?.map { standardDisplayDrinkMapper.map(it) }
            ?: throw IllegalStateException("Expected non-null value")

        //ristretto - espresso - lungo order
        return StandardDrinksContainer(
            drinks.first { it.size == DrinkSize.RISTRETTO },
            drinks.first { drink: StandardDisplayDrink -> drink.size == DrinkSize.ESPRESSO },
            drinks.first { it.size == DrinkSize.LUNGO }
        )
    }

    // Checks the cache before the network. A cached SpecialDrink is never returned and is always
    // fetched again, while any other cached type with the same idLink is returned as is.
    suspend fun getDrinkByIdLink(idLink: String): AbstractDrink {
        val cachedDrink = (drinkLookupEditor.cacheSource.selectedSet as Set<AbstractDrink>?)?.firstOrNull { abstractDrink ->
            abstractDrink.idLink == idLink
        }

        if (cachedDrink != null && cachedDrink !is SpecialDrink) {
            return cachedDrink
        }
        val country = (sessionManager as AuthSession).country()
            ?: throw IllegalStateException("Expected non-null value")
        // On a cache miss, or for a special drink, the drink is fetched for the session's country,
        // mapped, and stored through addToCache, which replaces any older entry with the same
        // idLink.
        val response = drinkByIdLinkService.fetchDrinkByIdLink(
            FetchDrinkByIdLinkRequest(idLink, country)
        )
        val drink = drinkMapper.map(response)
        addToCache(drink)
        return drink
    }

    // Resolves a shortId in up to three steps: the short-id cache, the remote search, and then the
    // user's custom display drinks, which are loaded through getDrinkByIdLink.
    suspend fun getDrinkByShortId(shortId: String, country: String): AbstractDrink {
        val cachedDrink = (shortIdDrinkCache.cacheSource.selectedSet as Set<AbstractDrink>?)?.firstOrNull { abstractDrink ->
            abstractDrink.shortId == shortId
        }
        if (cachedDrink != null) {
            return cachedDrink
        }

        // Any other exception in the search falls through to the custom-drink lookup. This includes a
        // missing user or an empty result list, where first() throws NoSuchElementException.
        // Cancellation and network I/O errors are passed on to the caller.
        try {
            val userLink = (sessionManager as AuthSession).loadSpace().backendBaseUrl
            val recipesResponse = shortIdSearchService.fetchDrinkByShortId(
                FetchDrinkByShortIdRequest(userLink, shortId, country)
            )
            // This first() is what throws on an empty result list.
            val foundDrink = recipesResponse.recipeSearch?.recipes?.first()
                ?: throw IllegalStateException("Expected non-null value")
            val drink = drinkMapper.map(foundDrink)
            addToCache(drink)
            return drink
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            // Search failed, fall back to the user's custom drinks below
        }

        // Uses the cached custom display list when present. Otherwise it fetches and stores it. If
        // the fetch returns null, nothing is stored and velsaTo stays null, so the next call
        // fetches again and this call goes on to the idLink check.
        var velsaTo = velsaToCacheReader.cacheSource.customSelection as List<CustomDisplayDrink>?
        if (velsaTo == null) {
            val userLink = (sessionManager as AuthSession).loadSpace().backendBaseUrl
            val fetchedDrinks = getCustomDisplayDrinks(userLink)
            if (fetchedDrinks != null) {
                velsaTo = fetchedDrinks
                velsaToCacheEditor.cacheSource.customSelection = fetchedDrinks
            }
        }

        // idLink is null when there is no list or when no entry has this shortId.
        val idLink = velsaTo?.firstOrNull { it.shortId == shortId }?.idLink
        if (idLink == null) {
            // Secondary accounts get a placeholder drink instead of an error
            if ((sessionManager as AuthSession).getUserType() != ButtonStyle.SECONDARY) {
                throw IllegalStateException("Expected non-null value")
            }
            // The placeholder is returned without being cached, so a later call with the same
            // shortId runs the whole lookup again.
            return CustomDrink(
                "unknown",
                "",
                "",
                DrinkSize.UNKNOWN,
                BrewRecipe(),
                0,
                0,
                0,
                DrinkTemperature.STANDARD,
                emptyList(),
                image = Image("", ""),
                basedOn = ""
            )
        }
        // addToCache replaces by idLink. Calling it after getDrinkByIdLink, which may already have
        // cached the drink, still leaves one entry for this drink.
        val drink = getDrinkByIdLink(idLink)
        addToCache(drink)
        return drink
    }

    // Publishes first and only then re-fetches. The extra true argument on the fetch request is
    // passed as given, and the result is cached so later idLink lookups see the published state.
    suspend fun publishDrink(idLink: String) {

        //first publish
        val request = PublishDrinkRequest(idLink)
        val url = request.url ?: throw IllegalStateException("Expected non-null value")
        // Publishing uses the same url-out, body-without-url pattern as the other writes.
        publishService.publishDrink(url, request.copy(url = null))

        val country = (sessionManager as AuthSession).country()
            ?: throw IllegalStateException("Expected non-null value")
        val publishedDrinkResponse = drinkByIdLinkService.fetchDrinkByIdLink(
            FetchDrinkByIdLinkRequest(idLink, country, true)
        )
        val customDrink = drinkMapper.map(publishedDrinkResponse)
        addToCache(customDrink)
    }

    // Writes to drinkCacheUpdater's set. A null set becomes a set holding only this drink.
    suspend fun addToCache(drink: AbstractDrink) {
        val cache = drinkCacheUpdater.cacheSource
        // This is an unchecked cast. The set is assumed to hold only AbstractDrink values.
        val drinks = cache.selectedSet as Set<AbstractDrink>?
        cache.selectedSet = if (drinks != null) {
            // Works on a mutable copy and assigns it back, so the stored set is swapped rather
            // than changed in place. For example, {A(id1), B(id2)} plus A'(id1) becomes {B, A'}.
            drinks.toMutableSet().apply {
                // Matching on idLink lets a changed drink replace its old entry even when the two
                // are not equal as set elements.
                removeIf { it.idLink == drink.idLink }
                add(drink)
            }
        } else {
            setOf(drink)
        }
        // Only custom drinks have an entry in the custom display list, so only they trigger its
        // refresh.
        if (drink is CustomDrink) {
            updateCustomDisplayDrinks(drink)
        }
    }

    // Only rewrites entries whose idLink matches. A drink not yet in the list is not added, and if
    // no list is cached nothing is written.
    suspend fun updateCustomDisplayDrinks(drink: CustomDrink) {
        val customDisplayDrinks = velsaToCacheReader.cacheSource.customSelection as List<CustomDisplayDrink>?
        // Replace the cached display entry of the changed drink
        val updatedDrinks = customDisplayDrinks?.map { displayDrink ->
            if (displayDrink.idLink == drink.idLink) {
                // Builds the display entry from the domain drink's current fields, so name, size,
                // image, volumes, addend, temperature and machine-button flag all follow the
                // latest fetch.
                CustomDisplayDrink(
                    drink.shortId,
                    drink.idLink,
                    drink.name,
                    drink.size,
                    drink.image,
                    drink.regularCapsuleVolume,
                    drink.largeCapsuleVolume,
                    drink.addend,
                    drink.drinkTemperature,
                    drink.isMachineButton
                )
            } else {
                displayDrink
            }
        }
        // The list is written back only when it was cached before, so this method never creates
        // the cache entry.
        if (updatedDrinks != null) {
            velsaToCacheEditor.cacheSource.customSelection = updatedDrinks
        }
    }

    /** Deletes the drink at [idLink] on the backend. */
    suspend fun deleteDrink(idLink: String) = updateService.deleteDrink(idLink)

    // Sends the drink's current fields with its name marked APPROVED in language "und". It then
    // re-fetches the drink and caches the mapped result instead of caching the local object.
    suspend fun updateDrink(drink: CustomDrink) {
        val request = UpdateDrinkRequest(
            drink.drinkTemperature.slug,
            drink.regularCapsuleVolume,
            drink.addend,
            Link(drink.attributeConfigUrl),
            Link(drink.defaultTranslationLink),
            drink.idLink,
            UpdateDrinkNameRequest(drink.name, "APPROVED", "und"),
            drink.basedOn
        )
        val url = request.url ?: throw IllegalStateException("Expected non-null value")
        // The update must finish before the re-fetch so that the cached copy reflects the server
        // state after the change.
        updateService.updateDrink(url, request.copy(url = null))

        val country = (sessionManager as AuthSession).country()
            ?: throw IllegalStateException("Expected non-null value")
        // The true argument matches the one used after publishing. The mapped response goes
        // through addToCache, which also refreshes the custom display entry.
        val customDrinkResponse = drinkByIdLinkService.fetchDrinkByIdLink(
            FetchDrinkByIdLinkRequest(drink.idLink, country, true)
        )
        val customDrink = drinkMapper.map(customDrinkResponse)
        addToCache(customDrink)
    }
}
