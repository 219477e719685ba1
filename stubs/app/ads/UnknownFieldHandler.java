// Stand-in for the ads library's UnknownFieldHandler<UT, UB>: named in signatures only.
package app.ads;

public interface UnknownFieldHandler<UT, UB> {
}
