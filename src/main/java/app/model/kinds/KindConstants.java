/*
 * Holds seven shared KindValue constants, built from the integers 1 through 7 when the class
 * initializes.
 */
package app.model.kinds;

import app.model.values.KindValue;

/**
 * The class is abstract and only holds statics; callers read the fields directly rather than
 * creating instances.
 */
public abstract class KindConstants {
    public static final KindValue io = new KindValue(1);
    public static final KindValue pt = new KindValue(2);
    public static final KindValue es = new KindValue(3);
    public static final KindValue consts = new KindValue(4);
    public static final KindValue same = new KindValue(5);
    public static final KindValue isVal = new KindValue(6);
    public static final KindValue lang = new KindValue(7);
}
