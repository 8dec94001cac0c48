/*
 * Holds a flat set of compile-time string constants, one per remote operation name, in one
 * internal object so other code can refer to each operation by symbol instead of repeating the
 * literal. Each value is the lower-camel-case spelling of its constant's name, so a new entry
 * should follow that pattern and keep its value unique if it is to tell operations apart.
 */
package com.taltevio.jde.samba.data.remote.api.shared

/**
 * Turns off unused-symbol and spell-check warnings, since the camel-case values are not dictionary
 * words and a constant may have no reference yet.
 */
@Suppress("Unused", "SpellCheckingInspection")
internal object HalTagConstants {
    /**
     * A const val is inlined at each use site at compile time, so changing a value takes effect
     * only where callers are recompiled.
     */
    const val FETCH_PROFILE = "fetchProfile"
    const val FETCH_DRINK_BY_SHORT_ID = "fetchDrinkByShortId"
    const val FETCH_DRINK_BY_ID_LINK = "fetchDrinkByIdLink"
    const val ADD_INGREDIENT_TO_DRINK = "addIngredientToDrink"
    const val CREATE_RECIPE = "createRecipe"
    const val FETCH_RECIPE_STEP_BY_URL = "fetchRecipeStepByUrl"
    const val FETCH_CUSTOM_DRINK_INGREDIENT = "fetchCustomDrinkIngredient"
    const val CREATE_RECIPE_STEP = "createRecipeStep"
    const val ADD_COOKING_VARIABLE = "addCookingVariable"
    const val FETCH_CATEGORY_BY_SLUG = "fetchCategoryBySlug"
    const val FETCH_SPECIAL_DISPLAY_DRINKS = "fetchSpecialDisplayDrinks"
    const val FETCH_STANDARD_DISPLAY_DRINKS = "fetchStandardDisplayDrinks"
    const val FETCH_BARISTA_DISPLAY_DRINKS = "fetchBaristaDisplayDrinks"
    const val FETCH_CUSTOM_DISPLAY_DRINKS = "fetchCustomDisplayDrinks"
    const val FETCH_FAVOURITE_CAPSULES = "fetchFavouriteCapsules"
    /**
     * Separate from FETCH_FAVOURITE_CAPSULES by its suffix only, so the two must not be swapped
     * when matching on the value.
     */
    const val FETCH_FAVOURITE_CAPSULES_SELF_LINKS = "fetchFavouriteCapsulesSelfLinks"
    /**
     * ADD_CAPSULE_TO_FAVOURITES and REMOVE_CAPSULE_FROM_FAVOURITES form a pair acting on the same
     * favourites set.
     */
    const val ADD_CAPSULE_TO_FAVOURITES = "addCapsuleToFavourites"
    const val REMOVE_CAPSULE_FROM_FAVOURITES = "removeCapsuleFromFavourites"
    const val FETCH_ALL_CAPSULES = "fetchAllCapsules"
    const val UPDATE_DRINK = "updateDrink"
    const val PUBLISH_DRINK = "publishDrink"
    const val FETCH_CAPSULE = "fetchCapsule"
    const val FETCH_CAPSULE_RECOMMENDATIONS = "fetchCapsuleRecommendations"
    const val DELETE_DRINK = "deleteDrink"
    const val FETCH_RECIPES_LINK = "fetchRecipesLink"
    const val FETCH_DEFAULT_CAPSULE_RECOMMENDATIONS = "fetchDefaultCapsuleRecommendations"
    const val FETCH_BARISTA_MODE = "fetchBaristaMode"
    const val FETCH_BARISTA_FEATURES = "fetchBaristaFeatures"
    const val FETCH_BARISTA_QUIZ_QUESTIONS = "fetchBaristaQuizQuestions"
    const val CREATE_GUEST_USER = "createGuestUser"
    const val CREATE_SURVEY_RESPONSE = "createSurveyResponse"
    const val CREATE_SURVEY_RESPONSE_STATEMENT = "createSurveyResponseStatement"
    const val FETCH_BARISTA_QUIZ_RESPONSES = "fetchBaristaQuizResponses"
    const val UPDATE_SURVEY_RESPONSE_STATEMENT = "updateSurveyResponseStatement"
    const val FETCH_FLAVOUR_PROFILE = "fetchFlavourProfile"
    const val UPDATE_DRINK_NAME = "updateDrinkName"
    const val FETCH_RECIPES_GENERIC_DATA = "fetchRecipesGenericData"
    const val SEND_SURVEY_COMPLETION_EVENT = "sendSurveyCompletionEvent"
    const val FETCH_DEVICES = "fetchDevices"
    const val FETCH_PROFILES_URL = "fetchProfilesUrl"
}
