// Stand-in for the ads library's SdkVersionInfo: holds nothing here.
package app.ads;

public class SdkVersionInfo {
}
