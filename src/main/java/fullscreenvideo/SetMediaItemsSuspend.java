/*
 * Coroutine body that replaces the player's playlist with a list holding only the given media
 * item. invoke builds a fresh instance bound to the caller's continuation through create, then
 * runs invokeSuspend on it; invokeSuspend rethrows a failed resumption result before touching the
 * player.
 */
package fullscreenvideo;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.common.collect.ImmutableList;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Replaces the player's playlist with the single media item. */
public final class SetMediaItemsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExoPlayer player;
    public final MediaItem mediaItem;

    public SetMediaItemsSuspend(ExoPlayer player, MediaItem mediaItem, Continuation continuation) {
        super(2, continuation);
        this.player = player;
        this.mediaItem = mediaItem;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is ignored; only the player, the item and the new continuation carry
        // over.
        return new SetMediaItemsSuspend(this.player, this.mediaItem, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Unit unit = Unit.INSTANCE;
        return ((SetMediaItemsSuspend) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure in the resumed result is thrown here, so setMediaItems is then never reached.
        ResultKt.throwOnFailure(result);
        List items = ImmutableList.of(this.mediaItem);
        // ExoPlayer's own steps (SetMediaItemsSuspendLibraryRoles.java): the playlist becomes the one item.
        this.player.setMediaItems(items);
        return Unit.INSTANCE;
    }
}
