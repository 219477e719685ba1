// Stand-in for the ads library's SlotController: declares nothing here.
package app.ads;

public interface SlotController {
}
