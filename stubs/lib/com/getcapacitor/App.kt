// Stand-in for Capacitor's com.getcapacitor.App (Capacitor is served by no registry here): whether the
// host app is in front, told to the page and to any listener.
package com.getcapacitor

class App {
    fun interface AppStatusChangeListener {
        fun onAppStatusChanged(isActive: Boolean)
    }

    var isActive: Boolean = false
        private set

    private var statusChangeListener: AppStatusChangeListener? = null

    fun setStatusChangeListener(listener: AppStatusChangeListener?) {
        statusChangeListener = listener
    }

    fun fireStatusChange(isActive: Boolean) {
        this.isActive = isActive
        statusChangeListener?.onAppStatusChanged(isActive)
    }
}
