/*
 * Immutable value holding whether saving is enabled; equality, hash and string form all come from
 * that single flag, so instances with equal flags are interchangeable.
 */
package app.drinkname;

public final class SaveContent {
    public final boolean isSaveEnabled;

    public SaveContent(boolean isSaveEnabled) {
        this.isSaveEnabled = isSaveEnabled;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveContent)) {
            return false;
        }
        SaveContent content = (SaveContent) obj;
        return this.isSaveEnabled == content.isSaveEnabled;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.isSaveEnabled);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The string begins with Content( instead of the class name.
        return "Content(isSaveEnabled=" + this.isSaveEnabled + ")";
    }
}
