/*
 * Writes an EventsDroppedData object into an ObjectEncoderContext as two fields, a count and a
 * reason. It uses field descriptors built once in the static initializer. Each descriptor carries
 * a property map keyed by EventsDroppedMessage.class whose IntAnnotation holds that field's tag: 1
 * for the count and 3 for the reason.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class EventsDroppedEncoder implements ObjectEncoder {
    public static final EventsDroppedEncoder INSTANCE = new EventsDroppedEncoder();
    public static final FieldDescriptor EVENTS_DROPPED_COUNT_DESCRIPTOR;
    public static final FieldDescriptor REASON_DESCRIPTOR;

    @Override
    public final void encode(Object value, Object ctx) throws IOException {
        // Both casts assume the caller passes EventsDroppedData and an ObjectEncoderContext. Any
        // other type throws ClassCastException.
        EventsDroppedData eventSDropped = (EventsDroppedData) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) ctx;
        objectEncoderContext.addInt(EVENTS_DROPPED_COUNT_DESCRIPTOR, eventSDropped.eventsDroppedCount);
        objectEncoderContext.addObject(REASON_DESCRIPTOR, eventSDropped.reason);
    }

    static {
        IntAnnotation countTag = new IntAnnotation(1);
        HashMap countProperties = new HashMap();
        countProperties.put(EventsDroppedMessage.class, countTag);
        // The map is copied and then wrapped as unmodifiable, so later changes to countProperties
        // cannot reach the descriptor.
        EVENTS_DROPPED_COUNT_DESCRIPTOR = new FieldDescriptor("eventsDroppedCount", Collections.unmodifiableMap(new HashMap(countProperties)));

        IntAnnotation reasonTag = new IntAnnotation(3);
        HashMap reasonProperties = new HashMap();
        reasonProperties.put(EventsDroppedMessage.class, reasonTag);
        REASON_DESCRIPTOR = new FieldDescriptor("reason", Collections.unmodifiableMap(new HashMap(reasonProperties)));
    }
}
