/*
 * Declares Retrofit suspend calls for recipes, drinks, devices, profile, barista quiz and
 * configuration, capsules and favourites. No method carries a path of its own: each takes its
 * complete target through @Url, so callers must supply every URL, and the service adds only the
 * HTTP verb, an optional serialized body and a @Label name. Calls with a declared body type return
 * the parsed body, calls declared as Response<Unit> return the raw response so the caller reads
 * the status, and calls with no return type complete with nothing.
 */
package com.taltevio.jde.samba.data.remote.api

import com.taltevio.jde.samba.data.remote.api.models.requests.AddCapsuleToFavouritesRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.AddCookingVariableRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.AddIngredientRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.AddRecipeStepRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.CreateDrinkRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.PublishDrinkRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.SurveyCompletionEventRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.SurveyResponseStatementRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.UpdateDrinkNameRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.UpdateDrinkRequest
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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url
import app.tracking.Label

interface HalApiService {

    /**
     * Like every call here with a declared body type, a non-2xx status makes Retrofit throw
     * HttpException instead of returning the value.
     */
    @Label("fetchRecipesLink")
    @GET
    suspend fun fetchRecipesLink(
        @Url url: String
    ): RecipesLinkResponse

    @Label("fetchRecipesGenericData")
    @GET
    suspend fun fetchRecipesGenericData(
        @Url url: String
    ): RecipesGenericDataResponse

    @Label("fetchDevices")
    @GET
    suspend fun fetchDevices(
        @Url url: String
    ): DevicesResponse

    @Label("fetchBaristaDisplayDrinks")
    @GET
    suspend fun fetchBaristaDisplayDrinks(
        @Url url: String
    ): DisplayDrinksCollectionsResponse

    @Label("fetchCustomDisplayDrinks")
    @GET
    suspend fun fetchCustomDisplayDrinks(
        @Url url: String
    ): CustomDisplayDrinksResponse

    @Label("fetchDrinkByIdLink")
    @GET
    suspend fun fetchDrinkByIdLink(
        @Url url: String
    ): RecipeSingleResource

    /**
     * Takes a URL, not a short id, so the id must already be embedded in the string passed in.
     */
    @Label("fetchDrinkByShortId")
    @GET
    suspend fun fetchDrinkByShortId(@Url url: String): SearchRecipeResponse

    @Label("fetchCustomDrinkIngredient")
    @GET
    suspend fun fetchCustomDrinkIngredient(
        @Url url: String
    ): IngredientsResponse

    @Label("fetchRecipeStepByUrl")
    @GET
    suspend fun fetchRecipeStepByUrl(
        @Url url: String
    ): RecipeStepSingleResource

    @Label("fetchStandardDisplayDrinks")
    @GET
    suspend fun fetchStandardDisplayDrinks(
        @Url url: String
    ): DisplayDrinksCollectionsResponse

    @Label("fetchSpecialDisplayDrinks")
    @GET
    suspend fun fetchSpecialDisplayDrinks(
        @Url url: String
    ): DisplayDrinksCollectionsResponse

    @Label("fetchProfile")
    @GET
    suspend fun fetchProfile(
        @Url url: String
    ): ProfileResponse

    @Label("fetchBaristaQuizQuestions")
    @GET
    suspend fun fetchBaristaQuizQuestions(
        @Url url: String
    ): BaristaQuizQuestionsResponse

    /**
     * Sends a POST with no body; with no declared return type the call returns nothing on success
     * and throws HttpException on a non-2xx status.
     */
    @Label("createSurveyResponse")
    @POST
    suspend fun createSurveyResponse(
        @Url url: String
    )

    /**
     * Uses the same request type as updateSurveyResponseStatement; this one POSTs, the other PUTs
     * and returns the raw Response.
     */
    @Label("createSurveyResponseStatement")
    @POST
    suspend fun createSurveyResponseStatement(
        @Url url: String,
        @Body request: SurveyResponseStatementRequest
    )

    /**
     * Returns Response<Unit>, so a non-2xx status does not throw; the caller must check
     * isSuccessful or code().
     */
    @Label("sendSurveyCompletionEvent")
    @POST
    suspend fun sendSurveyCompletionEvent(
        @Url url: String,
        @Body request: SurveyCompletionEventRequest
    ): Response<Unit>

    @Label("fetchBaristaQuizResponses")
    @GET
    suspend fun fetchBaristaQuizResponses(
        @Url url: String
    ): BaristaQuizResponsesResponse

