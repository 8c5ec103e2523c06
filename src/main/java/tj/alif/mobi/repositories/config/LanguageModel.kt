/*
 * Describes a language option with a selection flag, with hand-written value equality over all
 * three fields.
 */
package tj.alif.mobi.repositories.config

class LanguageModel(

    val title: String,
    val name: String,
    var selectedLanguage: Boolean = false
) {
    /**
     * Selection counts toward equality, so the same title and name with selectedLanguage true and
     * false are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageModel) return false

        return title == other.title &&
                name == other.name &&
                selectedLanguage == other.selectedLanguage
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (if (selectedLanguage) 1 else 0)
        return result
    }

    override fun toString() = "LanguageModel(title=$title, name=$name, selectedLanguage=$selectedLanguage)"
}
