package tj.alif.mobi.transfer.utils

import androidx.compose.ui.graphics.Color

/** The gradient behind a receiver's initials when the receiver has no colour of its own. */
fun defaultColor(): List<Color> = listOf(Color(0xFF7AB8FF), Color(0xFF3D7EF0))
