// Stand-in for the ads library's object wrapper: a binder that carries an object within this process.
package app.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface WrappedObject extends IInterface {
   String DESCRIPTOR = "app.ads.WrappedObject";

   class Stub extends Binder implements WrappedObject {
      public final Object value;

      public Stub(Object value) {
         this.value = value;
         attachInterface(this, DESCRIPTOR);
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      /** The wrapper behind a binder of this process; null for any other binder. */
      public static WrappedObject fromBinder(IBinder binder) {
         IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
         return local instanceof WrappedObject ? (WrappedObject) local : null;
      }
   }
}
