// Stand-in for Capacitor's @PermissionCallback (Capacitor is served by no registry here): marks the
// plugin method that receives the call again once a permission request is answered.
package com.getcapacitor.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class PermissionCallback
