// Stand-in for the ads library's FieldReader: named in signatures only.
package app.ads;

public interface FieldReader {
}
