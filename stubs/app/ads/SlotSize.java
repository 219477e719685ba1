// Stand-in for the ads library's slot size, in dp.
package app.ads;

public class SlotSize {
   public final int width, height;

   public SlotSize(int width, int height) {
      this.width = width;
      this.height = height;
   }
}
