/*
 * Continuation for DashboardViewModel.deleteExpiredSchedules: resuming records the result, sets
 * bit 31 of stateFlags and calls the method again with this object. Its navigator and iterator
 * fields are left for that method to read and write.
 */
package dashboard;

import app.continuation.ContinuationImpl;

import java.util.Iterator;

public final class DeleteExpiredSchedulesContinuation extends ContinuationImpl {
	public final DashboardViewModel viewModel;
	public Object result;
	public DashboardViewModel navigator;
	public Iterator iterator;
	public int stateFlags;

	public DeleteExpiredSchedulesContinuation(DashboardViewModel dashboardViewModel, ContinuationImpl continuation) {
		super(continuation);
		this.viewModel = dashboardViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.stateFlags |= 1L << 31;
		return this.viewModel.deleteExpiredSchedules(this);
	}
}
