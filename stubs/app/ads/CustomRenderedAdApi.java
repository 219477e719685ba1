// Stand-in for the ads library's CustomRenderedAdApi binder interface.
package app.ads;

import android.os.IInterface;

public interface CustomRenderedAdApi extends IInterface {
}
