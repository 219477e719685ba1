// Stand-in for the ads library's NativeAdImageApi binder interface.
package app.ads;

import android.os.IInterface;

public interface NativeAdImageApi extends IInterface {
}
