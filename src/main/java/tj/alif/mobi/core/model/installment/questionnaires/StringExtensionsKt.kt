package tj.alif.mobi.core.model.installment.questionnaires

/**
 * Whitespace is stripped first, so "1 500.5" gives 1500.5. Any unparsable input gives 0.0.
 */
fun String.convertToDouble(): Double {
    return try {
        this.replace("\\s+".toRegex(), "").toDouble()
    } catch (ex: Exception) {
        0.0
    }
}

// Fills each mask char of the template with the next char of this string;
// returns this unchanged if it runs out before the template ends
fun String.toFormat(template: String, mask: Char = '*'): String {
    if (template.isEmpty() || template.indexOf(mask) == -1) return this
    val result = StringBuilder()
    var i = 0
    var msk = 0

    while (i < template.length) {
        var c = template[i]

        // This is checked before every template char, even literals, so trailing literals after
        // the last mask need spare input.
        if (msk >= this.length) return this

        if (c == mask) {
            c = this[msk++]
        }
        result.append(c)
        i++
    }
    return result.toString()
}

fun String.toPhoneUzFormat(): String {
    return this.toFormat("**** ** *** ** **")
}

fun String.toUzFullPhone(): String {
    return when (this.length) {
        // A 9-char number gets "+998", a 12-char one only "+".
        9 -> "+998$this"
        12 -> "+$this"
        else -> this
    }
}

fun String.toRequestPhone(): String {
    return this
        .replace("\\s+".toRegex(), "")
        .toUzFullPhone()
        .takeLast(12)
}
