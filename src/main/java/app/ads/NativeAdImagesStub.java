/*
 * Builds a list of native ad images from a delegate at construction. It calls prepare, then
 * converts each IBinder from getImages into an image interface and wraps it. RemoteExceptions are
 * logged rather than thrown, so a remote failure doesn't stop construction.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdImagesStub extends NativeAdContent.Base {
    public final List<NativeAdContent.AdImage> images = new ArrayList<>();
    public final NativeAdDelegate delegate;

    public NativeAdImagesStub(NativeAdDelegate delegate) {
        this.delegate = delegate;

        try {
            delegate.prepare();
        } catch (RemoteException e) {
            AdLog.error("", e);
        }

        try {
            // A remote failure while listing stops the loop but keeps the images already added.
            // Items that aren't IBinder are skipped.
            for (Object item : this.delegate.getImages()) {
                NativeAdImageApi image;
                if (item instanceof IBinder) {
                    IBinder binder = (IBinder) item;
                    if (binder != null) {
                        // In the same process the binder returns the local implementation
                        // directly; otherwise a proxy forwards calls across processes.
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                        if (localInterface instanceof NativeAdImageApi) {
                            image = (NativeAdImageApi) localInterface;
                        } else {
                            image = new NativeAdImageProxy(binder);
                        }
                    } else {
                        image = null;
                    }
                } else {
                    image = null;
                }

                if (image != null) {
                    this.images.add(new NativeAdImageWrapper(image));
                }
            }
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }
}
