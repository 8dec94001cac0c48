/*
 * Adapts a HAL API service to the PhilipsSource interface, each override running its request
 * inside retrofitToApiSourceError inherited from BaseApiSource. A body either calls halApiService
 * directly or delegates to a function of this package imported under a query or send alias, so the
 * call cannot resolve back to the override of the same name. Several writes pass the Retrofit
 * status code to ApiErrorCheck.checkApiCallSuccess inside the wrapper, while the rest return the
 * service result with no status check here. halApiService and call are internal, so code elsewhere
 * in the module can use them.
 */
package com.taltevio.jde.samba.data.remote.api.philips

import com.taltevio.jde.samba.data.remote.api.HalApiService
import com.taltevio.jde.samba.data.remote.api.models.requests.AddCapsuleToFavouritesRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.AddCookingVariableRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.AddIngredientRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.AddRecipeStepRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.CreateDrinkRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.FetchBaristaDrinksRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.FetchBaristaFeaturesRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.FetchCapsuleRecommendationsRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.FetchCategoryBySlugRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.FetchDrinkByIdLinkRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.FetchDrinkByShortIdRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.PublishDrinkRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.SurveyCompletionEventRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.SurveyResponseStatementRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.UpdateDrinkRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.UrlAndCountryRequest
import com.taltevio.jde.samba.data.remote.api.models.resources.CapsuleSingleResource
import com.taltevio.jde.samba.data.remote.api.models.resources.RecipeSingleResource
import com.taltevio.jde.samba.data.remote.api.models.resources.RecipeStepSingleResource
import com.taltevio.jde.samba.data.remote.api.models.responses.BaristaConfigResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.BaristaFeaturesResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.BaristaQuizQuestionsResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.BaristaQuizResponsesResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.CapsuleRecommendationsResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.CapsulesResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.CategoriesResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.CustomDisplayDrinksResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.DefaultCapsuleRecommendationsResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.DevicesResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.DisplayDrinksCollectionsResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.FavouriteCapsulesResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.FavouriteCapsulesSelfLinksResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.IngredientsResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.ProfileResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.RecipesGenericDataResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.RecipesLinkResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.SearchRecipeResponse
import com.taltevio.jde.samba.data.remote.api.shared.ApiError
import com.taltevio.jde.samba.data.remote.api.shared.ApiErrorCheck
import com.taltevio.jde.samba.data.remote.api.shared.BaseApiSource
import com.taltevio.jde.samba.data.remote.api.philips.fetchAllCapsules as queryAllCapsules
import com.taltevio.jde.samba.data.remote.api.philips.fetchBaristaDisplayDrinks as queryBaristaDisplayDrinks
import com.taltevio.jde.samba.data.remote.api.philips.fetchBaristaFeatures as queryBaristaFeatures
import com.taltevio.jde.samba.data.remote.api.philips.fetchCapsuleRecommendations as queryCapsuleRecommendations
import com.taltevio.jde.samba.data.remote.api.philips.fetchCategoryBySlug as queryCategoryBySlug
import com.taltevio.jde.samba.data.remote.api.philips.fetchCustomDisplayDrinks as queryCustomDisplayDrinks
import com.taltevio.jde.samba.data.remote.api.philips.fetchDevices as queryDevices
import com.taltevio.jde.samba.data.remote.api.philips.fetchDrinkByIdLink as queryDrinkByIdLink
import com.taltevio.jde.samba.data.remote.api.philips.fetchDrinkByShortId as queryDrinkByShortId
import com.taltevio.jde.samba.data.remote.api.philips.fetchSpecialDisplayDrinks as querySpecialDisplayDrinks
import com.taltevio.jde.samba.data.remote.api.philips.fetchStandardDisplayDrinks as queryStandardDisplayDrinks
import com.taltevio.jde.samba.data.remote.api.philips.fetchBaristaMode as queryBaristaMode
import com.taltevio.jde.samba.data.remote.api.philips.fetchBaristaQuizQuestions as queryBaristaQuizQuestions
import com.taltevio.jde.samba.data.remote.api.philips.fetchBaristaQuizResponses as queryBaristaQuizResponses
import com.taltevio.jde.samba.data.remote.api.philips.fetchCapsule as queryCapsule
import com.taltevio.jde.samba.data.remote.api.philips.fetchCustomDrinkIngredient as queryCustomDrinkIngredient
import com.taltevio.jde.samba.data.remote.api.philips.fetchDefaultCapsuleRecommendations as queryDefaultCapsuleRecommendations
import com.taltevio.jde.samba.data.remote.api.philips.fetchFavouriteCapsules as queryFavouriteCapsules
import com.taltevio.jde.samba.data.remote.api.philips.fetchFavouriteCapsulesSelfLinks as queryFavouriteCapsulesSelfLinks
import com.taltevio.jde.samba.data.remote.api.philips.fetchFlavourProfile as queryFlavourProfile
import com.taltevio.jde.samba.data.remote.api.philips.fetchRecipeStepByUrl as queryRecipeStepByUrl
import com.taltevio.jde.samba.data.remote.api.philips.fetchRecipesGenericData as queryRecipesGenericData
import com.taltevio.jde.samba.data.remote.api.philips.updateDrink as sendDrinkUpdate
import android.util.Log
import java.io.IOException
import retrofit2.Response

