package app.ads;

/**
 * Writes neither an opening nor a closing tag.
 */
public class NoOpFormatter extends MarkupElement {
    public NoOpFormatter(final MarkupTag tag, final String s, final MarkupAttributes attributes) {
        super(tag, s, attributes);
    }

    @Override
    public void writeOpening(final Appendable appendable, final int n, final MarkupDocument.OutputOptions options) {
    }

    @Override
    public void writeClosing(final Appendable appendable, final int n, final MarkupDocument.OutputOptions options) {
    }
}
