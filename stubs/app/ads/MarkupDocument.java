// Stand-in for the markup library's document: its output options.
package app.ads;

public class MarkupDocument {
   public static class OutputOptions {
   }
}
