// Stand-in for Play services GooglePlayServicesNotAvailableException (minified name).
package playservices;

public final class ServicesUnavailableException extends Exception {
    public ServicesUnavailableException(int errorCode) {
        super("Google Play services not available, status " + errorCode);
    }
}
