// Starts the stand-in for the app's backend server (stubs/backend) for the tests.
package testsupport;

import backend.BackendServer;

import config.ApiConfig;

import java.io.IOException;
import java.net.Socket;

public class Backend {

    /** The port of config.ApiConfig's base URL (the tests set it apart from the README's 8099). */
    private static final int PORT = java.net.URI.create(ApiConfig.BASE_URL).getPort();
    private static boolean started;

    /** Starts the server once per JVM, unless something already listens on the port. */
    public static synchronized void ensureRunning() {
        if (started) {
            return;
        }
        started = true;
        try (Socket ignored = new Socket("127.0.0.1", PORT)) {
            return;
        } catch (IOException e) {
            // nothing listens: start it
        }
        try {
            BackendServer.start(PORT);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
