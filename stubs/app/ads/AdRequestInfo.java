// Stand-in for the ads library's AdRequestInfo: holds nothing here.
package app.ads;

public class AdRequestInfo {
}
