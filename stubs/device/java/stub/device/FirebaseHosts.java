// Stand-in for Google's Firebase hosts (Installations and Remote Config), which can't be reached here: the
// Firebase SDK's own clients run unchanged, only the address each builds for its request points at the stand-in
// server (the app.server setting, stub.server.FirebaseRoutes). Registered in robolectric.properties.
package stub.device;

import java.net.MalformedURLException;
import java.net.URL;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public final class FirebaseHosts {
    private FirebaseHosts() {}

    static String host() { return System.getProperty("app.server", "http://127.0.0.1:1") + "/firebase/v1/"; }

    @Implements(className = "com.google.firebase.installations.remote.FirebaseInstallationServiceClient", isInAndroidSdk = false)
    public static class ShadowInstallations {
        @Implementation
        protected URL getFullyQualifiedRequestUri(String requestPath) throws MalformedURLException {
            return new URL(host() + requestPath);
        }
    }

    @Implements(className = "com.google.firebase.remoteconfig.internal.ConfigFetchHttpClient", isInAndroidSdk = false)
    public static class ShadowRemoteConfig {
        @Implementation
        protected String getFetchUrl(String projectNumber, String namespace) {
            return host() + "projects/" + projectNumber + "/namespaces/" + namespace + ":fetch";
        }
    }
}
