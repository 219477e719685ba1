// Stand-in for the ads library's SlotConfig: holds nothing here.
package app.ads;

public class SlotConfig {
}
