package vigo.sdk;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Gets ON_START and ON_STOP callbacks only after registerLifecycle adds it to a Lifecycle.
 */
public class VigoLifecycleObserver extends Application implements LifecycleObserver {

    // This variable will be updated when lifecycle event ON_START and ON_STOP are triggered.
    // Idea to track the app in 'Foreground' and 'Background' by checking the value of this variable from anywhere of the project
    public static volatile boolean IS_APP_IN_FOREGROUND;
    private final String TAG = "VigoLifecycleObserver";
    /**
     * Set when the app comes to the foreground before any svcid exists, so the balancer and
     * transport updates were skipped.
     */
    static AtomicBoolean configReqNoSvcid = new AtomicBoolean(false);

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void appInBackground() {
        // This check is outside the try, so after a fatal error nothing runs, not even the flag
        // update.
        if (config.fatalError) return;
        try {
            Log.d(TAG, "App is in background");
            IS_APP_IN_FOREGROUND = false;
            // cancel background work

            if( config.cdnUpdater != null) {
                config.cdnUpdater.cancel( true );
            }
            
            // Turns collection off only when an executor exists. appInForeground starts it only
            // when none exists, so repeated events never start it twice.
            if(VigoSession.apiSession != null && VigoSession.apiSession.apiExecutor != null){
                VigoSession.apiSession.collectApiChangesOFF(false);
            }
        }catch (Throwable t) {
            config.fatalError = true;
            Log.d(TAG, t.getMessage());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void appInForeground() {
        if (config.fatalError) return;
        Log.d(TAG, "App is in foreground");
        try {
            IS_APP_IN_FOREGROUND = true;
            // update balancer and transport tests immediately
            String svcid = config.svcidContentTypes.getAnySvcid();
            if( svcid == null ) {  // no service registered yet
                configReqNoSvcid.set(true);
            } else {
                if (config.addBalancer) Vigo.asyncRunUpdateBalancer(svcid);
                Vigo.asyncTransportTestUpdate( svcid );
            }
            if(VigoSession.apiSession != null && VigoSession.apiSession.apiExecutor == null){
                VigoSession.apiSession.collectApiChangesON();
            }

        }catch (Throwable t) {
            config.fatalError = true;
            Log.d(TAG, t.getMessage());
        }
    }

    public VigoLifecycleObserver() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    // Starts receiving lifecycle events for the given lifecycle.
    public void registerLifecycle(Lifecycle lifecycle){
        lifecycle.addObserver(this);

        Log.d(TAG, "registerLifecycle: lifecycle registered");
    }
}
