/*
 * Shows a bottom sheet asking for access to contacts and sends the user's choice back to the
 * previous screen as a Boolean.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.ramcosta.composedestinations.result.ResultBackNavigator

import tj.alif.mobi.core.ui.components.permissions.PermissionBottomSheetContent
import tj.alif.mobi.feature.uz.installment.R

@Composable
fun ContactPermissionBottomSheet(
    resultNavigator: ResultBackNavigator<Boolean>
) {
    // Only the positive label comes from resources, and the other texts are fixed literals. A
    // positive tap navigates back with true and a negative tap with false, so the caller reads the
    // answer as the back result.
    PermissionBottomSheetContent(
        text = "Kontaktlarga ruxsat bering",
        description = "Ariza to‘ldirish jarayonida kontaktlar qismini avtomatik to‘ldirish uchun kontaktlaringizga ruxsat so‘rayapmiz",
        positiveButtonText = stringResource(R.string.access),
        negativeButtonText = "Kerak emas",
        icon = R.drawable.ic_contact,
        onPositiveClick = {
            resultNavigator.navigateBack(result = true)
        },
        onNegativeClick = {
            resultNavigator.navigateBack(result = false)
        },
    )
}
