package com.obvatia.tuseColor;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
