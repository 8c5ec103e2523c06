/*
 * Declares one marker intent, a singleton object implementing the SalomBenefitIntent interface.
 */
package tj.alif.mobi.salom.presentation.intents

interface SalomBenefitIntent {
    object GetOpenSalomConditionsAndDocs : SalomBenefitIntent
}
