// Stand-in for a Play services Api.AbstractClientBuilder (minified name): the client builder an Api descriptor
// (TaggedHolder kind 5) holds; no member is called.
package adapters;

public abstract class Adapter {
}
