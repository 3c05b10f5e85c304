/*
 * Base builder that edits a private mutable copy of a message and hands out an immutable result.
 * The constructor requires an immutable default instance and starts from a fresh mutable instance.
 * buildPartial freezes the current instance in place through its schema. ensureMutable replaces a
 * frozen instance with a new mutable copy merged from it, so edits can resume after a build
 * without touching the message already returned. build adds an initialization check on top of
 * buildPartial.
 */
package unnamed;

public abstract class GeneratedBuilder implements Cloneable {
    public MessageLite instance;
    public final MessageLite defaultInstance;

    public GeneratedBuilder(MessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        // A mutable default instance is rejected: every working copy is derived from it, and it is
        // shared.
        boolean isMutable = defaultInstance.isMutable();
        if (!isMutable) {
            MessageLite instance = defaultInstance.newMutableInstance();
            this.instance = instance;
        } else {
            String str = "Default instance must be immutable.";
            com.appodeal.ads.o1.h(str);
            throw null;
        }
    }

    public final MessageLite build() {
        MessageLite partial = buildPartial();
        partial.getClass();
        // Only an initialized message is returned. Otherwise UninitializedMessageException is
        // thrown and the frozen instance stays in the builder.
        boolean isInitialized = MessageLite.isInitialized(partial, true);
        if (isInitialized) {
            return partial;
        }
        UninitializedMessageException uninitializedException = new UninitializedMessageException();
        throw uninitializedException;
    }

    public final MessageLite buildPartial() {
        boolean isMutable = this.instance.isMutable();
        MessageLite messageLite = this.instance;
        // An instance that is already frozen is returned as is, so repeated calls without edits in
        // between return the same object.
        if (!isMutable) {
            return messageLite;
        }
        messageLite.getClass();
        SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
        Class clazzVar = messageLite.getClass();
        Schema schema = schemaRegistry.getSchema(clazzVar);
        // The schema freezes the message's contents before the message itself is marked immutable.
        // The builder keeps its reference to the now-frozen instance.
        schema.makeImmutable(messageLite);
        messageLite.markImmutable();
        return this.instance;
    }

    public final void ensureMutable() {
        boolean isMutable = this.instance.isMutable();
        if (!isMutable) {
            MessageLite mutableInstance = defaultInstance.newMutableInstance();
            MessageLite messageLite = this.instance;
            SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
            Class clazzVar = mutableInstance.getClass();
            Schema schema = schemaRegistry.getSchema(clazzVar);
            // Copies the frozen instance's fields into the new mutable one, leaving the previously
            // built message unchanged.
            schema.mergeFrom(mutableInstance, messageLite);
            this.instance = mutableInstance;
        }
    }

    @Override
    public final Object clone() {
        // The builder returned by dynamicMethod(5) receives this builder's frozen partial. Both
        // builders then share one immutable instance until either copies it in ensureMutable.
        GeneratedBuilder generatedBuilder = (GeneratedBuilder) defaultInstance.dynamicMethod(5);
        MessageLite partial = buildPartial();
        generatedBuilder.instance = partial;
        return generatedBuilder;
    }
}
