/*
 * Shared instance whose default Parcelable serializer is bound to ContactData, so route strings
 * decode to that class.
 */
package tj.alif.mobi.feature.uz.installment.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import tj.alif.mobi.core.model.installment.questionnaires.ContactData

val contactDataNavType: ContactDataNavType =
    ContactDataNavType(DefaultParcelableNavTypeSerializer(ContactData::class.java))
