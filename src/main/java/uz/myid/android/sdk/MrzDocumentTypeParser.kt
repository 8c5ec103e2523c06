package uz.myid.android.sdk

object MrzDocumentTypeParser {

    @Throws(MrzParseException::class)
    fun detectDocumentType(mrz: String): DocumentType2 {
        val type = RangeText.collapseSpaces(mrz)
        // Two-letter codes, checked after collapsing spaces, take precedence. Otherwise the first
        // raw character decides. An unknown letter throws MrzParseException, and an empty string
        // throws StringIndexOutOfBoundsException.
        return when (type) {
            "IP" -> DocumentType2.Passport
            "AC" -> DocumentType2.CrewMember
            "TD", "ME" -> DocumentType2.Migrant
            else -> when (mrz[0]) {
                'V' -> DocumentType2.TypeV
                'A' -> DocumentType2.TypeA
                'C' -> DocumentType2.TypeC
                'I' -> DocumentType2.TypeI
                'R' -> DocumentType2.Migrant
                'T', 'P' -> DocumentType2.Passport
                else -> throw MrzParseException()
            }
        }
    }
}
