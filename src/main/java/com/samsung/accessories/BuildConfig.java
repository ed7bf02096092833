package com.samsung.accessories;

public final class BuildConfig {
  public final static boolean DEBUG = Boolean.parseBoolean("true");
}
