/*
 * Continuation for UserRepository.fetchContactSupportPhone: on resume it records the result, sets
 * bit 31 of stateFlags and re-enters that method with itself.
 */
package repository;

import app.consent3.UserRepository;

import app.continuation.ContinuationImpl;

import app.salesforce.RemoteConfigHolder;

public final class SuspendContinuation extends ContinuationImpl {

	public final UserRepository owner;
	public RemoteConfigHolder flowCollector;
	public Object result;
	public int stateFlags;

	public SuspendContinuation(UserRepository userRepository, ContinuationImpl continuation) {
		super(continuation);
		owner = userRepository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.stateFlags |= 1L << 31;
		return owner.fetchContactSupportPhone(this);
	}
}
