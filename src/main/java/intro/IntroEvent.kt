package intro

/** What the intro screen hands its fragment: the intro is done (on to welcome or landing), or left. */
sealed interface IntroEvent

/** The intro is over: a signed-in user goes on to welcome, anyone else to landing. */
class IntroFinished : IntroEvent

/** The user left the intro: its activity closes. */
class IntroCancelled : IntroEvent
