// Stand-in for a Play services identity client (minified name; no Play service is connected here).
package apiclient;

public abstract class ApiClient extends remote.ServiceClient {
}
