// Stand-in for an androidx.credentials response delivered by a Play services controller (minified name; no member
// is called).
package response;

public class OperationResponse {
}
