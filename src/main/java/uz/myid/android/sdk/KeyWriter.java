/*
 * Implements Tink's internal key serialization callback but rejects every input. serializeKey
 * ignores both the key and the access token and always throws GeneralSecurityException, so a
 * caller never receives a Serialization from it.
 */
package uz.myid.android.sdk;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.Serialization;

public final class KeyWriter implements KeySerializer.KeySerializationFunction {

    @Override
    public final Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        throw new GeneralSecurityException("Unsupported key");
    }
}
