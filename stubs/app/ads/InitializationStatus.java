// Stand-in for the mobile ads SDK's InitializationStatus (holds nothing here).
package app.ads;

public class InitializationStatus {
}
