/*
 * Continuation for UserRepository.fetchConsents: resuming stores the result, sets the sign bit of
 * stateFlags with 0x80000000 and calls fetchConsents again with itself.
 */
package repository;

import collect.Collector;

import app.consent3.UserRepository;

import app.continuation.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {

    public final UserRepository owner;
    public Collector flowCollector;
    public Object result;
    public int stateFlags;

    public ResumeContinuation(UserRepository userRepository, ContinuationImpl completion) {
        super(completion);
        owner = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateFlags |= 0x80000000;
        return owner.fetchConsents(this);
    }
}
