/*
 * CyleLioAction data carrying a drink id link and an edit flag.
 */
package app.cylelio

data class NavigateToBelteVo2(
    val drinkIdLink: String,
    val isEdit: Boolean
) : CyleLioAction
