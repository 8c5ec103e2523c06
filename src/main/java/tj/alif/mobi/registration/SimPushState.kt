/*
 * Immutable holder for the SIM push check status, which defaults to SimPushCallBackState.DEFAULT
 * when no value is given.
 */
package tj.alif.mobi.registration

data class SimPushState(val checkStatus: SimPushCallBackState = SimPushCallBackState.DEFAULT)
