/*
 * Posts a taste-quiz result for the signed-in user to the test backend, over plain HTTP and
 * outside the app. It needs a prior sign-in, because the bearer token comes from the app's
 * session. It reads the HAL root, finds the user's profile id in its messages link, then PUTs one
 * quiz message that links a flavour category and a recipe's capsules.
 */
package home

import app.session.AuthSession
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import standin.backend.BackendServer

/** A signed-in user's taste quiz answered "Intense" on the backend stand-in: their profile's quiz result message. */
object QuizResult {
    fun answerIntense(server: BackendServer) {
        // The one token authorises both the root read and the PUT below.
        val token = runBlocking { (Home.app.sessionManager as AuthSession).getAccessTokenCoroutine() }
        val client = OkHttpClient()
        val root = client.newCall(Request.Builder().url(server.url() + "hal").header("Authorization", "Bearer $token").build())
            .execute().use { it.body!!.string() }
        // Takes the path segment after "/hal/profiles/" up to a slash, "?", brace or quote, so
        // "/hal/profiles/p-42/messages" gives "p-42"; with no such link, `!!` throws.
        val profile = Regex("/hal/profiles/([^/?{\"]+)/messages").find(root)!!.groupValues[1]
        val message = """{"surveyGroupCategory":"JDE_SURVEY_BARISTA_QUIZ_CAPSULE_RECOMMENDATIONS","_links":{
            "categories":{"href":"${server.url()}hal/categories?slug=JDE_FLAVOUR_PROFILE_INTENSE_AND_ROBUST"},
            "capsules":{"href":"${server.url()}hal/recipes/r-ristretto/capsules"}}}"""
        // The message id is fixed, and `check` throws IllegalStateException carrying the status
        // code on any non-2xx answer.
        client.newCall(Request.Builder().url(server.url() + "hal/profiles/$profile/messages/quiz-taste-0")
            .header("Authorization", "Bearer $token").put(message.toRequestBody("application/json".toMediaType())).build())
            .execute().use { check(it.isSuccessful) { "the stand-in took no quiz result: ${it.code}" } }
    }
}
