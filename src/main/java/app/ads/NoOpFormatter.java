/*
 * Markup element whose opening and closing writers output nothing, so its own tag never reaches
 * the Appendable through them, while it still holds tag, text and attributes.
 */
package app.ads;

public class NoOpFormatter extends MarkupElement {
    public NoOpFormatter(final MarkupTag tag, final String text, final MarkupAttributes attributes) {
        super(tag, text, attributes);
    }

    @Override
    public void writeOpening(final Appendable appendable, final int depth, final MarkupDocument.OutputOptions options) {
    }

    @Override
    public void writeClosing(final Appendable appendable, final int depth, final MarkupDocument.OutputOptions options) {
    }
}
