// Stand-in for the ads library's ExtensionFieldSet<T>: named in signatures only.
package app.ads;

public interface ExtensionFieldSet<T> {
}
