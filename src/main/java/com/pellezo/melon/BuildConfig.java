package com.pellezo.melon;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pellezo.melon";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2023090422;
  public static final String VERSION_NAME = "2023090422";
  public static final String PROVIDER_AUTHORITY = "com.pellezo.melon.provider";
  public static final String FILE_PROVIDER_AUTHORITY = "com.pellezo.melon.fileprovider";
}
