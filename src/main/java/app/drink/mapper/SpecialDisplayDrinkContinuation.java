/*
 * Holds the locals of SpecialDisplayDrinkMapper.map across steps. Seven untyped slots, an image,
 * an enum kind and a loop index with count mean map can resume inside a loop at the saved
 * position.
 */
package app.drink.mapper;

import com.taltevio.jde.samba.domain.shared.models.Image;

import app.coroutine.Continuation2;

public final class SpecialDisplayDrinkContinuation extends Continuation2 {
    public Object first;
    public Object result;
    public int label;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
    public Image image;
    public Enum kind;
    /**
     * count and index together record how far a loop in map had got when it stopped.
     */
    public int count;
    public int index;
    public final SpecialDisplayDrinkMapper outer;

    public SpecialDisplayDrinkContinuation(SpecialDisplayDrinkMapper specialDisplayDrinkMapper, Continuation2 completion) {
        super(completion);
        outer = specialDisplayDrinkMapper;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        label |= Integer.MIN_VALUE;
        // map gets null for its input and this frame as its continuation.
        return outer.map(null, this);
    }
}
