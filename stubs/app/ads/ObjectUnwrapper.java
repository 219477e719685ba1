// Stand-in for the ads library's unwrapper: the object that a wrapper of this process holds.
package app.ads;

public final class ObjectUnwrapper {
   public static Object unwrap(WrappedObject wrapped) {
      return ((WrappedObject.Stub) wrapped).value;
   }
}
