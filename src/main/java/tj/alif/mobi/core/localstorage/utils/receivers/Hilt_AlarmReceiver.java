/*
 * Base receiver that asks Hilt's component for the AlarmReceiver injector on a broadcast. It fills
 * the subclass's fields at most once per instance, and this happens only when onReceive runs or
 * inject is called directly.
 */
package tj.alif.mobi.core.localstorage.utils.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AlarmReceiver extends BroadcastReceiver {

  private final boolean onReceiveBytecodeInjectionMarker;

  private volatile boolean injected = false;
  private final Object injectedLock = new Object();

  public Hilt_AlarmReceiver() {
    this.onReceiveBytecodeInjectionMarker = false;
  }

  public void inject(Context context) {
    // Fast path that skips the lock once injected is true.
    if (!injected) {
      synchronized (injectedLock) {
        // The second check under the lock stops two threads that both passed the first test from
        // injecting twice; the volatile flag makes the finished injection visible to other threads
        // without locking.
        if (!injected) {
          ((AlarmReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectAlarmReceiver(UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}
