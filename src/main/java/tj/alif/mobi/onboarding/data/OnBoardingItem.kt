/*
 * One onboarding slide: drawable resource id, title and an optional description that defaults to
 * empty.
 */
package tj.alif.mobi.onboarding.data

data class OnBoardingItem(
    val icon: Int,
    val title: String,
    val desc: String = ""
)
