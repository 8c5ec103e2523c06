/*
 * Fills an MrzDocumentBuilder from the first two MRZ lines of an MRVB document by slicing fixed
 * character ranges, then returns the built MrzData. The first line gives the document type, the
 * surname and a pair split into given names and issuing country. The second line gives the
 * document number, the dates, the check digits, sex, nationality and optional data. All input
 * lines are also kept joined by newlines.
 */
package uz.myid.android.sdk

/**
 * MRVB formatidagi MRZ qatorlarini tahlil qiladi.
 */
class MrzLinesParser : QueryExecutor {
    override fun execute(lines: List<String>, options: MrzParseOptions): MrzData {
        // Requires at least two lines, each reaching index 35; shorter input makes indexing or
        // substring throw.
        val first = lines[0]
        val second = lines[1]

        return MrzDocumentBuilder().run {
            source = MrzFormat.MRVB
            documentType = MrzDocumentTypeParser.detectDocumentType(first.substring(documentTypeRange))
            surname = first.substring(countryRange)
            documentNumber = second.substring(passportNumberRange)
            documentNumberCheck = second.parseIntInRange(passportNumberCheckRange)
            nationality = second.substring(personalNumberRange)
            birthDate = second.substring(birthDateRange)
            birthDateCheck = second.parseIntInRange(birthDateCheckRange)
            // Index 20 of the second line holds the sex letter; any character other than M or F
            // maps to Unknown.
            sex = when (second[20]) {
                'M' -> Gender.Male
                'F' -> Gender.Female
                else -> Gender.Unknown
            }
            expiryDate = second.substring(expiryDateRange)
            expiryDateCheck = second.parseIntInRange(expiryDateCheckRange)
            optionalData = second.substring(nationalityRange)
            first.splitPairInRange(nameRange).let { (given, issuing) ->
                this.givenNames = given
                this.issuingCountry = issuing
            }
            extraField = lines.joinToString("\n")
            build()
        }
    }

    /**
     * Kotlin's substring(IntRange) includes both ends, so 13..18 takes six characters and 9..9
     * takes one.
     */
    companion object {
        @JvmField
        val documentTypeRange = 0..1

        @JvmField
        val countryRange = 2..4

        @JvmField
        val passportNumberRange = 0..8

        @JvmField
        val passportNumberCheckRange = 9..9

        @JvmField
        val personalNumberRange = 28..35

        @JvmField
        val birthDateRange = 13..18

        @JvmField
        val birthDateCheckRange = 19..19

        @JvmField
        val expiryDateRange = 21..26

        @JvmField
        val expiryDateCheckRange = 27..27

        @JvmField
        val nationalityRange = 10..12

        @JvmField
        val nameRange = 5..35
    }
}
