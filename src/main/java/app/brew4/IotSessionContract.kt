package app.brew4

/** The IoT cloud sign-in of the signed-in user, as [IotSessionHolder] does it. */
interface IotSessionContract {
    /** Configures the IoT SDK and signs the current user in. */
    suspend fun signIn()
}
