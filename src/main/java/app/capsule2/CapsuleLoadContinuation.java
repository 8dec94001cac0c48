/*
 * Holds the suspended state of the view model's A call: saved references in the L$ and I$ fields,
 * the resumed value in result and the resume point in label. Resuming re-enters A with this
 * object.
 */
package app.capsule2;

import androidx.lifecycle.i1_2;

import com.taltevio.jde.samba.data.remote.api.models.resources.CapsuleSingleResource;

import java.util.Collection;

public final class CapsuleLoadContinuation extends fq.c_2 {
    public i1_2 L$0;
    public CapsuleSingleResource L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public String L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object L$9;
    public Collection L$10;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final i1_2 viewModel;

    public CapsuleLoadContinuation(i1_2 i1_2Var, fq.c_2 continuation) {
        super(continuation);
        this.viewModel = i1_2Var;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits of label, so a re-entry is marked without
        // losing the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.A(null, this);
    }
}
