// Stand-in for the ads library's MessageInstance: named in signatures only.
package app.ads;

public interface MessageInstance {
}
