package model

/**
 * One page of the intro pager: a plain page with an action, a page with a video, or the quiz
 * result offer (`app.intro2` `SimpleItem`, `VideoItem`, `QuizResultItem`).
 */
abstract class IntroItems
