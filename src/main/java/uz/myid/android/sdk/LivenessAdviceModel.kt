/*
 * Holds a title plus three advice messages paired by position with three Int icon values. All of
 * them default to empty strings or 0.
 */
package uz.myid.android.sdk

data class LivenessAdviceModel(
    val title: String = "",
    val msgAdviceFirst: String = "",
    val msgAdviceSecond: String = "",
    val msgAdviceThird: String = "",
    val iconAdviceFirst: Int = 0,
    val iconAdviceSecond: Int = 0,
    val iconAdviceThird: Int = 0
) {
    /**
     * The printed name differs from the class name: output starts with MyIdLivenessAdviceModel,
     * which is what logs show.
     */
    override fun toString(): String {
        return "MyIdLivenessAdviceModel(" +
                "title=$title, " +
                "msgAdviceFirst=$msgAdviceFirst, " +
                "msgAdviceSecond=$msgAdviceSecond, " +
                "msgAdviceThird=$msgAdviceThird, " +
                "iconAdviceFirst=$iconAdviceFirst, " +
                "iconAdviceSecond=$iconAdviceSecond, " +
                "iconAdviceThird=$iconAdviceThird" +
                ")"
    }
}
