/*
 * Pairs a title and name with a mutable selection flag and defines equality by hand over all three
 * fields.
 */
package tj.alif.mobi.core.model.config

class LanguageModel(val title: String, val name: String, var selectedLanguage: Boolean = false) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is LanguageModel) return false
		if (title != other.title) return false
		if (name != other.name) return false
		return selectedLanguage == other.selectedLanguage
	}

	/**
	 * Mixes the fields with multiplier 31, matching equals; changing selectedLanguage changes the
	 * hash, so a stored hash key stops matching.
	 */
	override fun hashCode(): Int {
		var result = title.hashCode()
		result = 31 * result + name.hashCode()
		result = 31 * result + (if (selectedLanguage) 1 else 0)
		return result
	}

	override fun toString(): String {
		return "LanguageModel(title=$title, name=$name, selectedLanguage=$selectedLanguage)"
	}
}
