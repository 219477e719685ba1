// Stand-in for the ads library's ExtensionDescriptor<T>: named in signatures only.
package app.ads;

public interface ExtensionDescriptor<T> {
}
