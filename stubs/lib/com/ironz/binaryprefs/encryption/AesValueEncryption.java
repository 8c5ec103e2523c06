// Stand-in for binaryprefs' AesValueEncryption (com.github.yandextaxitech:binaryprefs, served by no registry here): AES/CBC/PKCS5Padding with a 16-byte key and a 16-byte IV.
package com.ironz.binaryprefs.encryption;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesValueEncryption implements ValueEncryption {

    private static final int KEY_LENGTH = 16;
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private final SecretKeySpec secretKey;
    private final IvParameterSpec initialVector;

    public AesValueEncryption(byte[] secretKey, byte[] initialVector) {
        if (secretKey == null || secretKey.length != KEY_LENGTH) {
            throw new IllegalArgumentException("AES key must be " + KEY_LENGTH + " bytes");
        }
        if (initialVector == null || initialVector.length != KEY_LENGTH) {
            throw new IllegalArgumentException("AES initial vector must be " + KEY_LENGTH + " bytes");
        }
        this.secretKey = new SecretKeySpec(secretKey.clone(), "AES");
        this.initialVector = new IvParameterSpec(initialVector.clone());
    }

    private byte[] run(int mode, byte[] bytes) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, secretKey, initialVector);
            return cipher.doFinal(bytes);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES " + (mode == Cipher.ENCRYPT_MODE ? "encryption" : "decryption") + " failed", e);
        }
    }

    @Override
    public byte[] encrypt(byte[] bytes) {
        return run(Cipher.ENCRYPT_MODE, bytes);
    }

    @Override
    public byte[] decrypt(byte[] bytes) {
        return run(Cipher.DECRYPT_MODE, bytes);
    }
}
