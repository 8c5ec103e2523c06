package tj.alif.mobi.core.ui.components.contacts

// Prefixes the +992 country code when the text starts with a digit and is 1 or 9 characters long.
fun checkFirstDigit(text: String): String {
    return if (text.isNotEmpty() && text.first().isDigit()) {
        // For example, "901234567" becomes "+992901234567", while empty text or text starting with
        // "+" is returned unchanged.
        if (text.length == 1 || text.length == 9) {
            "+992$text"
        } else {
            text
        }
    } else {
        text
    }
}
