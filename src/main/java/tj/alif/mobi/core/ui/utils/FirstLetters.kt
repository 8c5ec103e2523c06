package tj.alif.mobi.core.ui.utils

/** The initials of a name shown in place of a picture: the first letter of its first two words, upper case ("Ali Karimov" -> "AK"). */
fun getFirstLetters(name: String): String =
    name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2).joinToString("") { it.first().uppercase() }
