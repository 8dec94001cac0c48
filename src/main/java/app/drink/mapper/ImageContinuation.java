/*
 * Saved frame for BaristaDrinkMapper.map. Six untyped slots plus imageUrl and image keep its
 * locals, so re-entry through invokeSuspend can resume at the stored label with the delivered
 * outcome in result.
 */
package app.drink.mapper;

import com.taltevio.jde.samba.domain.shared.models.Image;

import app.coroutine.Continuation2;

public final class ImageContinuation extends Continuation2 {
    public int label;
    public Object first;
    public Object second;
    public Object result;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public String imageUrl;
    public Image image;
    public final BaristaDrinkMapper outer;

    public ImageContinuation(BaristaDrinkMapper baristaDrinkMapper, Continuation2 completion) {
        super(completion);
        outer = baristaDrinkMapper;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        label |= Integer.MIN_VALUE;
        // map is called with null for its input, so everything it needs after resuming must be in
        // the fields above.
        return outer.map(null, this);
    }
}
