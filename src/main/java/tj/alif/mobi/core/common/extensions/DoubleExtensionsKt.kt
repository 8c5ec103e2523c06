/*
 * Double helpers that format or round, either with a power-of-ten multiplier or through the string
 * form.
 */
package tj.alif.mobi.core.common.extensions

import java.math.RoundingMode

fun Double.replaceDot(): String{
    return this.toString().replace(".",",").trim()
}

/**
 * Scales by 10^decimals and rounds half to even with rint, e.g. 2.5 with decimals 0 gives 2.0.
 */
fun Double.round(decimals: Int = 2): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return Math.rint(this * multiplier) / multiplier
}

fun Double.roundCurrencyWithParams(scale: Int, roundMode: RoundingMode) =
    this.toString().toBigDecimal().setScale(scale, roundMode).toString()

/**
 * Rounds only when the text after the last dot is longer than decimals, so 1.5 with decimals 2 is
 * returned unchanged.
 */
fun Double.toFixed(decimals: Int): Double {
    return if (this.toString().split(".").last().length > decimals) {
        var multiplier = 1.0
        repeat(decimals) { multiplier *= 10 }
        Math.rint(this * multiplier) / multiplier
    } else this
}
