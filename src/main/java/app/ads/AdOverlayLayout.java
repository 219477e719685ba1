/*
 * Wraps a view in a FrameLayout sized from the first slot size in the ad config, and keeps that
 * view shifted so it stays at the window's top edge while the overlay moves. create builds the
 * overlay, adds the view and registers the overlay for global-layout and scroll callbacks. When
 * the config has an overlay object, create also stacks optional header and footer text bars above
 * the view. Both callbacks run the same repositioning step.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;

public final class AdOverlayLayout extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener {
   public final Context context;
   public View wrappedView;

   public AdOverlayLayout(Context context) {
      super(context);
      this.context = context;
   }

   public static AdOverlayLayout create(Context context, View view, AdConfig adConfig) {
      AdOverlayLayout overlay = new AdOverlayLayout(context);
      // With no sizes, no layout params are set here. Otherwise the first size is in dp and is
      // scaled by density, so 320 x 50 at density 2 becomes 640 x 100 pixels.
      if (!adConfig.sizes.isEmpty()) {
         Resources resources = overlay.context.getResources();
         if (resources != null) {
            DisplayMetrics metrics = resources.getDisplayMetrics();
            if (metrics != null) {
               SlotSize size = adConfig.sizes.get(0);
               float density = metrics.density;
               overlay.setLayoutParams(new FrameLayout.LayoutParams((int)(size.width * density), (int)(size.height * density)));
            }
         }
      }

      overlay.wrappedView = view;
      overlay.addView(view);
      ViewObserverUtil.attachLayoutListener(overlay, overlay);
      ViewObserverUtil.attachScrollListener(overlay, overlay);
      JSONObject overlayConfig = adConfig.overlayConfig;
      if (overlayConfig != null) {
         RelativeLayout barLayout = new RelativeLayout(overlay.context);
         JSONObject barConfig = overlayConfig.optJSONObject("header");
         if (barConfig != null) {
            overlay.addBarView(barConfig, barLayout, RelativeLayout.ALIGN_PARENT_TOP);
         }

         barConfig = overlayConfig.optJSONObject("footer");
         if (barConfig != null) {
            overlay.addBarView(barConfig, barLayout, RelativeLayout.ALIGN_PARENT_BOTTOM);
         }

         // Added after the wrapped view, so the bar layout is drawn on top of it.
         overlay.addView(barLayout);
      }

      return overlay;
   }

   /**
    * Builds one white-on-black, centered text bar from the JSON fields text, text_size, padding
    * and height, and pins it to the parent edge given by rule. Padding and height are dp values
    * truncated to int before conversion, so 2.7 dp of padding counts as 2 dp.
    */
   public final void addBarView(JSONObject jsonObject, RelativeLayout layout, int rule) {
      TextView textView = new TextView(this.context);
      textView.setTextColor(Color.WHITE);
      textView.setBackgroundColor(Color.BLACK);
      textView.setGravity(Gravity.CENTER);
      textView.setText(jsonObject.optString("text", ""));
      textView.setTextSize((float)jsonObject.optDouble("text_size", 11.0));
      double paddingDp = jsonObject.optDouble("padding", 0.0);
      int padding = DisplayUtil.dpToPx(this.context, (int)paddingDp);
      textView.setPadding(0, padding, 0, padding);
      double heightDp = jsonObject.optDouble("height", 15.0);
      int height = DisplayUtil.dpToPx(this.context, (int)heightDp);
      // Full width, at the configured height (15 dp by default).
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
      params.addRule(rule);
      layout.addView(textView, params);
   }

   @Override
   public final void onGlobalLayout() {
      // Setting the child's Y to minus the overlay's window Y puts the child at window Y 0. With
      // the overlay at 300 px, the child sits at -300 inside it.
      int[] location = new int[2];
      this.getLocationInWindow(location);
      this.wrappedView.setY(-location[1]);
   }

   @Override
   public final void onScrollChanged() {
      // Repeats the layout step on every scroll so the offset follows the overlay as it moves.
      int[] location = new int[2];
      this.getLocationInWindow(location);
      this.wrappedView.setY(-location[1]);
   }
}
