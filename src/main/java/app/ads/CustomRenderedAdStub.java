package app.ads;

import android.os.Parcel;
import android.view.View;

/**
 * Binder stub whose transactions are served by a CustomRenderedAd subclass.
 */
public abstract class CustomRenderedAdStub extends BinderStub implements CustomRenderedAdApi {
   public CustomRenderedAdStub() {
      super("com.google.android.gms.ads.internal.customrenderedad.client.ICustomRenderedAd");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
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
               CustomRenderedAd ad = (CustomRenderedAd)this;
               WrappedObject wrapped = WrappedObject.Stub.fromBinder(data.readStrongBinder());
               // A null wrapper skips onViewReady, but the call still gets a successful reply.
               if (wrapped != null) {
                  ad.handler.onViewReady((View)ObjectUnwrapper.unwrap(wrapped));
               }

               reply.writeNoException();
            }
         } else {
            String secondaryValue = ((CustomRenderedAd)this).secondaryValue;
            reply.writeNoException();
            reply.writeString(secondaryValue);
         }
      } else {
         String primaryValue = ((CustomRenderedAd)this).primaryValue;
         reply.writeNoException();
         reply.writeString(primaryValue);
      }

      return true;
   }
}
