package tj.alif.mobi.feature.miniapp.plugin.geolocation

import com.getcapacitor.Plugin
import com.getcapacitor.annotation.CapacitorPlugin

/** The "Geolocation" plugin that a mini app's sheet registers on its bridge. */
@CapacitorPlugin(name = "Geolocation")
class GeolocationPlugin : Plugin()
