/*
 * Immutable value holding whether creation is enabled; equality, hash and string form all derive
 * from that one flag, so two instances with the same flag are interchangeable as map keys.
 */
package app.createmember;

public final class CreateContent {
    public final boolean isCreateEnabled;

    public CreateContent(boolean isCreateEnabled) {
        this.isCreateEnabled = isCreateEnabled;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateContent)) {
            return false;
        }
        CreateContent content = (CreateContent) obj;
        return this.isCreateEnabled == content.isCreateEnabled;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.isCreateEnabled);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The string starts with Content( rather than the class name.
        return "Content(isCreateEnabled=" + this.isCreateEnabled + ")";
    }
}
