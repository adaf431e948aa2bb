// Stand-in for firebase-messaging's intent handling entry (EnhancedIntentService.handleIntent) (minified name).
package messaging;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
