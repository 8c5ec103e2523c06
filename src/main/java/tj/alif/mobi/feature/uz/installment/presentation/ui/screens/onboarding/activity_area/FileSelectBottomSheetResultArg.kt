/*
 * Carries an optional content Uri and an optional path string between screens as a Parcelable,
 * writing the two fields into the parcel and reading them back in the same order.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.activity_area

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class FileSelectBottomSheetResultArg(
    val uri: Uri? = null,
    val path: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads the Uri first and the path second, so this write order must stay
        // in step with it.
        parcel.writeParcelable(uri, flags)
        parcel.writeString(path)
    }

    companion object CREATOR : Parcelable.Creator<FileSelectBottomSheetResultArg> {
        override fun createFromParcel(parcel: Parcel): FileSelectBottomSheetResultArg {
            return FileSelectBottomSheetResultArg(
                parcel.readParcelable(FileSelectBottomSheetResultArg::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FileSelectBottomSheetResultArg?> {
            return arrayOfNulls(size)
        }
    }
}
