// Stand-in for binaryprefs' KeyEncryption (com.github.yandextaxitech:binaryprefs, served by no registry here).
package com.ironz.binaryprefs.encryption;

/** Turns a preference key into the name it is stored under, and back. */
public interface KeyEncryption {
    String encrypt(String name);

    String decrypt(String name);

    KeyEncryption NO_OP = new KeyEncryption() {
        @Override
        public String encrypt(String name) {
            return name;
        }

        @Override
        public String decrypt(String name) {
            return name;
        }
    };
}
