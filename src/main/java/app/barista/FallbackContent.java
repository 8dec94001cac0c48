package app.barista;

/**
 * Stateless composable body shared through INSTANCE. It renders the action cell with null and zero
 * arguments.
 */
public final class FallbackContent implements mq.n_2 {
    public static final FallbackContent INSTANCE;

    static {
        FallbackContent fallbackContent = new FallbackContent();
        INSTANCE = fallbackContent;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        t1.m_2 composer = (t1.m_2) p1;
        t1.p_2 skippingComposer;
        // Skip the content when the composer reports that it can be skipped
        if ((((Number) p2).intValue() & 3) == 2 && (skippingComposer = (t1.p_2) composer).x()) {
            skippingComposer.L();
        } else {
            ot.ActionCellBase.render(null, composer, 0);
        }
        return zp.d0_2.a;
    }
}
