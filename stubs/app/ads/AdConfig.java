// Stand-in for the ads library's ad configuration: slot sizes and the overlay config.
package app.ads;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdConfig {
   public final List<SlotSize> sizes = new ArrayList<>();
   public JSONObject overlayConfig;
}
