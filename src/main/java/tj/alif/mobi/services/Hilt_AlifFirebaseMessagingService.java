/*
 * Base service that builds a Hilt component manager on first use and injects the concrete subclass
 * from its component. onCreate runs injection before the Firebase superclass starts, so fields are
 * set before any parent callback can use them.
 */
package tj.alif.mobi.services;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AlifFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // This is set to true after we inject the service, the first time it's created.
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check inside it stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // The flag makes every later call do nothing, so each instance is injected only once.
    if (!injected) {
      injected = true;
      ((AlifFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectAlifFirebaseMessagingService(UnsafeCasts.<AlifFirebaseMessagingService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Must come before super.onCreate so injected fields exist before the parent service runs.
    inject();
    super.onCreate();
  }
}
