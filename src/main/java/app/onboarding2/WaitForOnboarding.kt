package app.onboarding2

/**
 * Hands the connected appliance its provision input (the temporary claim and the pairing claim's
 * thing name), then waits until the cloud reports the pairing claim active, i.e. the appliance
 * registered itself for the signed-in user.
 */
internal suspend fun waitForOnboarding(viewModel: OnboardingViewModel) {
    val result = checkNotNull(viewModel.pendingResult) { "The claims are not downloaded yet" }
    val pairingClaim = checkNotNull(result.pairingClaim) { "No pairing claim" }
    viewModel.claimRepository(result.temporaryProvisionClaim, pairingClaim)
    viewModel.devicePairing(pairingClaim)
}
