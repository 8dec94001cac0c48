/*
 * Progress UI state holding one resource id for an error message; two states are equal exactly
 * when their ids match, and hashCode is derived from that same id.
 */
package app.brewing.progress;

public final class ErrorUiState implements BrewingProgressUiState {
    public final int messageRes;

    public ErrorUiState(int messageRes) {
        this.messageRes = messageRes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorUiState)) {
            return false;
        }
        return this.messageRes == ((ErrorUiState) other).messageRes;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.messageRes);
    }

    @Override
    public String toString() {
        return "Error(messageRes=" + this.messageRes + ")";
    }
}
