// Stand-in for Capacitor's @Permission (Capacitor is served by no registry here): one alias for a group
// of Android permissions.
package com.getcapacitor.annotation

@Retention(AnnotationRetention.RUNTIME)
annotation class Permission(
    val strings: Array<String> = [],
    val alias: String = ""
)
