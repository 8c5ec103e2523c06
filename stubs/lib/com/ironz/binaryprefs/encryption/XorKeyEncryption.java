// Stand-in for binaryprefs' XorKeyEncryption (com.github.yandextaxitech:binaryprefs, served by no registry here): XORs the key's UTF-8 bytes with a key of at least 16 bytes, Base64 (URL-safe) for a file name.
package com.ironz.binaryprefs.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class XorKeyEncryption implements KeyEncryption {

    private static final int KEY_LENGTH = 16;
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private final byte[] xorKey;

    public XorKeyEncryption(byte[] xorKey) {
        if (xorKey == null || xorKey.length < KEY_LENGTH) {
            throw new IllegalArgumentException("XOR key must be at least " + KEY_LENGTH + " bytes");
        }
        int half = xorKey.length / 2;
        if (Arrays.equals(Arrays.copyOfRange(xorKey, 0, half), Arrays.copyOfRange(xorKey, half, half * 2))) {
            throw new IllegalArgumentException("XOR key halves must not be alike");
        }
        this.xorKey = xorKey.clone();
    }

    private byte[] xor(byte[] bytes) {
        byte[] out = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            out[i] = (byte) (bytes[i] ^ xorKey[i % xorKey.length]);
        }
        return out;
    }

    @Override
    public String encrypt(String name) {
        return Base64.encodeToString(xor(name.getBytes(StandardCharsets.UTF_8)), FLAGS);
    }

    @Override
    public String decrypt(String name) {
        return new String(xor(Base64.decode(name, FLAGS)), StandardCharsets.UTF_8);
    }
}
