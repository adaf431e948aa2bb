// Stand-in for Play services Api.ApiOptions (minified name).
package api;

public interface ApiOptions {
}
