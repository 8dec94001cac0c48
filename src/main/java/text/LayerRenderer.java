/*
 * Two callbacks for a renderer: set a color filter along with an ObserverAdapter, and draw a layer
 * at an index.
 */
package text;

import android.graphics.ColorFilter;

import java.util.ArrayList;

import observer.ObserverAdapter;

public interface LayerRenderer {
    void applyColorFilter(ColorFilter colorFilter, ObserverAdapter observerAdapter);

    void drawLayer(AppComponent appComponent, int index, ArrayList items, AppComponent current);
}
