/*
 * Declares an empty class with no members, state or behaviour.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common.activity

class AreaRequirementData
