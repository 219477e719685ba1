// Stand-in for the ads library's slot controller driven by a screen state bridge.
package app.ads;

public class BridgeSlotController implements SlotController {
   public final ScreenStateBridge bridge;
   public final SlotConfig slotConfig;

   public BridgeSlotController(ScreenStateBridge bridge, SlotConfig slotConfig) {
      this.bridge = bridge;
      this.slotConfig = slotConfig;
   }
}
