/*
 * One flat record serves three kinds of search row: provider, banner and operation. Fields from
 * the other groups stay at their defaults. All fields cross a Parcel in one fixed order that the
 * reader must repeat exactly.
 */
package tj.alif.mobi.search.data.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The empty-string defaults apply only when the class is built in code. Parceling keeps a null in
 * a nullable field as null.
 */
data class SearchPagingData(
    val type: String? = "",
    val id: Int,
    val title: String? = "",
    val img: String? = "",
    val cashBackRate: String? = "",
    val image: String? = "",
    // operation fields
    val transactionId: String? = "",
    val date: String? = "",
    val amount: String? = "",
    val description: String = "",
    val operationType: String = "",
    val transactionType: String = "",
    ) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            //provider
            writeString(type)
            // id is written second, after type, and the reader follows the same order.
            writeInt(id)
            writeString(title)
            writeString(img)
            writeString(cashBackRate)
            //banner
            writeString(image)
            //operation
            writeString(transactionId)
            writeString(date)
            writeString(amount)
            // These last three fields are non-null in the class, so the reader can assert non-null
            // on them.
            writeString(description)
            writeString(operationType)
            writeString(transactionType)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SearchPagingData> {

        override fun createFromParcel(source: Parcel): SearchPagingData {
            //provider fields
            val type = source.readString()
            val id = source.readInt()
            val title = source.readString()
            val img = source.readString()
            val cashBackRate = source.readString()
            //banner fields
            val image = source.readString()
            //operation fields
            val transactionId = source.readString()
            val date = source.readString()
            val amount = source.readString()
            // The !! throws if a null string is read here, which happens if the write and read
            // orders drift apart.
            val description = source.readString()!!
            val operationType = source.readString()!!
            val transactionType = source.readString()!!

            // Arguments are positional and must follow the constructor's declaration order.
            // Swapping two String? parameters still compiles but puts values in the wrong fields.
            return SearchPagingData(
                type, id, title, img, cashBackRate, image,
                transactionId, date, amount, description, operationType, transactionType
            )
        }

        override fun newArray(size: Int): Array<out SearchPagingData?> {
            return arrayOfNulls(size)
        }
    }
}
