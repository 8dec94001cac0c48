/*
 * Checked throwable type with no fields, message or behaviour of its own.
 */
package app.onboarding3;

public final class OnboardingException extends Throwable {
}