/**
 * Keeps no state beyond the injected service, so calls need no set order; every method is a
 * suspend function and must be called from a coroutine.
 */
class ElraRaSource(
    internal val halApiService: HalApiService
) : BaseApiSource(), PhilipsSource {

    /**
     * This and the next two add methods return whatever halApiService yields with no status-code
     * check, and their return types are inferred from the wrapper rather than declared.
     */
    override suspend fun addCapsuleToFavourites(url: String, request: AddCapsuleToFavouritesRequest) =
        retrofitToApiSourceError {
            halApiService.addCapsuleToFavourites(url, request)
        }

    override suspend fun addCookingVariable(url: String, request: AddCookingVariableRequest) =
        retrofitToApiSourceError {
            halApiService.addCookingVariable(url, request)
        }

    /**
     * Maps to the service's addIngredientToDrink, with the URL and request passed through
     * unchanged.
     */
    override suspend fun addIngredient(url: String, request: AddIngredientRequest) =
        retrofitToApiSourceError {
            halApiService.addIngredientToDrink(url, request)
        }

    override suspend fun addRecipeStep(url: String, request: AddRecipeStepRequest): Response<Unit> =
        retrofitToApiSourceError {
            // also hands the Response itself back after the check, so callers still get the
            // declared Response<Unit>; createRecipeStep is the service's name for this operation.
            halApiService.createRecipeStep(url, request).also {
                // The check runs inside retrofitToApiSourceError, so anything it throws for an
                // unaccepted code passes through the same wrapper as a failed request.
                ApiErrorCheck.checkApiCallSuccess(it.code())
            }
        }

    override suspend fun createDrink(url: String, request: CreateDrinkRequest): Response<Unit> =
        retrofitToApiSourceError {
            // Maps createDrink to the service's createRecipe and keeps the
            // check-then-return-Response pattern of addRecipeStep.
            halApiService.createRecipe(url, request).also {
                ApiErrorCheck.checkApiCallSuccess(it.code())
            }
        }

    /**
     * No status check here; the service result comes back as returned, inside the wrapper.
     */
    override suspend fun createSurveyResponse(url: String) =
        retrofitToApiSourceError {
            halApiService.createSurveyResponse(url)
        }

    /**
     * Same unchecked pattern as createSurveyResponse but with a request body; the return type is
     * inferred from the wrapper.
     */
    override suspend fun createSurveyResponseStatement(
        url: String,
        request: SurveyResponseStatementRequest
    ) = retrofitToApiSourceError {
        halApiService.createSurveyResponseStatement(url, request)
    }

    /**
     * Block body with no declared return type, so the function returns Unit and the value produced
     * by let is dropped; callers learn of failure only through what the wrapper or the check
     * throws.
     */
    override suspend fun deleteDrink(url: String) {
        retrofitToApiSourceError {
            // let rather than also, since the Response is not kept and only the status check
            // matters.
            halApiService.deleteDrink(url).let {
                ApiErrorCheck.checkApiCallSuccess(it.code())
            }
        }
    }

    /**
     * The capsule, display-drink, barista, recipe and ingredient reads below follow this form,
     * delegating to the aliased package function with the request or URL unchanged.
     */
    override suspend fun fetchAllCapsules(request: UrlAndCountryRequest): CapsulesResponse =
        retrofitToApiSourceError {
            // Called through its alias: an unqualified fetchAllCapsules(request) here would
            // resolve to this member function and recurse, because members of the implicit
            // receiver take precedence over imported top-level functions.
            queryAllCapsules(request)
        }

    override suspend fun fetchBaristaDisplayDrinks(request: FetchBaristaDrinksRequest): DisplayDrinksCollectionsResponse =
        retrofitToApiSourceError {
            queryBaristaDisplayDrinks(request)
        }

    override suspend fun fetchBaristaFeatures(request: FetchBaristaFeaturesRequest): BaristaFeaturesResponse =
        retrofitToApiSourceError {
            queryBaristaFeatures(request)
        }

    override suspend fun fetchBaristaMode(url: String): BaristaConfigResponse =
        retrofitToApiSourceError {
            queryBaristaMode(url)
        }

    override suspend fun fetchBaristaQuizQuestions(url: String): BaristaQuizQuestionsResponse =
        retrofitToApiSourceError {
            queryBaristaQuizQuestions(url)
        }

    override suspend fun fetchBaristaQuizResponses(url: String): BaristaQuizResponsesResponse =
        retrofitToApiSourceError {
            queryBaristaQuizResponses(url)
        }

    @Throws(ApiError::class, IOException::class)
    override suspend fun fetchCapsule(url: String): CapsuleSingleResource =
        retrofitToApiSourceError {
            queryCapsule(url)
        }

    override suspend fun fetchCapsuleRecommendations(request: FetchCapsuleRecommendationsRequest): CapsuleRecommendationsResponse =
        retrofitToApiSourceError {
            queryCapsuleRecommendations(request)
        }

    override suspend fun fetchCategoryBySlug(request: FetchCategoryBySlugRequest): CategoriesResponse =
        retrofitToApiSourceError {
            queryCategoryBySlug(request)
        }

    override suspend fun fetchCustomDisplayDrinks(request: UrlAndCountryRequest): CustomDisplayDrinksResponse =
        retrofitToApiSourceError {
            queryCustomDisplayDrinks(request)
        }

    override suspend fun fetchCustomDrinkIngredient(url: String): IngredientsResponse =
        retrofitToApiSourceError {
            queryCustomDrinkIngredient(url)
        }

    override suspend fun fetchDefaultCapsuleRecommendations(url: String): DefaultCapsuleRecommendationsResponse =
        retrofitToApiSourceError {
            queryDefaultCapsuleRecommendations(url)
        }

    override suspend fun fetchDevices(request: UrlAndCountryRequest): DevicesResponse =
        retrofitToApiSourceError {
            queryDevices(request)
        }

    override suspend fun fetchDrinkByIdLink(request: FetchDrinkByIdLinkRequest): RecipeSingleResource =
        retrofitToApiSourceError {
            queryDrinkByIdLink(request)
        }

    @Throws(ApiError::class, IOException::class)
    override suspend fun fetchDrinkByShortId(request: FetchDrinkByShortIdRequest): SearchRecipeResponse =
        retrofitToApiSourceError {
            queryDrinkByShortId(request)
        }

    override suspend fun fetchFavouriteCapsules(url: String): FavouriteCapsulesResponse =
        retrofitToApiSourceError {
            queryFavouriteCapsules(url)
        }

    override suspend fun fetchFavouriteCapsulesSelfLinks(url: String): FavouriteCapsulesSelfLinksResponse =
        retrofitToApiSourceError {
            queryFavouriteCapsulesSelfLinks(url)
        }

    /**
     * Returns the same BaristaConfigResponse type as fetchBaristaMode, but through a separate
     * aliased function.
     */
    override suspend fun fetchFlavourProfile(url: String): BaristaConfigResponse =
        retrofitToApiSourceError {
            queryFlavourProfile(url)
        }

    override suspend fun fetchProfile(url: String): ProfileResponse =
        retrofitToApiSourceError {
            // One of two reads, with fetchRecipesLink, that call halApiService directly instead of
            // a package function.
            halApiService.fetchProfile(url)
        }

    override suspend fun fetchRecipeStepByUrl(url: String): RecipeStepSingleResource =
        retrofitToApiSourceError {
            queryRecipeStepByUrl(url)
        }

    override suspend fun fetchRecipesGenericData(url: String): RecipesGenericDataResponse =
        retrofitToApiSourceError {
            queryRecipesGenericData(url)
        }

    override suspend fun fetchRecipesLink(url: String): RecipesLinkResponse =
        retrofitToApiSourceError {
            halApiService.fetchRecipesLink(url)
        }

    override suspend fun fetchSpecialDisplayDrinks(request: UrlAndCountryRequest): DisplayDrinksCollectionsResponse =
        retrofitToApiSourceError {
            querySpecialDisplayDrinks(request)
        }

    override suspend fun fetchStandardDisplayDrinks(request: UrlAndCountryRequest): DisplayDrinksCollectionsResponse =
        retrofitToApiSourceError {
            queryStandardDisplayDrinks(request)
        }

    /**
     * Expression body ending in let, so the returned value is that of checkApiCallSuccess, not the
     * Response, and the return type is inferred accordingly.
     */
    override suspend fun publishDrink(
        url: String,
        request: PublishDrinkRequest
    ) = retrofitToApiSourceError {
        halApiService.publishDrink(url, request).let {
            ApiErrorCheck.checkApiCallSuccess(it.code())
        }
    }

    /**
     * Unlike addCapsuleToFavourites, removal is status-checked, and the checked Response is
     * returned.
     */
    override suspend fun removeCapsuleFromFavourites(url: String): Response<Unit> =
        retrofitToApiSourceError {
            halApiService.removeCapsuleFromFavourites(url).also {
                ApiErrorCheck.checkApiCallSuccess(it.code())
            }
        }

    /**
     * As in publishDrink, let makes the check's result the returned value and the Response is
     * dropped.
     */
    override suspend fun sendSurveyCompletionEvent(url: String, request: SurveyCompletionEventRequest) =
        retrofitToApiSourceError {
            halApiService.sendSurveyCompletionEvent(url, request).let {
                ApiErrorCheck.checkApiCallSuccess(it.code())
            }
        }

    /**
     * Sends the drink and its name update (see the updateDrink extension); both statuses are
     * checked there.
     */
    override suspend fun updateDrink(url: String, request: UpdateDrinkRequest) {
        // Block body, so the function returns Unit whatever the aliased function yields.
        retrofitToApiSourceError {
            // The alias keeps this from calling the updateDrink override itself.
            sendDrinkUpdate(url, request)
        }
    }

    /**
     * This update is checked, while createSurveyResponseStatement, which takes the same request
     * type, is not; the Response is returned after the check.
     */
    override suspend fun updateSurveyResponseStatement(url: String, request: SurveyResponseStatementRequest): Response<Unit> =
        retrofitToApiSourceError {
            halApiService.updateSurveyResponseStatement(url, request).also {
                ApiErrorCheck.checkApiCallSuccess(it.code())
            }
        }

    /**
     * Runs one labelled HAL call; errors are mapped by the retrofitToApiSourceError around it.
     */
    internal suspend fun <T> call(label: String, block: suspend () -> T): T {
        // Logs at debug level under a fixed tag before running the block, so the label appears
        // even when the block then throws.
        Log.d("ElraRaSource", label)
        // The block's result or exception passes straight through; nothing is caught or retried
        // here.
        return block()
    }
}
