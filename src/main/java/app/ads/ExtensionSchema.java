/*
 * Abstract strategy for the extension fields of a message. It covers looking up an extension by
 * field number, parsing or merging one into an ExtensionFieldSet from a reader or from bytes,
 * writing an entry, and getting, mutating or freezing a message's field set.
 */
package app.ads;

import java.util.Map;

public abstract class ExtensionSchema<T extends ExtensionDescriptor<T>> {
   public abstract int fieldNumberOf(Map.Entry<?, ?> entry);

   /**
    * Returns the unknown-field builder, so callers continue with whatever instance the
    * implementation hands back.
    */
   public abstract <UT, UB> UB parseExtension(FieldReader reader, Object extension, ExtensionCatalog catalog, ExtensionFieldSet<T> fields, UB unknownFields, UnknownFieldHandler<UT, UB> unknownFieldHandler);

   public abstract Object findExtension(ExtensionCatalog catalog, MessageInstance defaultInstance, int fieldNumber);

   public abstract void mergeFromBytes(ByteSequence data, Object extension, ExtensionCatalog catalog, ExtensionFieldSet<T> fields);

   public abstract void mergeFromReader(FieldReader reader, Object extension, ExtensionCatalog catalog, ExtensionFieldSet<T> fields);

   public abstract void writeEntry(FieldWriter writer, Map.Entry<?, ?> entry);

   public abstract ExtensionFieldSet<T> getFields(Object message);

   public abstract ExtensionFieldSet<T> getMutableFields(Object message);

   public abstract void freeze(Object message);

   public abstract boolean supportsExtensions(MessageInstance message);
}
