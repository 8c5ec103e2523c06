// Stand-in for Capacitor's @CapacitorPlugin (Capacitor is served by no registry here): names a plugin
// for the bridge and lists the Android permissions it may ask for, by alias.
package com.getcapacitor.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class CapacitorPlugin(
    val name: String = "",
    val permissions: Array<Permission> = [],
    val requestCodes: IntArray = []
)
