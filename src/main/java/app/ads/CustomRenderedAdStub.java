/*
 * Binder stub that answers five transaction codes for a custom rendered ad, casting itself to
 * CustomRenderedAd to read its fields or call its handler.
 */
package app.ads;

import android.os.Parcel;
import android.view.View;

public abstract class CustomRenderedAdStub extends BinderStub implements CustomRenderedAdApi {
   public CustomRenderedAdStub() {
      super("com.google.android.gms.ads.internal.customrenderedad.client.ICustomRenderedAd");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      // Codes 1 and 2 return primaryValue and secondaryValue, code 3 passes a View to the handler,
      // code 4 records an action and code 5 records a shown event. Any other code returns false to
      // mark it unhandled.
      if (code != 1) {
         if (code != 2) {
            if (code != 3) {
               if (code != 4) {
                  if (code != 5) {
                     return false;
                  }

                  ((CustomRenderedAd)this).handler.recordShown();
                  reply.writeNoException();
               } else {
                  ((CustomRenderedAd)this).handler.recordAction();
                  reply.writeNoException();
               }
            } else {
               // A null wrapped object skips the handler call but still writes a success reply.
               WrappedObject wrapped = WrappedObject.Stub.fromBinder(data.readStrongBinder());
               if (wrapped != null) {
                  ((CustomRenderedAd)this).handler.onViewReady((View)ObjectUnwrapper.unwrap(wrapped));
               }

               reply.writeNoException();
            }
         } else {
            reply.writeNoException();
            reply.writeString(((CustomRenderedAd)this).secondaryValue);
         }
      } else {
         reply.writeNoException();
         reply.writeString(((CustomRenderedAd)this).primaryValue);
      }

      return true;
   }
}
