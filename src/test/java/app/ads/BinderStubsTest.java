/*
 * Drives the binder stubs as a remote caller would. It writes the interface token and an optional
 * binder argument into a Parcel, transacts, and reads the reply's exception header before the
 * result. One test walks CustomRenderedAd's transaction codes and its hand-off through
 * CustomAdDispatcher. The other checks how NativeAdImagesStub wraps the images its delegate
 * returns.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BinderStubsTest {
    private static final String CUSTOM_AD = "com.google.android.gms.ads.internal.customrenderedad.client.ICustomRenderedAd";
    private static final String IMAGE = "com.google.android.gms.ads.internal.formats.client.INativeAdImage";

    /**
     * Records the handler callbacks in order: a View for onViewReady and a string for the others.
     */
    private final List<Object> events = new ArrayList<>();
    private final CustomRenderedAd ad = new CustomRenderedAd(new CustomRenderedAd.Handler() {
        @Override public void recordShown() { events.add("shown"); }
        @Override public void recordAction() { events.add("action"); }
        @Override public void onViewReady(View view) { events.add(view); }
    }, "primary", "secondary");

    private Parcel call(int code, IBinder argument) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(CUSTOM_AD);
        data.writeStrongBinder(argument);
        // transact returns false for a code the stub does not handle, so asserting true catches an
        // unknown code before the reply is read.
        assertTrue(ad.asBinder().transact(code, data, reply, 0));
        reply.setDataPosition(0);
        // Consumes the exception header that precedes any result and rethrows if the stub reported
        // an exception.
        reply.readException();
        return reply;
    }

    @Test
    public void customRenderedAdServesTransactionsOneToFive() throws RemoteException {
        // Codes 1 and 2 return the second and third constructor arguments.
        assertEquals("primary", call(1, null).readString());
        assertEquals("secondary", call(2, null).readString());
        View view = new View(RuntimeEnvironment.getApplication());
        // Code 3 unwraps the View and passes it to onViewReady; with a null binder nothing is
        // recorded, as the expected event list shows.
        call(3, new WrappedObject.Stub(view));
        call(3, null);
        call(4, null);
        call(5, null);
        // Code 4 records an action and code 5 a shown event, in call order.
        assertEquals(Arrays.asList(view, "action", "shown"), events);
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(CUSTOM_AD);
        // Code 6 is not handled, so transact returns false.
        assertFalse(ad.transact(6, data, Parcel.obtain(), 0));

        CustomRenderedAd[] handed = new CustomRenderedAd[1];
        // Running the CallbackRunnable passes the very same ad instance to the dispatcher's
        // callback.
        new CallbackRunnable(new CustomAdDispatcher(rendered -> handed[0] = rendered), ad).run();
        assertSame(ad, handed[0]);
    }

    @Test
    public void nativeAdImagesTakeLocalImagesOrProxiesAndSkipOtherItems() {
        Binder local = new Binder();
        NativeAdImageApi localImage = () -> local;
        // attachInterface makes the binder's queryLocalInterface return localImage, so the stub
        // can use it directly.
        local.attachInterface(localImage, IMAGE);
        Binder remote = new Binder();
        NativeAdImagesStub stub = new NativeAdImagesStub(new NativeAdDelegate() {
            @Override public void prepare() throws RemoteException { throw new RemoteException("down"); }
            @Override public List<?> getImages() { return Arrays.asList(local, "not a binder", remote); }
        });
        // Of the three items only the two binders become images: the string is skipped, and the
        // RemoteException from prepare does not stop construction.
        assertEquals(2, stub.images.size());
        assertSame(localImage, ((NativeAdImageWrapper) stub.images.get(0)).image);
        NativeAdImageApi proxy = ((NativeAdImageWrapper) stub.images.get(1)).image;
        assertTrue(proxy instanceof NativeAdImageProxy);
        // A binder with no local interface is wrapped in a proxy that keeps the original binder.
        assertSame(remote, proxy.asBinder());
    }
}
