// Stand-in for the markup library's element: writes its opening and closing tags.
package app.ads;

import java.io.IOException;

public class MarkupElement {
   public final MarkupTag tag;
   public final String text;
   public final MarkupAttributes attributes;

   public MarkupElement(MarkupTag tag, String text, MarkupAttributes attributes) {
      this.tag = tag;
      this.text = text;
      this.attributes = attributes;
   }

   public void writeOpening(Appendable appendable, int depth, MarkupDocument.OutputOptions options) throws IOException {
      // Attributes, depth and options are ignored here, while the library writes attributes and
      // indentation.
      appendable.append('<').append(tag.name).append('>');
   }

   public void writeClosing(Appendable appendable, int depth, MarkupDocument.OutputOptions options) throws IOException {
      appendable.append("</").append(tag.name).append('>');
   }
}
