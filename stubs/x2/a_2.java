// Stand-in for Play services Api.ApiOptions (minified name; api.ApiOptions is its other name).
package x2;

public interface a_2 extends api.ApiOptions {
}
