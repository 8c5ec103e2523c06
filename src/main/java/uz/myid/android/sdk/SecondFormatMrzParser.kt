/*
 * Parses a two-line TD2 machine-readable zone into MrzData. It slices fixed character ranges from
 * each line into an MrzDocumentBuilder, then builds it. Check digits are read as integers next to
 * their fields, and the raw lines are kept joined by newlines.
 */
package uz.myid.android.sdk

class SecondFormatMrzParser : QueryExecutor {
    
    companion object {
        /**
         * Ranges are inclusive because substring(IntRange) includes the end, so 0..8 yields nine
         * characters and 9..9 a single digit.
         */
        val typeRange = 0..1
        val countryRange = 2..4
        val documentNumberRange = 0..8
        val documentNumberCheckRange = 9..9
        val personalNumberRange = 28..34
        val birthDateRange = 13..18
        val birthDateCheckRange = 19..19
        val expiryDateRange = 21..26
        val expiryDateCheckRange = 27..27
        val nationalityRange = 10..12
        val finalCheckRange = 35..35

        // Line index and range of each part covered by the composite check digit
        val compositeRanges = listOf(
            1 to 0..9,
            1 to 13..19,
            1 to 21..34
        )
        val nameRange = 5..35
    }

    @Throws(MrzParseException::class)
    override fun execute(
        lines: List<String>,
        opt: MrzParseOptions
    ): MrzData {
        // Needs at least two lines, and the second must have at least 35 characters for the
        // substring calls up to index 34; otherwise the standard library throws an index
        // exception.
        val firstLine = lines[0]
        val secondLine = lines[1]

        return MrzDocumentBuilder().apply {

            source = MrzFormat.TD2

            documentType = MrzDocumentTypeParser.detectDocumentType(
                firstLine.substring(typeRange)
            )

            surname = firstLine.substring(countryRange)

            documentNumber =
                secondLine.substring(documentNumberRange)

            documentNumberCheck =
                secondLine.parseIntInRange(documentNumberCheckRange)

            nationality =
                secondLine.substring(personalNumberRange)

            birthDate =
                secondLine.substring(birthDateRange)

            birthDateCheck =
                secondLine.parseIntInRange(birthDateCheckRange)

            // Index 20 of the second line holds the sex letter; anything but M or F, including the
            // filler '<', maps to Unknown.
            sex = when (secondLine[20]) {
                'M' -> Gender.Male
                'F' -> Gender.Female
                else -> Gender.Unknown
            }

            expiryDate =
                secondLine.substring(expiryDateRange)

            expiryDateCheck =
                secondLine.parseIntInRange(expiryDateCheckRange)

            optionalData =
                secondLine.substring(nationalityRange)

            // The three slices, all from the second line, are concatenated in list order into one
            // string for the composite check.
            compositeData = compositeRanges.joinToString(separator = "", transform = CheckDigitMapper(lines))

            compositeCheck =
                secondLine.parseIntInRange(finalCheckRange)

            firstLine.splitPairInRange(nameRange).apply {
                givenNames = first
                issuingCountry = second
            }

            extraField = lines.joinToString("\n")

        }.build()
    }
}
