package uz.myid.android.sdk

/** Options of a machine-readable zone's reading (MrzReader.parse). */
data class MrzParseOptions(val strict: Boolean)

/** What a machine-readable zone holds (MrzDocumentBuilder.build), with whether each check digit matched. */
data class MrzData(
    val source: MrzFormat,
    val documentType: MrzDocumentType,
    val surname: String,
    val givenNames: String,
    val issuingCountry: String,
    val documentNumber: String,
    val optionalData: String?,
    val birthDate: String,
    val birthDateCheckOk: Boolean,
    val sex: Gender,
    val expiryDate: String,
    val expiryDateCheckOk: Boolean,
    val nationality: String,
    val personalNumber: String,
    val compositeCheckOk: Boolean,
    val compositeData: String,
    val extraField: String,
    val documentNumberCheckOk: Boolean,
) {
    // the names MrzReader reads them by
    val birthdate get() = birthDate
    val birthdateHashValid get() = birthDateCheckOk
    val documentNumberHashValid get() = documentNumberCheckOk
    val expiryDateHashValid get() = expiryDateCheckOk
    val finalHashValid get() = compositeCheckOk
}

/** The text of the parts (line index, columns) that a zone's composite check digit covers, for joinToString. */
internal class CheckDigitMapper(private val lines: List<String>) : (Pair<Int, IntRange>) -> String {
    override fun invoke(part: Pair<Int, IntRange>): String = lines[part.first].substring(part.second)
}

/**
 * A passport's zone (TD3: two lines of 44): type, issuing state and names on the first line; the number, nationality,
 * birth and expiry dates, sex and the personal number (the PINFL on an Uzbek passport), each with its check digit, and
 * the composite check digit on the second.
 */
internal class ThirdFormatMrzParser : QueryExecutor {
    override fun execute(entries: List<String>, queryContext: MrzParseOptions): MrzData {
        val first = entries[0]
        val second = entries[1]
        return MrzDocumentBuilder().apply {
            source = MrzFormat.TD3
            documentType = MrzDocumentTypeParser.detectDocumentType(first.substring(0..1))
            issuingCountry = first.substring(2..4).collapseSpaces()
            first.splitPairInRange(5..43).let { (last, given) -> surname = last; givenNames = given }
            documentNumber = second.substring(0..8)
            documentNumberCheck = second.parseIntInRange(9..9)
            nationality = second.substring(10..12)
            birthDate = second.substring(13..18)
            birthDateCheck = second.parseIntInRange(19..19)
            sex = when (second[20]) {
                'M' -> Gender.Male
                'F' -> Gender.Female
                else -> Gender.Unknown
            }
            expiryDate = second.substring(21..26)
            expiryDateCheck = second.parseIntInRange(27..27)
            optionalData = second.substring(28..41)
            compositeData = listOf(1 to 0..9, 1 to 13..19, 1 to 21..42).joinToString("", transform = CheckDigitMapper(entries))
            compositeCheck = second.parseIntInRange(43..43)
            extraField = entries.joinToString("\n")
        }.build()
    }
}

/**
 * An ID card's zone (TD1: three lines of 30): type, issuing state, the number with its check digit and the optional
 * data (the PINFL on an Uzbek ID card) on the first line; birth date, sex, expiry date (each date with its check
 * digit), nationality and the composite check digit on the second; the names on the third.
 */
internal class FirstFormatMrzParser : QueryExecutor {
    override fun execute(entries: List<String>, queryContext: MrzParseOptions): MrzData {
        val (first, second, third) = entries
        return MrzDocumentBuilder().apply {
            source = MrzFormat.TD1
            documentType = MrzDocumentTypeParser.detectDocumentType(first.substring(0..1))
            issuingCountry = first.substring(2..4).collapseSpaces()
            documentNumber = first.substring(5..13)
            documentNumberCheck = first.parseIntInRange(14..14)
            optionalData = first.substring(15..29)
            birthDate = second.substring(0..5)
            birthDateCheck = second.parseIntInRange(6..6)
            sex = when (second[7]) {
                'M' -> Gender.Male
                'F' -> Gender.Female
                else -> Gender.Unknown
            }
            expiryDate = second.substring(8..13)
            expiryDateCheck = second.parseIntInRange(14..14)
            nationality = second.substring(15..17)
            compositeData = listOf(0 to 5..29, 1 to 0..6, 1 to 8..14, 1 to 18..28).joinToString("", transform = CheckDigitMapper(entries))
            compositeCheck = second.parseIntInRange(29..29)
            third.splitPairInRange(0..29).let { (last, given) -> surname = last; givenNames = given }
            extraField = entries.joinToString("\n")
        }.build()
    }
}
