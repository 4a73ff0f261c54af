package welratec.trakzee;

/**
 * The build's constants, as the Android build would generate them. SERVER_URL_ARRAY holds the
 * backend addresses that ServerConnectActivity tries in turn when a server can't be reached:
 * here the backend stand-in on this machine.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "welratec.trakzee";
    public static final String VERSION_NAME = "1.0";
    public static final String[] SERVER_URL_ARRAY = {"http://127.0.0.1:8085/"};
}
