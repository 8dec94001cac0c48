package app.suspend

import app.net.http.ApiService

class RemoteCallCoroutine(private val source: ApiService) {

    /**
     * Returns whatever fetchQuizQuestions yields; failures propagate to the caller.
     */
    suspend operator fun invoke() = source.surveyRepository.fetchQuizQuestions()

}
