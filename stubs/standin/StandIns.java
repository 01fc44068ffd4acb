package standin;

/**
 * Stand-in servers for the backends that the app and its SDKs call (not the real services): started
 * by the program's start (AppLauncher) and by the tests that reach a backend. Each start is idempotent
 * and brings the app backend's store back to its seed files, so that each test begins from them.
 */
public final class StandIns {

    private StandIns() {
    }

    public static synchronized void startAll() {
        BackendServer.start();
        BackendServer.reset();
        TelematicsServer.start();
        // FloTelematics.resolveApiKeyToUrl takes this setting before the DNS lookup of the API key.
        System.setProperty("telematics.url", TelematicsServer.baseUrl());
    }
}
