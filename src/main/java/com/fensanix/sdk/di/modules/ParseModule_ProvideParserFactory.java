/*
 * Supplies the Moshi parser for injection by calling ParseModule.provideParser, which needs no
 * other inputs.
 */
package com.fensanix.sdk.di.modules;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParseModule_ProvideParserFactory implements Factory<Moshi> {
  private final ParseModule module;

  public ParseModule_ProvideParserFactory(ParseModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    // No instance is stored, so each get call asks the module again, and a null result throws
    // NullPointerException.
    return provideParser(module);
  }

  public static ParseModule_ProvideParserFactory create(ParseModule module) {
    return new ParseModule_ProvideParserFactory(module);
  }

  public static Moshi provideParser(ParseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideParser());
  }
}
