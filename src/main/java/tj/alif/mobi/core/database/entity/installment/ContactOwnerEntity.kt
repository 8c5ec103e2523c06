package tj.alif.mobi.core.database.entity.installment

import androidx.room.PrimaryKey

data class ContactOwnerEntity(
    @PrimaryKey val key: String,
    val body:String
)
