/*
 * Defines two test groups, A and B, with no other data.
 */
package tj.alif.mobi.core.model.enums

enum class TestGroup {
    A,
    B
}
