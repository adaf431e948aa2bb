// Stand-in for the play-services-location getCurrentLocation listener state (its task source and client) (minified name).
package app.location;

import tasks.TaskCompletionSource;

public final class LocationCallbackRequest {
    public TaskCompletionSource resultSource;
    public LocationClient client;
}
