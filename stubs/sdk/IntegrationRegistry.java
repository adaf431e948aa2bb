// Stand-in for io.sentry.SentryIntegrationPackageStorage.addIntegration (renamed): the integrations the SDK installed.
package sdk;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class IntegrationRegistry {
    public static final Set<String> integrations = new CopyOnWriteArraySet<>();

    public static void add(String integration) {
        integrations.add(integration);
    }
}
