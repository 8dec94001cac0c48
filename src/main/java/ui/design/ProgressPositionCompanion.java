package ui.design;

/**
 * The companion object of ProgressPosition, reached as ProgressPosition.Companion; no caller asks it
 * for anything beyond the enum's own entries.
 */
public final class ProgressPositionCompanion {
}
