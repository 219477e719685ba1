/*
 * Plain JUnit checks that small factories and config holders wire up the objects they are given.
 * They cover the mediation adapter name default, ServiceFactory's providers, AdSlotComponents'
 * controller and bridge, and NoOpFormatter's empty output.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class FactoriesTest {

    @Test
    public void mediationConfigFallsBackToTheAdMobAdapter() {
        // A null third argument selects the default adapter class name shown; any given name is
        // kept as is.
        assertEquals("com.google.ads.mediation.admob.AdMobAdapter", new MediationConfig(null, null, null).adapterClassName);
        assertEquals("custom.Adapter", new MediationConfig(null, null, "custom.Adapter").adapterClassName);
    }

    @Test
    public void serviceFactoryBuildsItsServiceFromItsProviders() {
        AdSettings settings = new AdSettings() { };
        AdClock clock = new AdClock() { };
        AdEventLogger logger = new AdEventLogger() { };
        // The first provider returns null and is not checked; the other three must be passed
        // through by identity.
        ContextService service = (ContextService) new ServiceFactory(() -> null, () -> settings, () -> clock, () -> logger).get();
        assertSame(settings, service.settings);
        assertSame(clock, service.clock);
        assertSame(logger, service.logger);
    }

    @Test
    public void adSlotComponentsWireTheControllerToTheBridgeAndSlotConfig() {
        AdSlot slot = new AdSlot(new SlotConfig());
        ScreenStateSource source = new ScreenStateSource() { };
        AdSlotComponents components = new AdSlotComponents(slot, source);
        assertSame(source, components.screenStateBridge.source);
        BridgeSlotController controller = (BridgeSlotController) components.controller;
        // The controller must share the components' bridge instance and the slot's own config
        // object, not copies.
        assertSame(components.screenStateBridge, controller.bridge);
        assertSame(slot.slotConfig, controller.slotConfig);
    }

    @Test
    public void noOpFormatterWritesNoTags() throws Exception {
        StringBuilder out = new StringBuilder();
        NoOpFormatter formatter = new NoOpFormatter(new MarkupTag("p"), "text", null);
        formatter.writeOpening(out, 0, new MarkupDocument.OutputOptions());
        formatter.writeClosing(out, 0, new MarkupDocument.OutputOptions());
        // Neither the opening nor the closing call appends anything, even for a named tag.
        assertEquals("", out.toString());
    }
}
