// Stand-in for the ads library's native ad delegate binder interface.
package app.ads;

import android.os.RemoteException;

import java.util.List;

public interface NativeAdDelegate {
   void prepare() throws RemoteException;

   List<?> getImages() throws RemoteException;
}
