package tj.alif.mobi.feature.miniapp.plugin

import com.getcapacitor.Plugin
import com.getcapacitor.annotation.CapacitorPlugin

/** The "Keyboard" plugin that a mini app's sheet registers on its bridge. */
@CapacitorPlugin(name = "Keyboard")
class KeyboardPlugin : Plugin()
