/*
 * Function0 that calls launchConfiguredNavController on the view model and returns Unit.
 * switchIndex picks a branch, but case 0, case 1 and every other value make that same call.
 */
package dashboard;

import lambdas.Function0;

import kotlin.Unit;

public final class SchedulingActionRunner implements Function0 {
	public final int switchIndex;
	public final DashboardViewModel navigator;

	public SchedulingActionRunner(DashboardViewModel dashboardViewModel, int n) {
		this.switchIndex = n;
		this.navigator = dashboardViewModel;
	}

	@Override
	public final Object invoke() {
		switch (this.switchIndex) {
			case 0:
				this.navigator.launchConfiguredNavController();
				return Unit.INSTANCE;
			case 1:
				this.navigator.launchConfiguredNavController();
				return Unit.INSTANCE;
			default:
				this.navigator.launchConfiguredNavController();
				return Unit.INSTANCE;
		}
	}
}
