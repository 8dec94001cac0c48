// Stand-in for the maker's app version-check library (not served): the callback its updater answers.
package update

interface UpdateCallback {
    fun onSuccess(result: UpdateInfo)

    fun onError(error: Throwable)
}
