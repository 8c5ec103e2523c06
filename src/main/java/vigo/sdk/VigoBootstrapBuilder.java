/*
 * Sets up the SDK once per process and hands out sessions. The constructor keeps the context
 * weakly and installs shared pieces in config: the service-to-content binding, storage and a
 * lifecycle observer. getInstance keeps one instance, and when the cid changes it stops or pauses
 * running sessions, stores the new cid, then resumes API collection. Each entry point first checks
 * config.fatalError and sets it on a Throwable, so after one failure the methods return objects
 * without doing any work.
 */
package vigo.sdk;

import android.content.Context;
import android.util.SparseArray;

import androidx.lifecycle.ProcessLifecycleOwner;

import java.lang.ref.WeakReference;

import vigo.sdk.content.ServiceToContentTypeBinding;

public class VigoBootstrapBuilder {

	private static final String TAG = "VigoBootstrapBuilder";
	private WeakReference<Context> context;
	private String cid;

	private static volatile VigoBootstrapBuilder instance;

	/**
	 * When a fatal error is already recorded, context and cid stay null. An Exception here is only
	 * logged, while any other Throwable marks the SDK as failed.
	 */
	public VigoBootstrapBuilder(Context context, String CID) {
		try {
			if(config.fatalError)
				return;
			cid = CID;
			this.context = new WeakReference<>(context);
			config.svcidContentTypes = new ServiceToContentTypeBinding();
			config.storage = new Storage(context);
			config.observer.registerLifecycle(ProcessLifecycleOwner.get().getLifecycle());
		} catch(Exception e) {
			Log.e(TAG, e.toString());
		} catch(Throwable e) {
			config.fatalError = true;
			Log.e(TAG, e.getMessage());
		}
	}

	public static synchronized VigoBootstrapBuilder getInstance(Context context, String cid) {
		if(instance == null) {
			instance = new VigoBootstrapBuilder(context, cid);
		}

		try {
			if(config.fatalError)
				return instance;
			// A null cid becomes empty, but the constructor stores null unchanged, so a first call
			// with null creates the instance and still runs the update below once.
			if(cid == null)
				cid = "";
			if(!cid.equals(instance.cid)) {
				Log.d(TAG,"updating cid...");
				int apiIndex = -1;
				// Sessions with an API executor are only paused and the rest are stopped; if
				// several have one, only the last found is resumed after the cid changes.
				for(int i = 0; i < config.bootstraps.size(); i++) {
					VigoSession current = config.bootstraps.get(i);
					if(current.apiExecutor != null) {
						current.collectApiChangesOFF();
						apiIndex = i;
					} else {
						current.stop();
					}
				}
				instance.cid = cid;
				config.cid = cid;
				if(apiIndex != -1) {
					config.bootstraps.get(apiIndex).collectApiChangesON();
				}
			}
		} catch(Throwable e) {
			Log.d(TAG, e.getMessage());
			config.fatalError = true;
		}

        return instance;
    }
    
    public VigoSession build(String prefix) {
		// The session is created before the fatal-error check so callers always get a non-null
		// object; context.get() may return null once the context has been collected.
		VigoSession bootstrap = new VigoSession(prefix);
		try {
			if(config.fatalError)
				return bootstrap;

			VigoSession.init(context.get(), cid, prefix, config.addStars);
		} catch(Throwable e) {
			config.fatalError = true;
			Log.d(TAG, e.getMessage());
		}
		return bootstrap;
    }

	/**
	 * Builds the shared API session only on the first call, so later prefixes are ignored; each
	 * call turns API change collection back on.
	 */
	public synchronized VigoSession getApiSession(String prefix) {
		try {
			if(VigoSession.apiSession == null) {
				VigoSession.apiSession = build(prefix);
			}
			if(config.fatalError)
				return VigoSession.apiSession;
			if (VigoSession.apiSession != null) {
				VigoSession.apiSession.collectApiChangesON();
			}
		} catch(Throwable e) {
			config.fatalError = true;
			Log.d(TAG, e.getMessage());
		}
		return VigoSession.apiSession;
	}

	public VigoBootstrapBuilder withDebug() {
		try {
			if(config.fatalError)
				return this;
			config.DEBUG = true;
		} catch(Throwable e) {
			config.fatalError = true;
			Log.d(TAG, e.getMessage());
		}
		return this;
	}
}
