// The library role of SetMediaItemsSuspend (outside the build): ExoPlayer's own setMediaItems steps,
// which the compiled lambda had inlined; the built lambda calls ExoPlayer.setMediaItems.
package fullscreenvideo;

import br.x_2;

import com.google.common.collect.ImmutableList;

import j6.t_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlinx.coroutines.CoroutineScope;

import http.a0_2;
import http.b1_2;
import http.u0_2;
import http.w0_2;
import http.z_2;

import y6.z0_2;

import kotlin.Unit;

final class SetMediaItemsSuspendLibraryRoles {
    /**
     * Replaces the player's playlist with the single mediaItem: build the sources, clear the old
     * entries and their shuffle slots, add the new entries, rebuild the timeline and playback
     * info, then send message 17 and update the player.
     */
    public final Object invokeSuspend(a0_2 player, t_2 mediaItem) {
        // The one item goes in a list, so the source-building loop below works as it would for any
        // number of items.
        List items = ImmutableList.of(mediaItem);
        player.z1();
        ArrayList mediaSources = new ArrayList<>();
        for (int index = 0; index < items.size(); index++) {
            t_2 item = (t_2) items.get(index);
            mediaSources.add(player.U.c(item));
        }
        player.z1();
        player.c1(player.b1);
        player.Y0();
        player.C0++;
        ArrayList holders = player.M;
        // Drop the current playlist entries and remove them from the shuffle order.
        if (!holders.isEmpty()) {
            int size = holders.size();
            // Removal runs from the last index down, so each remove takes the list's end and no
            // entry shifts.
            for (int index = size - 1; index >= 0; index--) {
                holders.remove(index);
            }
            z0_2 shuffleOrder = player.G0;
            int[] shuffled = shuffleOrder.b;
            int[] remaining = new int[shuffled.length - size];
            int removedCount = 0;
            for (int index = 0; index < shuffled.length; index++) {
                int value = shuffled[index];
                // Indexes below size belonged to the removed entries and are dropped; the rest
                // move down by size and keep their order. Example: size 2 and shuffled {1,3,0,2}
                // give remaining {1,0}. Negative values are copied unchanged.
                if (value >= 0 && value < size) {
                    removedCount++;
                } else {
                    int target = index - removedCount;
                    if (value >= 0) {
                        value -= size;
                    }
                    remaining[target] = value;
                }
            }
            // The new order's Random is seeded from the old one's next long, so its sequence
            // follows from the old generator.
            player.G0 = new z0_2(remaining, new Random(shuffleOrder.a.nextLong()));
        }
        ArrayList newHolders = new ArrayList<>();
        for (int index = 0; index < mediaSources.size(); index++) {
            u0_2 holder = new u0_2((y6.a_2) mediaSources.get(index), player.Q);
            newHolders.add(holder);
            // Every old entry is gone by now, so inserting at index keeps the new entries in the
            // order of mediaSources.
            holders.add(index, new z_2(holder.b, holder.a));
        }
        player.G0 = player.G0.a(newHolders.size());
        b1_2 timeline = new b1_2(holders, player.G0);
        boolean empty = timeline.p();
        int windowCount = timeline.d;
        if (!empty && -1 >= windowCount) {
            throw new x_2();
        }
        int windowIndex = timeline.a(player.B0);
        w0_2 playbackInfo = player.i1(player.b1, timeline, player.j1(timeline, windowIndex, -9223372036854775807L));
        int state = playbackInfo.e;
        // A window index of -1 or a state of 1 leaves the state as it is; otherwise it becomes 2
        // if the window lies inside a non-empty timeline and 4 if not.
        if (windowIndex != -1 && state != 1) {
            if (!timeline.p() && windowIndex < windowCount) {
                state = 2;
            } else {
                state = 4;
            }
        }
        w0_2 newPlaybackInfo = playbackInfo.g(state);
        long startPosition = m6.x_2.F(-9223372036854775807L);
        z0_2 shuffleOrder = player.G0;
        player.B.p.a(17, new p6.d0_2(newHolders, shuffleOrder, windowIndex, startPosition)).b();
        player.x1(newPlaybackInfo, 0, !player.b1.b.a.equals(newPlaybackInfo.b.a) && !player.b1.a.p(), 4, player.Z0(newPlaybackInfo), -1, false);
        player.l1();
        player.z1();
        int focusCommand = player.w0.c(player.e1(), true);
        player.w1(focusCommand, focusCommand == -1 ? 2 : 1, true);
        return Unit.INSTANCE;
    }
}
