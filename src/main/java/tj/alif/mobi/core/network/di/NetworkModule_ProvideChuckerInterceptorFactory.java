/*
 * Gets the Chucker interceptor from the module's provideChuckerInterceptor, which takes a Context.
 */
package tj.alif.mobi.core.network.di;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideChuckerInterceptorFactory implements Factory<ChuckerInterceptor> {
    /**
     * The Context passes through unchanged; a null interceptor throws a NullPointerException.
     */
    public static ChuckerInterceptor provideChuckerInterceptor(NetworkModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideChuckerInterceptor(context));
    }
}
