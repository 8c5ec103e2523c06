/*
 * Parses a two-line machine-readable zone into MrzData by slicing fixed character ranges and
 * feeding them into an MrzDocumentBuilder. The format is always MRVA. Line one supplies the type,
 * issuing country and name field; line two supplies the number, nationality, dates, check digits,
 * sex and optional data.
 */
package uz.myid.android.sdk

internal class MrzParser : QueryExecutor {
    /**
     * Ranges are inclusive and index into a single line; execute decides which line each applies
     * to, so typeRange and documentNumberRange can both start at 0.
     */
    companion object {
        val typeRange = 0..1
        val issuingCountryRange = 2..4
        val documentNumberRange = 0..8
        val documentNumberCheckRange = 9..9
        val optionalDataRange = 28..43
        val birthDateRange = 13..18
        val birthDateCheckRange = 19..19
        val expiryDateRange = 21..26
        val expiryDateCheckRange = 27..27
        val nationalityRange = 10..12
        val nameRange = 5..43
    }

    override fun execute(lines: List<String>, opt: MrzParseOptions): MrzData {
        // Needs at least two lines, and line two needs at least 44 characters for
        // optionalDataRange; shorter input throws from the indexing or substring calls.
        val line1 = lines[0]
        val line2 = lines[1]

        val documentBuilder = MrzDocumentBuilder().apply {
            source = MrzFormat.MRVA
            documentType = MrzDocumentTypeParser.detectDocumentType(line1.substring(typeRange))
            issuingCountry = line1.substring(issuingCountryRange)
            documentNumber = line2.substring(documentNumberRange)
            documentNumberCheck = line2.parseIntInRange(documentNumberCheckRange)
            nationality = line2.substring(nationalityRange)
            birthDate = line2.substring(birthDateRange)
            birthDateCheck = line2.parseIntInRange(birthDateCheckRange)
            // The sex marker sits between the birth date check digit and the expiry date
            sex = when (line2[20]) {
                'M' -> Gender.Male
                'F' -> Gender.Female
                else -> Gender.Unknown
            }
            expiryDate = line2.substring(expiryDateRange)
            expiryDateCheck = line2.parseIntInRange(expiryDateCheckRange)
            optionalData = line2.substring(optionalDataRange)

            // The name field spans 5..43 of line one; the returned pair is destructured as surname
            // first, then given names.
            val (surname, names) = line1.splitPairInRange(nameRange)
            givenNames = names
            this.surname = surname
            // Keeps the raw lines, joined with newlines, alongside the parsed fields.
            extraField = lines.joinToString("\n")
        }

        return documentBuilder.build()
    }
}
