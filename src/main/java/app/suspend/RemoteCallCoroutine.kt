package app.suspend

import operations.RepositoryQuery

class RemoteCallCoroutine(private val source: RepositoryQuery) {

    /**
     * Returns whatever fetchQuizQuestions yields; failures propagate to the caller.
     */
    suspend operator fun invoke() = source.surveyRepository.fetchQuizQuestions()

}
