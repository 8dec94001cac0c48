package app.login

/** One-off events of the welcome screen (after login), handled by [WelcomeFragmentObserver]. */
interface WelcomeEvent
