package operations

import app.coroutines3.SurveyRepository

/**
 * The quiz's question source, as the graph builds it (`RepositoryQuery(syncRepository, 1)`):
 * `RemoteCallCoroutine` loads the questions from its survey repository.
 */
class RepositoryQuery(val surveyRepository: SurveyRepository, val kind: Int)
