/*
 * Declares the hook a component implements to fill a BootReceiver's injected fields.
 */
package tj.alif.mobi.core.localstorage.utils.receivers;

public interface BootReceiver_GeneratedInjector {
    void injectBootReceiver(BootReceiver broadcastReceiver);
}
