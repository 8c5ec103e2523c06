// Stand-in for binaryprefs' BinaryPreferencesBuilder (com.github.yandextaxitech:binaryprefs, served by no registry here): builds a Preferences stored under files/preferences/<name>/values.
package com.ironz.binaryprefs;

import android.content.Context;

import com.ironz.binaryprefs.encryption.KeyEncryption;
import com.ironz.binaryprefs.encryption.ValueEncryption;

import java.io.File;

public final class BinaryPreferencesBuilder {

    public static final String DEFAULT_NAME = "default";

    private final File baseDir;
    private String name = DEFAULT_NAME;
    private KeyEncryption keyEncryption = KeyEncryption.NO_OP;
    private ValueEncryption valueEncryption = ValueEncryption.NO_OP;

    public BinaryPreferencesBuilder(Context context) {
        this.baseDir = context.getFilesDir();
    }

    public BinaryPreferencesBuilder name(String name) {
        this.name = name;
        return this;
    }

    public BinaryPreferencesBuilder keyEncryption(KeyEncryption keyEncryption) {
        this.keyEncryption = keyEncryption;
        return this;
    }

    public BinaryPreferencesBuilder valueEncryption(ValueEncryption valueEncryption) {
        this.valueEncryption = valueEncryption;
        return this;
    }

    public Preferences build() {
        File dir = new File(new File(new File(baseDir, "preferences"), name), "values");
        return new FilePreferences(dir, keyEncryption, valueEncryption);
    }
}
