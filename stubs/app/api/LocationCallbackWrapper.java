// Stand-in for the play-services-location listener key (request and listener type) (minified name).
package app.api;

import app.location.LocationCallbackRequest;

public final class LocationCallbackWrapper {
    public final String listenerType;

    public LocationCallbackWrapper(LocationCallbackRequest request, String listenerType) {
        this.listenerType = listenerType;
    }
}
