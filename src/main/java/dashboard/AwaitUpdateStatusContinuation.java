/*
 * Continuation for DashboardViewModel.awaitUpdateStatus: on resume it stores the result, sets bit
 * 31 of stateFlags and calls awaitUpdateStatus again with itself.
 */
package dashboard;

import app.continuation.ContinuationImpl;

public final class AwaitUpdateStatusContinuation extends ContinuationImpl {
	public final DashboardViewModel viewModel;
	public Object result;
	public DashboardViewModel navigator;
	public int stateFlags;

	public AwaitUpdateStatusContinuation(DashboardViewModel dashboardViewModel, ContinuationImpl continuation) {
		super(continuation);
		this.viewModel = dashboardViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.stateFlags |= 1L << 31;
		return DashboardViewModel.awaitUpdateStatus(this.viewModel, this);
	}
}
