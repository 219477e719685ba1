// Stand-in for the media player library's renderers factory (nothing is rendered here).
package app.ads;

import android.content.Context;

public class RenderersFactory {
   public RenderersFactory(Context context) {
   }
}
