package app.login;

/** Welcome event: go on to the machine set-up (Get Started); it carries no data. */
final class NavigateToGetStarted implements WelcomeEvent {}
