package tj.alif.mobi.bml.domain.usecase

import com.google.gson.GsonBuilder
import tj.alif.mobi.core.database.entity.ProfileEntity
import tj.alif.mobi.core.model.profile.ProfilePayload

// maps ProfilePayload (core model) to ProfileEntity through a Gson round trip
private fun ProfilePayload.asInternalModel(): ProfileEntity =
    GsonBuilder().create().run {
        // Only fields sharing a JSON name carry over; unmatched entity fields stay unset.
        fromJson(toJson(this@asInternalModel), ProfileEntity::class.java).copy()
    }
