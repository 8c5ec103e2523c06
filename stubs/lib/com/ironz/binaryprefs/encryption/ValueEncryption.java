// Stand-in for binaryprefs' ValueEncryption (com.github.yandextaxitech:binaryprefs, served by no registry here).
package com.ironz.binaryprefs.encryption;

/** Turns a stored value's bytes into the bytes kept on disk, and back. */
public interface ValueEncryption {
    byte[] encrypt(byte[] bytes);

    byte[] decrypt(byte[] bytes);

    ValueEncryption NO_OP = new ValueEncryption() {
        @Override
        public byte[] encrypt(byte[] bytes) {
            return bytes;
        }

        @Override
        public byte[] decrypt(byte[] bytes) {
            return bytes;
        }
    };
}
