package util;

/**
 * Compares version strings such as the machine's firmware version "1.0.4" part by part: numeric
 * parts as numbers ("1.0.04" matches "1.0.4"), other parts as text.
 */
public final class VersionStrings {

    private VersionStrings() {
    }

    public static boolean matches(String version, String expected) {
        String[] parts = version.trim().split("\\.");
        String[] expectedParts = expected.trim().split("\\.");
        if (parts.length != expectedParts.length) {
            return false;
        }
        for (int i = 0; i < parts.length; i++) {
            if (!samePart(parts[i], expectedParts[i])) {
                return false;
            }
        }
        return true;
    }

    private static boolean samePart(String part, String expected) {
        try {
            return Long.parseLong(part) == Long.parseLong(expected);
        } catch (NumberFormatException notNumeric) {
            return part.equals(expected);
        }
    }
}
