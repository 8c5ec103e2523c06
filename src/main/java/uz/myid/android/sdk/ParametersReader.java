/*
 * Implements Tink's internal parameters parsing callback but accepts no input. parseParameters
 * ignores the Serialization it gets and always throws GeneralSecurityException, so a caller never
 * receives a Parameters object from it.
 */
package uz.myid.android.sdk;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.Serialization;

public final class ParametersReader implements ParametersParser.ParametersParsingFunction {

    @Override
    public final Parameters parseParameters(Serialization serialization) throws GeneralSecurityException {
        throw new GeneralSecurityException("Unsupported serialization");
    }
}
