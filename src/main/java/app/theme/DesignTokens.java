package app.theme;

/**
 * The type of the design-token singletons that the theme's composition locals hand out
 * (ThemeTokens); it declares no members of its own.
 */
public interface DesignTokens {
}
