// Stand-in for a Play services Api descriptor part (Api.ClientKey; minified name; only passed through).
package api;

public class ErrorCallback {
}
