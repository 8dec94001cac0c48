/*
 * A final subclass of t_2 that adds no members.
 */
package media;

import androidx.media3.ui.t_2;

public final class MediaPlayerView extends t_2 {
}
