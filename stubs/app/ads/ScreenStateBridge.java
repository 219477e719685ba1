// Stand-in for the ads library's bridge to the screen state source.
package app.ads;

public class ScreenStateBridge {
   public final ScreenStateSource source;

   public ScreenStateBridge(ScreenStateSource source) {
      this.source = source;
   }
}
