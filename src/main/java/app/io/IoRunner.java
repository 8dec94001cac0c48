package app.io;

import app.schedule.RecommendationsRepositoryImpl;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs one of two repository fetches on the IO dispatcher, chosen when the object is built.
 */
public final class IoRunner {
    public final int $r8$classId;
    public final RecommendationsRepositoryImpl source;

    public IoRunner(RecommendationsRepositoryImpl recommendationsRepository, int i) {
        this.$r8$classId = i;
        this.source = recommendationsRepository;
    }

    public Object load(Continuation continuation) {
        // Only 1 selects the barista-mode fetch; every other id falls through to the flavour
        // fetch.
        switch (this.$r8$classId) {
            case 1:
                return BuildersKt.withContext(Dispatchers.getIO(), new FetchBaristaModeContinuation(null, this), continuation);
            default:
                return BuildersKt.withContext(Dispatchers.getIO(), new FetchFlavourContinuation(null, this), continuation);
        }
    }
}
