package usecase

/**
 * A value that is loaded on demand, such as the user's barista mode or flavour profile.
 */
interface ValueSource<T> {
    suspend fun load(): T
}
