/*
 * Classifies an MRZ by its type code. The space-collapsed text is first matched against the whole
 * codes IP, AC, TD and ME. Otherwise the raw first character decides, so PO maps to Passport.
 */
package uz.myid.android.sdk

object MrzDocumentTypeParser {

    @Throws(MrzParseException::class)
    fun detectDocumentType(mrz: String): MrzDocumentType {
        val type = RangeText.collapseSpaces(mrz)
        return when (type) {
            "IP" -> MrzDocumentType.Passport
            "AC" -> MrzDocumentType.CrewMember
            "TD", "ME" -> MrzDocumentType.Migrant
            else -> when (mrz[0]) {
                'V' -> MrzDocumentType.TypeV
                'A' -> MrzDocumentType.TypeA
                'C' -> MrzDocumentType.TypeC
                'I' -> MrzDocumentType.TypeI
                'R' -> MrzDocumentType.Migrant
                'T', 'P' -> MrzDocumentType.Passport
                else -> throw MrzParseException()
            }
        }
    }
}
