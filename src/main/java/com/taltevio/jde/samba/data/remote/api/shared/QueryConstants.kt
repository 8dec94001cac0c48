/*
 * Collects query-parameter names, query-parameter values, an RSQL search template and a further
 * set of KEY_ strings as compile-time constants in one internal object. Names and values sit in
 * separate regions, so a name such as QUERY_KEY_STATUS and a value such as
 * QUERY_VALUE_LIVE_LIVE_FLAGGED are picked up independently and joined by the caller.
 */
package com.taltevio.jde.samba.data.remote.api.shared

@Suppress("Unused", "SpellCheckingInspection")
internal object QueryConstants {
    // region Query value strings
    const val QUERY_VALUE_CUSTOM_DRINK_INGREDIENT = "XI-7ABC5A4E"
    /**
     * A number kept as a string, since query parameters are sent as text.
     */
    const val QUERY_VALUE_200 = "200"
    const val QUERY_VALUE_BEST_MATCH = "BEST_MATCH"
    /**
     * One comma-joined value carrying two statuses; the same two statuses are fixed inside
     * QUERY_VALUE_SEARCH_RSQL_SYNTAX below.
     */
    const val QUERY_VALUE_LIVE_LIVE_FLAGGED = "LIVE,LIVE_FLAGGED"
    const val QUERY_VALUE_JDE_DRINK_TYPE_CLASSIC = "JDE_DRINK_TYPE_CLASSIC"
    const val QUERY_VALUE_JDE_DRINK_TYPE_BARISTA = "JDE_DRINK_TYPE_BARISTA"
    const val QUERY_VALUE_JDE_DRINK_TYPE_SPECIAL = "JDE_DRINK_TYPE_SPECIAL"
    const val QUERY_VALUE_CAPSULE = "CAPSULE"
    const val QUERY_VALUE_ESPRESSO_MACHINE = "ESPRESSO_MACHINE"
    /**
     * Unlike most values here this one and QUERY_VALUE_DEFAULT_CAPSULES are camel case, so their
     * spelling must be kept exactly as written.
     */
    const val QUERY_VALUE_MACHINE_RECIPE_REVERSE_LOOKUP_TABLE = "machineRecipeReverseLookupTable"
    const val QUERY_VALUE_JDE_DRINK_BARISTA_FEATURE = "JDE_DRINK_BARISTA_FEATURE"
    const val QUERY_VALUE_YOU_MIGHT_ALSO_LIKE = "YOU_MIGHT_ALSO_LIKE"
    const val QUERY_VALUE_DEFAULT_CAPSULES = "defaultCapsules"
    const val QUERY_VALUE_JDE_SURVEY_BARISTA_QUIZ_BARISTA_MODE = "JDE_SURVEY_BARISTA_QUIZ_BARISTA_MODE"
    const val QUERY_VALUE_JDE_SURVEY_BARISTA_QUIZ_CAPSULE_RECOMMENDATIONS = "JDE_SURVEY_BARISTA_QUIZ_CAPSULE_RECOMMENDATIONS"
    // endregion

    // region Query key strings
    const val QUERY_KEY_CLIENT_CONFIG_KEY = "clientConfigKey"
    const val QUERY_KEY_COUNTRY = "country"
    const val QUERY_KEY_SLUG = "slug"
    const val QUERY_KEY_SEARCH = "search"
    const val QUERY_KEY_STATUS = "status"
    const val QUERY_KEY_CATEGORIES = "categories"
    const val QUERY_KEY_PARENT = "parent"
    const val QUERY_KEY_TYPE = "type"
    const val QUERY_KEY_CATEGORY = "category"
    const val QUERY_KEY_SIZE = "size"
    const val QUERY_KEY_TS = "ts"
    const val QUERY_KEY_RELATIONSHIP = "relationship"
    const val QUERY_KEY_SHORT_ID = "shortId"
    const val QUERY_KEY_SURVEY_GROUP_CATEGORY = "surveyGroupCategory"
    // endregion
    const val QUERY_VALUE_SEARCH_RSQL_SYNTAX = "content_status=in=(LIVE,LIVE_FLAGGED);countries_published=in=%s;short_content_id==%s"
    const val KEY_STEPS = "steps"
    const val KEY_RECIPES = "recipes"
    const val KEY_FOOD = "food"
    const val KEY_COOKING_VARIABLES = "cookingVariables"
    const val KEY_CLIENT_CONFIGURATIONS = "clientConfigurations"
    const val KEY_RECIPE_SEARCH = "recipeSearch"
    const val KEY_COLLECTIONS = "collections"
    const val KEY_CAPSULE = "capsule"
    const val KEY_CAPSULES = "capsules"
    const val KEY_FAVOURITES = "favourites"
    /**
     * Holds the same string as QUERY_KEY_CATEGORIES; the two are separate constants, so changing
     * one leaves the other as it is.
     */
    const val KEY_CATEGORIES = "categories"
    const val KEY_SURVEY_ITEMS = "surveyItems"
    const val KEY_DEVICES = "devices"
    const val KEY_SURVEYS = "surveys"
    const val KEY_PROFILE_SURVEY_RESPONSES = "profileSurveyResponses"
    const val KEY_PROFILE_SELF_MESSAGES = "profileSelfMessages"
}
