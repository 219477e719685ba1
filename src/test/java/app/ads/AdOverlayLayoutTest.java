/*
 * Robolectric test at xhdpi (density 2) that checks what AdOverlayLayout.create builds. It sizes
 * itself from the first configured slot, adds header and footer bars from the overlay JSON, and
 * keeps the ad view pinned to the top of the window as the overlay moves.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class AdOverlayLayoutTest {

    @Test
    public void sizesFromTheFirstSlotAddsBarsAndPinsTheViewToTheWindowTop() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AdConfig config = new AdConfig();
        config.sizes.add(new SlotSize(320, 50));
        config.sizes.add(new SlotSize(728, 90));
        config.overlayConfig = new JSONObject("{\"header\": {\"text\": \"Ad\", \"padding\": 2.7}, \"footer\": {\"height\": 20}}");
        View ad = new View(activity);
        AdOverlayLayout overlay = AdOverlayLayout.create(activity, ad, config);

        // Only the first slot counts: 320 by 50 dp at density 2 gives 640 by 100 px, and the 728
        // by 90 slot is ignored.
        assertEquals(640, overlay.getLayoutParams().width);
        assertEquals(100, overlay.getLayoutParams().height);
        RelativeLayout bars = (RelativeLayout) overlay.getChildAt(1);
        TextView header = (TextView) bars.getChildAt(0);
        assertEquals("Ad", header.getText().toString());
        // A padding of 2.7 dp comes out as 4 px, which is 2 dp at density 2, so the fraction is
        // dropped.
        assertEquals(4, header.getPaddingTop());
        // The JSON gives the header no height, yet it gets 30 px; the footer's height of 20
        // becomes 40 px.
        assertEquals(30, header.getLayoutParams().height);
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) header.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_TOP));
        TextView footer = (TextView) bars.getChildAt(1);
        assertEquals(40, footer.getLayoutParams().height);
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) footer.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));

        // The overlay has to be attached to a window before its window location and the
        // tree-observer callbacks mean anything.
        FrameLayout screen = new FrameLayout(activity);
        screen.addView(overlay);
        activity.setContentView(screen);
        int[] location = new int[2];
        overlay.setTranslationY(300);
        overlay.getViewTreeObserver().dispatchOnGlobalLayout();
        overlay.getLocationInWindow(location);
        // With the overlay shifted down by 300, the ad's Y is set to minus the overlay's window Y,
        // so the ad's on-screen top stays at the window's top.
        assertEquals(-location[1], ad.getY(), 0);
        overlay.setTranslationY(120);
        // dispatchOnScrollChanged is not public on ViewTreeObserver, so it is called reflectively
        // to make the overlay re-pin after moving to 120.
        ReflectionHelpers.callInstanceMethod(overlay.getViewTreeObserver(), "dispatchOnScrollChanged");
        overlay.getLocationInWindow(location);
        assertEquals(-location[1], ad.getY(), 0);
    }
}
