/*
 * Fixed set of three identification types: MY_ID, ONBOARDING and DEFAULT.
 */
package tj.alif.mobi.core.model.identificationType

enum class InstallmentIdentificationType {
    MY_ID, ONBOARDING, DEFAULT
}
