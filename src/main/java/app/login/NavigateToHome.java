package app.login;

/** Welcome event: open Home; it carries no data. */
final class NavigateToHome implements WelcomeEvent {}
