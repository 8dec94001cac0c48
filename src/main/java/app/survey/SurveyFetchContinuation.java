package app.survey;

import com.taltevio.jde.samba.data.remote.api.models.resources.SurveySingleResource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

import app.data.SurveyFetcherImpl;

import app.survey.items.SurveyItem;

/**
 * Continuation for SurveyFetcherImpl.fetch.
 */
public final class SurveyFetchContinuation extends ContinuationImpl {

    public int label;
    public SurveyFetcherImpl source;
    public SurveySingleResource survey;
    public Collection questions;
    public Iterator iterator;
    public String surveyId;
    public String mode;
    public SurveyItem item;
    public Collection targets;
    public Object result;
    public final SurveyFetcherImpl owner;

    /**
     * The completion is the caller's continuation, resumed once fetch finishes.
     */
    public SurveyFetchContinuation(SurveyFetcherImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tells fetch it is being resumed with this frame rather than
        // starting fresh; fetch clears the bit before reading the label.
        this.label |= Integer.MIN_VALUE;
        return owner.fetch(null, this);
    }
}
