package app.survey;

import com.taltevio.jde.samba.data.remote.api.models.resources.SurveySingleResource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

import app.dispatch.ComponentSupplier;

import com.taltevio.jde.samba.data.remote.api.models.resources.SurveyItemSingleResource;

/**
 * Continuation for ComponentSupplier.toSurvey.
 */
public final class SurveyFetchContinuation extends ContinuationImpl {

    public int label;
    public ComponentSupplier source;
    public SurveySingleResource survey;
    public Collection questions;
    public Iterator iterator;
    public String surveyId;
    public String mode;
    public SurveyItemSingleResource item;
    public Collection targets;
    public Object result;
    public final ComponentSupplier owner;

    /**
     * The completion is the caller's continuation, resumed once toSurvey finishes.
     */
    public SurveyFetchContinuation(ComponentSupplier owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tells fetch it is being resumed with this frame rather than
        // starting fresh; toSurvey clears the bit before reading the label.
        this.label |= Integer.MIN_VALUE;
        return owner.toSurvey(null, this);
    }
}
