package tj.alif.mobi.core.common

/**
 * Four values held together, like Pair and Triple; destructures into (first, second, third, fourth).
 */
data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
)
