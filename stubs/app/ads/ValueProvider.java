// Stand-in for the dependency injection library's provider.
package app.ads;

public interface ValueProvider<T> {
   T get();
}
