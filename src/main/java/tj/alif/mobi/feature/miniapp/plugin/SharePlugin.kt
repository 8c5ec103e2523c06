package tj.alif.mobi.feature.miniapp.plugin

import com.getcapacitor.Plugin
import com.getcapacitor.annotation.CapacitorPlugin

/** The "Share" plugin that a mini app's sheet registers on its bridge. */
@CapacitorPlugin(name = "Share")
class SharePlugin : Plugin()
