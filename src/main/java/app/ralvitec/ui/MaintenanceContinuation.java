package app.ralvitec.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for RalviTecViewModel.loadRalviTec.
 */
public final class MaintenanceContinuation extends ContinuationImpl {

    public RalviTecViewModel target;
    public Object result;
    public int state;
    public final RalviTecViewModel owner;

    public MaintenanceContinuation(RalviTecViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells loadRalviTec this is a resumption, so it reuses the stored
        // target.
        this.state |= Integer.MIN_VALUE;
        return RalviTecViewModel.loadRalviTec(owner, this);
    }
}
