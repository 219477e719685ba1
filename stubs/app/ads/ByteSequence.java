// Stand-in for the ads library's ByteSequence: named in signatures only.
package app.ads;

public interface ByteSequence {
}
