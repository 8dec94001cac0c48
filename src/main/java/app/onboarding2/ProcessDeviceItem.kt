/*
 * Passes the stored onboarding device, if any, to deviceRepository.
 */
package app.onboarding2

object ProcessDeviceItem {
    suspend operator fun invoke(viewModel: OnboardingViewModel) = with(viewModel) {
        onboardingDeviceStorage.item?.let { deviceRepository(it) }
    }
}
