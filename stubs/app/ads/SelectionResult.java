// Stand-in for the ads library's SelectionResult: holds nothing here.
package app.ads;

public class SelectionResult {
}
