// Stand-in for the ads library's BuilderAccess: holds nothing here.
package app.ads;

public class BuilderAccess {
}
