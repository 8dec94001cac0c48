/*
 * Continuation frame for GuestProfileCreator. Each resumption stores the result and flags the
 * label. It then calls createGuestProfile2 again with null and this frame.
 */
package app.profile;

import java.io.IOException;

import app.continuation.Continuation2;

import app.dispatch.ComponentSupplier;

public final class GuestProfileContinuation extends Continuation2 {
    public ComponentSupplier L$0;
    public int label;
    public Object result;
    public final GuestProfileCreator this$0;

    public GuestProfileContinuation(GuestProfileCreator guestProfileCreator, Continuation2 continuation) {
        super(continuation);
        this.this$0 = guestProfileCreator;
    }

    @Override // app.continuation.Continuation2
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // Sets the sign bit while keeping the low bits, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createGuestProfile2(null, this);
    }
}
