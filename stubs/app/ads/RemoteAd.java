// Stand-in for the mobile ads SDK's remote ad interface.
package app.ads;

import android.os.RemoteException;

public interface RemoteAd {
   boolean isLoading() throws RemoteException;
}
