// Stand-in for the dependency injection library's factory: a provider of its product.
package app.ads;

public interface ProvidingFactory extends ValueProvider<Object> {
}
