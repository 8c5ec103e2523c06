/*
 * Copies firstName, gender and lastName from ProfileData into a new ProfileRequest.
 */
package tj.alif.mobi.core.model.profile.request

import tj.alif.mobi.core.model.common.ProfileData

fun ProfileData.toRequest() = ProfileRequest(
    firstName = firstName,
    gender = gender,
    lastName = lastName
)
