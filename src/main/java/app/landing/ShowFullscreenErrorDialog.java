/*
 * Event carrying one error Effect for a fullscreen dialog, with value semantics. Two instances are
 * equal when their errors are equal, and hashCode follows the error's hash.
 */
package app.landing;

import app.core.Effect;

// Event that shows a fullscreen error dialog for the given error.
public final class ShowFullscreenErrorDialog implements ScheduleDrinkEvent {
  public final Object error;

  /**
   * error must not be null, because equals and hashCode call methods on it. It is stored typed as
   * Object.
   */
  public ShowFullscreenErrorDialog(Effect error) {
    super();

    this.error = error;
  }

  @Override
  public boolean equals(Object object) {
    if(this == object) {
      return true;
    }
    if(!(object instanceof ShowFullscreenErrorDialog)) {
      return false;
    }
    if(!this.error.equals(((ShowFullscreenErrorDialog)object).error)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return this.error.hashCode();
  }

  @Override
  public String toString() {
    // Produces, for example, ShowFullscreenErrorDialog(error=X), where X is the error's own
    // toString.
    StringBuilder sb2 = new StringBuilder();
    sb2.append("ShowFullscreenErrorDialog(error=");
    sb2.append(this.error);
    sb2.append(')');
    return sb2.toString();
  }
}
