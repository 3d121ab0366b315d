package com.velberio.mishary.android.duarabbana;

/**
  * Automatically generated file. DO NOT MODIFY
  */
public final class BuildConfig {
  public final static boolean DEBUG = true;
}
