/*
 * Groups an ad slot with a bridge over the given screen-state source and a controller built from
 * that bridge and the slot's config, so the bridge must be created first.
 */
package app.ads;

public final class AdSlotComponents {
    public final AdSlot adSlot;
    public final ScreenStateBridge screenStateBridge;
    public final SlotController controller;

    public AdSlotComponents(final AdSlot adSlot, final ScreenStateSource screenStateSource) {
        this.adSlot = adSlot;
        this.screenStateBridge = new ScreenStateBridge(screenStateSource);
        this.controller = new BridgeSlotController(this.screenStateBridge, adSlot.slotConfig);
    }
}
