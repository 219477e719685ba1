// Stand-in for the ads library's Pipeline<T>: declares nothing here.
package app.ads;

public interface Pipeline<T> {
}
