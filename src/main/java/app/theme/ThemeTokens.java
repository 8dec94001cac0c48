package app.theme;

/**
 * Entry point that groups the shape, text, border, colour and typography token singletons.
 */
public final class ThemeTokens implements DesignTokens {
    public static final ThemeTokens INSTANCE = new ThemeTokens();
    public static final ShapeTokens shapes = ShapeTokens.INSTANCE;
    public static final TextTokens text = TextTokens.INSTANCE;
    public static final BorderTokens borders = BorderTokens.INSTANCE;
    public static final ThemeColors colors = ThemeColors.INSTANCE;
    public static final ThemeTypography typography = ThemeTypography.INSTANCE;
}
