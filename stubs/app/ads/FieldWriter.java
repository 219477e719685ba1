// Stand-in for the ads library's FieldWriter: named in signatures only.
package app.ads;

public interface FieldWriter {
}
