/*
 * Onboarding label whose key defaults to the label value as a string.
 */
package app.onboarding

data class LabelItem(
    val label: Int,
    val uniqueId: String = label.toString(),
) : OnboardingButton {
    override fun toString() = "Label(label=$label, uniqueId=$uniqueId)"

    override fun getKey() = uniqueId
}
