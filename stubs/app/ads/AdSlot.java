// Stand-in for the ads library's ad slot: its config.
package app.ads;

public class AdSlot {
   public final SlotConfig slotConfig;

   public AdSlot(SlotConfig slotConfig) {
      this.slotConfig = slotConfig;
   }
}
