package fennodor.main;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.fennodor.reader";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 910;
  public static final String VERSION_NAME = "9.1.0 GP";
  public static final String ENV = "pro";
  public static final Boolean IS_DEBUG_MODE = Boolean.FALSE;
  public static final String ENDPOINT = "https://api2.example/";
  public static final String PAYMENT_ENDPOINT = "https://payment.example/api/";
}
