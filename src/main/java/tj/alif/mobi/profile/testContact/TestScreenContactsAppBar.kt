/*
 * Holds a composable lambda that shows the profile app bar with a literal title and an empty
 * back-click handler.
 */
package tj.alif.mobi.profile.testContact

import androidx.compose.runtime.Composable
import tj.alif.mobi.presentation.component.ProfileAppBarView

@Suppress("ktlint:standard:function-naming")
val TestScreenContactsAppBar: @Composable (() -> Unit) =
    @Composable {
        ProfileAppBarView(
            title =
                "Add Contact",
            onBackClick = {},
        )
    }
