// Stand-in for the markup library's tag.
package app.ads;

public class MarkupTag {
   public final String name;

   public MarkupTag(String name) {
      this.name = name;
   }
}
