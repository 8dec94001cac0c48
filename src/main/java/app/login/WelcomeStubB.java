package app.login;

/** Another welcome event that carries no data. */
final class BareWelcomeEvent implements WelcomeEvent {}
