package app.onboarding2

object ProcessDeviceItem {
    /**
     * Connects only the queue's current item; an empty queue does nothing.
     */
    suspend operator fun invoke(viewModel: OnboardingInProgressViewModel) = with(viewModel) {
        deviceQueue.item?.let { connectDevice(it) }
    }
}
