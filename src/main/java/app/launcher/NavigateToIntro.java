/*
 * LauncherNavigationEvent that carries one boolean and behaves as a value: equality and hash
 * depend only on isLoggedInUser.
 */
package app.launcher;

public final class NavigateToIntro implements LauncherNavigationEvent {
    public final boolean isLoggedInUser;

    public NavigateToIntro(boolean isLoggedInUser) {
        this.isLoggedInUser = isLoggedInUser;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null or any other event type returns false; the class is final, so no subclass can
        // match.
        if (!(obj instanceof NavigateToIntro)) {
            return false;
        }
        return this.isLoggedInUser == ((NavigateToIntro) obj).isLoggedInUser;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isLoggedInUser);
    }

    @Override
    public final String toString() {
        // Yields text such as NavigateToIntro(isLoggedInUser=true).
        StringBuilder sb = new StringBuilder("NavigateToIntro(isLoggedInUser=");
        sb.append(this.isLoggedInUser);
        sb.append(")");
        return sb.toString();
    }
}
