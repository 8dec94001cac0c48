/*
 * Keeps a RecipeMetadataResponse across a suspension of AppLocaleUpdater.fetchMetadata;
 * invokeSuspend stores the resumed value in result, sets label's sign bit and calls fetchMetadata
 * again with null and this object.
 */
package app.data.recipe;

import com.taltevio.jde.samba.data.remote.api.models.responses.RecipeMetadataResponse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import locale.AppLocaleUpdater;

public final class RecipeMetadataContinuation extends ContinuationImpl {
    public RecipeMetadataResponse metadata;
    public final AppLocaleUpdater service;
    public Object result;
    public int label;

    public RecipeMetadataContinuation(AppLocaleUpdater appLocaleUpdater, ContinuationImpl continuation) {
        super(continuation);
        this.service = appLocaleUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Or-ing in the sign bit keeps the lower bits of label intact.
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchMetadata(null, this);
    }
}