    @Label("updateSurveyResponseStatement")
    @PUT
    suspend fun updateSurveyResponseStatement(
        @Url url: String,
        @Body request: SurveyResponseStatementRequest
    ): Response<Unit>

    @Label("fetchBaristaFeatures")
    @GET
    suspend fun fetchBaristaFeatures(
        @Url url: String
    ): BaristaFeaturesResponse

    @Label("fetchBaristaMode")
    @GET
    suspend fun fetchBaristaMode(
        @Url url: String
    ): BaristaConfigResponse

    @Label("fetchFlavourProfile")
    @GET
    suspend fun fetchFlavourProfile(
        @Url url: String
    ): BaristaConfigResponse

    @Label("fetchAllCapsules")
    @GET
    suspend fun fetchAllCapsules(
        @Url url: String
    ): CapsulesResponse

    @Label("fetchCapsule")
    @GET
    suspend fun fetchCapsule(
        @Url url: String
    ): CapsuleSingleResource

    @Label("fetchFavouriteCapsulesSelfLinks")
    @GET
    suspend fun fetchFavouriteCapsulesSelfLinks(
        @Url url: String
    ): FavouriteCapsulesSelfLinksResponse

    @Label("fetchFavouriteCapsules")
    @GET
    suspend fun fetchFavouriteCapsules(
        @Url url: String
    ): FavouriteCapsulesResponse

    /**
     * Declares no return type, so success yields nothing and a non-2xx status throws, unlike
     * removeCapsuleFromFavourites, which hands back the Response.
     */
    @Label("addCapsuleToFavourites")
    @POST
    suspend fun addCapsuleToFavourites(
        @Url url: String,
        @Body request: AddCapsuleToFavouritesRequest
    )

    /**
     * The capsule to remove is identified only by the URL; no body is sent.
     */
    @Label("removeCapsuleFromFavourites")
    @DELETE
    suspend fun removeCapsuleFromFavourites(
        @Url url: String
    ): Response<Unit>

    @Label("fetchCategoryBySlug")
    @GET
    suspend fun fetchCategoryBySlug(
        @Url url: String
    ): CategoriesResponse

    /**
     * Default and per-user recommendations are separate calls with distinct response types, both
     * driven only by the URL.
     */
    @Label("fetchDefaultCapsuleRecommendations")
    @GET
    suspend fun fetchDefaultCapsuleRecommendations(
        @Url url: String
    ): DefaultCapsuleRecommendationsResponse

    @Label("fetchCapsuleRecommendations")
    @GET
    suspend fun fetchCapsuleRecommendations(
        @Url url: String
    ): CapsuleRecommendationsResponse

    /**
     * Any response body is discarded as Unit; the caller sees only the status and headers of the
     * Response.
     */
    @Label("createRecipe")
    @POST
    suspend fun createRecipe(
        @Url url: String,
        @Body request: CreateDrinkRequest
    ): Response<Unit>

    @Label("updateDrink")
    @PUT
    suspend fun updateDrink(
        @Url url: String,
        @Body request: UpdateDrinkRequest
    ): Response<Unit>

    @Label("updateDrinkName")
    @PUT
    suspend fun updateDrinkName(
        @Url url: String,
        @Body request: UpdateDrinkNameRequest
    ): Response<Unit>

    /**
     * The drink is identified only by URL; the Response lets the caller handle a non-2xx status
     * without an exception.
     */
    @Label("deleteDrink")
    @DELETE
    suspend fun deleteDrink(
        @Url url: String
    ): Response<Unit>

    /**
     * The only PATCH here, sending PublishDrinkRequest to the drink at the given URL.
     */
    @Label("publishDrink")
    @PATCH
    suspend fun publishDrink(
        @Url url: String,
        @Body request: PublishDrinkRequest
    ): Response<Unit>

    /**
     * Unlike createRecipeStep, declares no return type, so a failed status surfaces as
     * HttpException rather than a Response to inspect.
     */
    @Label("addIngredientToDrink")
    @POST
    suspend fun addIngredientToDrink(
        @Url url: String,
        @Body request: AddIngredientRequest
    )

    @Label("createRecipeStep")
    @POST
    suspend fun createRecipeStep(
        @Url url: String,
        @Body request: AddRecipeStepRequest
    ): Response<Unit>

    /**
     * Same throwing behaviour as addIngredientToDrink: no return type, so errors arrive as
     * exceptions.
     */
    @Label("addCookingVariable")
    @POST
    suspend fun addCookingVariable(
        @Url url: String,
        @Body request: AddCookingVariableRequest
    )
}
