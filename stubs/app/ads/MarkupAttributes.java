// Stand-in for the ads library's MarkupAttributes: holds nothing here.
package app.ads;

public class MarkupAttributes {
}
