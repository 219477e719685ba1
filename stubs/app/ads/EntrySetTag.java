// Stand-in for the ads library's EntrySetTag: holds nothing here.
package app.ads;

public class EntrySetTag {
}
