package vigo.sdk.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import vigo.sdk.Vigo;
import vigo.sdk.VigoTransportTest;

/**
 * Registered while data updates run: when the device's connection changes, the API transport
 * test is run again on the new network. The sticky broadcast delivered at registration is skipped.
 */
public class VigoConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) return;
        if (isInitialStickyBroadcast()) return;
        Vigo.asyncRunTransportTest(null, VigoTransportTest.TestType.API_TEST);
    }
}
