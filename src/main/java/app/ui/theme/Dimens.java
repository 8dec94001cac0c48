/*
 * Holds the card corner shapes, built from three ShapeFactory shapes created with 4, 12 and 64.
 */
package app.ui.theme;

import app.ui.material.CornerShapes;
import app.ui.shape.ShapeFactory;

public abstract class Dimens {

    public static final CornerShapes cardShape;

    static {
        int top = 4;
        int left = 12;
        int right = 64;
        cardShape = new CornerShapes(ShapeFactory.create(top), ShapeFactory.create(left), ShapeFactory.create(right), 17);
    }
}
