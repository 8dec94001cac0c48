/*
 * Requests a device code, hands a QrContent link built from it to setErrorMessage, then polls for
 * verification off the main thread. Once a login result arrives it saves the session, signs in the
 * IoT session holder and emits a DeviceLinkState.
 */
package app.devicelink

import app.brew4.IotSessionContract
import app.core.BaseViewModel
import app.session.SessionListener
import app.auth2.DeviceCodeResult
import app.auth2.LoginResult
import auth.params.PollForVerificationStatusParams
import jdeauth.JdeAuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

public class DeviceLinkViewModel(
	deviceRepository: JdeAuthRepository,
	apiService: JdeAuthRepository,
	iotSessionHolder: IotSessionContract,
	sessionManager: SessionListener,
) : BaseViewModel() {
	init {
		launchSafely(exceptionHandler) {
			val deviceCodeResult: DeviceCodeResult = withContext(Dispatchers.IO) {
				deviceRepository.requestDeviceCode()
			}
			// Appends the user code as a query parameter, e.g. a uri U with user code AB12 gives
			// U?user_code=AB12.
			val qrCodeUrl: String = "${deviceCodeResult.verificationUri}?user_code=${deviceCodeResult.userCode}"
			setErrorMessage(QrContent(qrCodeUrl))
			// Scales the interval by 1000, so an interval of 5 waits 5000 ms between polls.
			val intervalMs: Long = deviceCodeResult.interval * 1000L
			val deviceCode: String = deviceCodeResult.deviceCode
			launchJob(exceptionHandler) {
				// Poll until the device code has been verified; failed polls are retried
				while (true) {
					// The delay comes before each poll, so the first poll runs one full interval
					// after the link is shown.
					delay(intervalMs)
					val authResult: LoginResult? = try {
						withContext(Dispatchers.IO) {
							apiService.pollVerificationStatus(PollForVerificationStatusParams(deviceCode))
						}
					} catch (_: Exception) { null }
					// A null result, whether returned or from a caught exception, keeps looping;
					// only a non-null result is saved and ends the loop.
					if (authResult != null) {
						withContext(Dispatchers.IO) {
							sessionManager.saveSession(authResult)
						}
						break
					}
				}
				// Reached only through the break, so sign-in always follows a saved session.
				iotSessionHolder.signIn()
				emitEvent(DeviceLinkState())
			}
		}
	}
}
