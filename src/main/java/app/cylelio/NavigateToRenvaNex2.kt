/*
 * CyleLioAction data carrying only a drink's short id string.
 */
package app.cylelio

data class NavigateToRenvaNex2(
    val drinkShortId: String
) : CyleLioAction
