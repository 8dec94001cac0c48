/*
 * Lifecycle observer that resumes its held continuation with Unit each time the owner reaches
 * started. Other lifecycle events fall back to the interface defaults.
 */
package app.image;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.Unit;

public final class StartResumeObserver implements DefaultLifecycleObserver
{
    public final CancellableContinuationImpl continuation;

    public StartResumeObserver(CancellableContinuationImpl cancellableContinuationImpl)
    {
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final void onStart(LifecycleOwner owner)
    {
        Unit unit = Unit.INSTANCE;
        continuation.resumeWith(unit);
    }
}
