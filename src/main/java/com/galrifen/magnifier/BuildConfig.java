package com.galrifen.magnifier;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.galrifen.magnifier";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "2.6";
  public static final String IRONSOURCE_APP_KEY = "YOUR_IRONSOURCE_APP_KEY";
  public static final String PP_URL = "http://sample-studio.example/privacy_policy.html";
  public static final String REMOTE_CONF_URL = "https://sample-studio-bucket.example/magnifier/magnifier-1.0.bs";
  public static final String FLURRY_KEY = "YOUR_FLURRY_API_KEY";
  public static final String RATE_EXTRA_EMAIL = "feedback@sample-studio.example";
  public static final String RATE_EXTRA_BODY = "Feedback to Sample Studio";
}
