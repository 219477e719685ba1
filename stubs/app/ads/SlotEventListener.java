// Stand-in for the ads library's SlotEventListener: declares nothing here.
package app.ads;

public interface SlotEventListener {
}
