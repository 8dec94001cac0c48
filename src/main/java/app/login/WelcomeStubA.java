package app.login;

/** Welcome event that carries no data. */
final class EmptyWelcomeEvent implements WelcomeEvent {}
