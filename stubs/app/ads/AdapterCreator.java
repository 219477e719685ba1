// Stand-in for the mobile ads SDK's AdapterCreator (holds nothing here).
package app.ads;

public class AdapterCreator {
}
