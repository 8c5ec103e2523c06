package tj.alif.mobi.core.ui.components.text_fields

import androidx.compose.ui.text.input.VisualTransformation

/**
 * A mask whose '#' marks take the typed characters, e.g. "#### ## ### ## ##".
 */
class MaskVisualTransformation(mask: String) :
    VisualTransformation by PhoneVisualTransformation(mask, '#')
