/*
 * Holds per-read state tied to a required ExtensionCatalog, where a null source throws
 * NullPointerException. flags, timestamp and payload start at zero or null and are set directly.
 */
package app.ads;

import java.util.Objects;

public final class ReaderState {
    public final ExtensionCatalog source;
    public int flags;
    public long timestamp;
    public Object payload;

    public ReaderState(ExtensionCatalog source) {
        Objects.requireNonNull(source);
        this.source = source;
    }
}
