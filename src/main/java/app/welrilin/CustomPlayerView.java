/*
 * Final subclass of t_2 that adds no members of its own.
 */
package app.welrilin;

import androidx.media3.ui.t_2;

public final class CustomPlayerView extends t_2 {
}
