/*
 * Enumerates seven constants for states of a SIM push callback.
 */
package tj.alif.mobi.registration

enum class SimPushCallBackState {
  GatewayTimeOut,
  SimPushCallbackFailed,
  Success,
  Sign_Up,
  Reset_Pin,
  DEFAULT,
  EMPTY;
}
