/*
 * Declares the suspend-only contract for remote recipe, capsule, survey, favourites and barista
 * calls, each aimed at a URL or path string or at a request object that carries one. The interface
 * holds no state and sets no call order of its own. Results come back in three shapes: parsed
 * response models, Unit, or a raw Response<Unit> whose status code is left to the caller. The
 * ElraRaSource extension functions in this package, fetchStandardDisplayDrinks and updateDrink,
 * have the same shapes as the matching members here.
 */
package com.taltevio.jde.samba.data.remote.api.philips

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

import java.io.IOException

import retrofit2.Response

interface PhilipsSource {

    /**
     *
     * Recipes
     *
     */
    suspend fun fetchSpecialDisplayDrinks(request: UrlAndCountryRequest): DisplayDrinksCollectionsResponse

    /**
     * In the ElraRaSource extension with this signature, the collection, recipe and category
     * filters are built only inside a lazy log call, and request.url is passed on unchanged, so
     * request.country appears only in the logged filter map.
     */
    suspend fun fetchStandardDisplayDrinks(request: UrlAndCountryRequest): DisplayDrinksCollectionsResponse

    /**
     * Custom drinks decode into CustomDisplayDrinksResponse, while the special, standard and
     * barista display drink fetches all share DisplayDrinksCollectionsResponse.
     */
    suspend fun fetchCustomDisplayDrinks(request: UrlAndCountryRequest): CustomDisplayDrinksResponse

    suspend fun fetchAllCapsules(request: UrlAndCountryRequest): CapsulesResponse

    suspend fun fetchDevices(request: UrlAndCountryRequest): DevicesResponse

    /**
     * Returns the raw Response, so the caller reads the status code and headers of the creation
     * call instead of getting a parsed body.
     */
    suspend fun createDrink(createUrl: String, request: CreateDrinkRequest): Response<Unit>

    /**
     * The ElraRaSource extension with this shape requires request.updateDrinkNameRequest to be
     * non-null. It sends the drink without the name, then sends the name to
     * request.defaultTranslationLink.href, and checks both status codes only after both calls
     * return.
     */
    suspend fun updateDrink(drinkPath: String, request: UpdateDrinkRequest)

    suspend fun publishDrink(drinkPath: String, request: PublishDrinkRequest)

    suspend fun fetchProfile(profilePath: String): ProfileResponse

    suspend fun fetchRecipesLink(recipesUrl: String): RecipesLinkResponse

    suspend fun fetchRecipesGenericData(recipeUrl: String): RecipesGenericDataResponse

    suspend fun fetchRecipeStepByUrl(recipeStepUrl: String): RecipeStepSingleResource

    @Throws(ApiError::class, IOException::class)
    suspend fun fetchCapsule(capsuleUrl: String): CapsuleSingleResource

    @Throws(ApiError::class, IOException::class)
    suspend fun fetchDrinkByShortId(request: FetchDrinkByShortIdRequest): SearchRecipeResponse

    suspend fun fetchDrinkByIdLink(request: FetchDrinkByIdLinkRequest): RecipeSingleResource

    suspend fun addIngredient(addIngredientUrl: String, request: AddIngredientRequest)

    suspend fun fetchCustomDrinkIngredient(customDrinkIngredientUrl: String): IngredientsResponse

    suspend fun addCookingVariable(drinkUrl: String, request: AddCookingVariableRequest)

    suspend fun createSurveyResponse(surveyResponsesUrl: String)

    suspend fun createSurveyResponseStatement(surveyResponsesUrl: String, request: SurveyResponseStatementRequest)

    /**
     * Unlike createSurveyResponseStatement, the update returns the raw Response and leaves the
     * success check to the caller.
     */
    suspend fun updateSurveyResponseStatement(surveyResponseStatementUrl: String, request: SurveyResponseStatementRequest): Response<Unit>

    suspend fun sendSurveyCompletionEvent(surveyCompletionEventUrl: String, request: SurveyCompletionEventRequest)

    suspend fun fetchFavouriteCapsulesSelfLinks(favouriteCapsulesSelfLinksUrl: String): FavouriteCapsulesSelfLinksResponse

    suspend fun fetchFavouriteCapsules(favouriteCapsulesUrl: String): FavouriteCapsulesResponse

    suspend fun addCapsuleToFavourites(addCapsuleToFavouritesUrl: String, request: AddCapsuleToFavouritesRequest)

    /**
     * Removal takes a path with no request body and returns the raw Response for the caller's
     * status check.
     */
    suspend fun removeCapsuleFromFavourites(removeCapsuleFromFavouritesPath: String): Response<Unit>

    suspend fun fetchDefaultCapsuleRecommendations(defaultCapsuleRecommendationsUrl: String): DefaultCapsuleRecommendationsResponse

    suspend fun fetchCapsuleRecommendations(request: FetchCapsuleRecommendationsRequest): CapsuleRecommendationsResponse

    suspend fun fetchCategoryBySlug(request: FetchCategoryBySlugRequest): CategoriesResponse

    /**
     * fetchBaristaMode and fetchFlavourProfile decode into the same BaristaConfigResponse and
     * differ only in the URL the caller passes.
     */
    suspend fun fetchBaristaMode(baristaModeUrl: String): BaristaConfigResponse

    suspend fun fetchFlavourProfile(flavourProfileUrl: String): BaristaConfigResponse

    suspend fun fetchBaristaQuizQuestions(baristaQuizQuestionsUrl: String): BaristaQuizQuestionsResponse

    suspend fun fetchBaristaFeatures(request: FetchBaristaFeaturesRequest): BaristaFeaturesResponse

    suspend fun fetchBaristaDisplayDrinks(request: FetchBaristaDrinksRequest): DisplayDrinksCollectionsResponse

    suspend fun fetchBaristaQuizResponses(baristaQuizResponsesUrl: String): BaristaQuizResponsesResponse

    suspend fun deleteDrink(deleteDrink: String)

    /**
     * Like createDrink, this returns the raw Response, so the caller decides how to treat a
     * non-success code.
     */
    suspend fun addRecipeStep(addRecipeStepUrl: String, request: AddRecipeStepRequest): Response<Unit>
}
