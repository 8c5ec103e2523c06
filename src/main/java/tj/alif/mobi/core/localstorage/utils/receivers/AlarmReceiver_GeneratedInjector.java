/*
 * Declares the hook a component implements to fill an AlarmReceiver's injected fields.
 */
package tj.alif.mobi.core.localstorage.utils.receivers;

public interface AlarmReceiver_GeneratedInjector {
    void injectAlarmReceiver(AlarmReceiver broadcastReceiver);
}
