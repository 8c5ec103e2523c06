/*
 * Serves as the base Application that owns the singleton Dagger component and injects the app's
 * own fields. An ApplicationComponentManager builds the component through a supplier that binds
 * this Application as the context module. onCreate calls hiltInternalInject, which casts that
 * component to AlifMobiApplication_GeneratedInjector and injects the subclass before
 * super.onCreate() runs.
 */
package tj.alif.mobi;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AlifMobiApplication extends Application implements GeneratedComponentManager {
  /**
   * Guards against a second injection if hiltInternalInject is called more than once.
   */
  private boolean injected = false;

  /**
   * The manager invokes this supplier to build the component, passing this Application as the
   * context that the application-context module exposes.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
        return DaggerAlifMobiApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(new ApplicationContextModule(Hilt_AlifMobiApplication.this)).build();
      }
    });

    public final ApplicationComponentManager componentManager() {
      return componentManager;
    }

    @Override
    public final Object generatedComponent() {
      return componentManager().generatedComponent();
    }

    public void hiltInternalInject() {
      if (!injected) {
        // The flag is set before injecting, so a re-entrant call made during injection returns
        // without injecting again.
        injected = true;
        ((AlifMobiApplication_GeneratedInjector) generatedComponent()).injectAlifMobiApplication(UnsafeCasts.<AlifMobiApplication>unsafeCast(this));
      }
    }

    @Override
    public void onCreate() {
      // Injection comes before super.onCreate(), so a subclass that calls super.onCreate() first
      // finds its injected fields already set.
      hiltInternalInject();
      super.onCreate();
    }
}
