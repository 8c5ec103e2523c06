/*
 * Base receiver that fills a BootReceiver's injected fields through Hilt's component the first
 * time onReceive or inject runs for this instance.
 */
package tj.alif.mobi.core.localstorage.utils.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BootReceiver extends BroadcastReceiver {

  private final boolean onReceiveBytecodeInjectionMarker;

  private volatile boolean injected = false;
  private final Object injectedLock = new Object();

  public Hilt_BootReceiver() {
    this.onReceiveBytecodeInjectionMarker = false;
  }

  public void inject(Context context) {
    // Fast path that skips the lock once injection has finished.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((BootReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBootReceiver(UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Until this runs, subclass fields such as remindersManager stay unset.
    inject(context);
  }
}
