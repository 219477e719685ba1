// Stand-in for the ads library's ExtensionCatalog: named in signatures only.
package app.ads;

public interface ExtensionCatalog {
}
