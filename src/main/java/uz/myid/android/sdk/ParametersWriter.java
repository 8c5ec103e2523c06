/*
 * Implements Tink's internal parameters serialization callback but accepts no input.
 * serializeParameters ignores the Parameters it gets and always throws GeneralSecurityException,
 * so a caller never receives a Serialization from it.
 */
package uz.myid.android.sdk;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.Serialization;

public final class ParametersWriter implements ParametersSerializer.ParametersSerializationFunction {

    @Override
    public final Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        throw new GeneralSecurityException("Unsupported parameters");
    }
}
