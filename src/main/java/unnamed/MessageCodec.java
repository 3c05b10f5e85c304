/*
 * Operations a message schema provides: freezing and merging messages, checking initialization,
 * writing, parsing a byte range with extension lookup, sizing, and creating, hashing and comparing
 * instances.
 */
package unnamed;

public interface MessageCodec {
   void makeImmutable(Object message);

   void mergeFrom(Object target, Object source);

   boolean isInitialized(Object message);

   void writeTo(Object message, ThreadConfig writer) throws WriteException;

   void mergeFromBytes(Object message, byte[] data, int offset, int limit, ExtensionLookup extensions) throws MessageParseException;

   int getSerializedSize(MessageMetadata metadata);

   int hashCodeOf(RequestContext context);

   RequestContext newInstance();

   boolean equalsOf(RequestContext first, RequestContext second);
}
