/*
 * Protocol-buffer-style message with a name, start and end times, a size, a status and a repeated
 * list of ItemMessage. Setters record presence in bitField0, and the has methods test those bits.
 * The item list starts as the shared empty list and is swapped for a mutable copy before any
 * in-place change. dynamicMethod answers the runtime's requests by code, as EventMessage does.
 */
package unnamed;

import java.util.List;

public final class ItemListMessage extends RequestContext {
    private static final ItemListMessage DEFAULT_INSTANCE;
    /**
     * Presence bits are 1 for name, 2 for start, 4 for end, 8 for status and 16 for size. No
     * setter in this class sets bit 8.
     */
    private int bitField0;
    private long endMillis;
    /**
     * Shared empty list until the first change. clearItems puts this shared list back instead of
     * clearing a copy in place.
     */
    private ItemList items = ListUtil.EMPTY_LIST;
    private String name = "";
    private long sizeBytes;
    private long startMillis;
    private int status;

    static {
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        RequestContext.registerDefaultInstance(ItemListMessage.class, itemListMessage);
    }

    public final void addItem(ItemMessage itemMessage) {
        // A null item fails here, before the list is copied or touched.
        itemMessage.getClass();
        ensureItemsIsMutable();
        this.items.add(itemMessage);
    }

    public final void addAllItems(Iterable iterable) {
        ensureItemsIsMutable();
        MessageMetadata.addAll(iterable, this.items);
    }

    public final void clearItems() {
        this.items = ListUtil.EMPTY_LIST;
    }

    public final void removeItem(int i) {
        ensureItemsIsMutable();
        this.items.remove(i);
    }

    public final void setName(String str) {
        str.getClass();
        this.bitField0 |= 1;
        this.name = str;
    }

    public final void setStartMillis(long j) {
        this.bitField0 |= 2;
        this.startMillis = j;
    }

    public final void setEndMillis(long j) {
        this.bitField0 |= 4;
        this.endMillis = j;
    }

    public final void setSizeBytes(long j) {
        this.bitField0 |= 16;
        this.sizeBytes = j;
    }

    public final void ensureItemsIsMutable() {
        ItemList items = this.items;
        // The list is copied only when its mutable flag is off, and the copy gets twice the
        // current size. For example, 3 items give a mutable copy sized for 6. The cast requires
        // the stored list to be a MutableFlagList.
        if (!((MutableFlagList) items).mutable) {
            int size = items.size();
            this.items = items.mutableCopyWithCapacity(size + size);
        }
    }

    public static ItemListMessageBuilder newBuilder() {
        // Builders start from the default instance, so every field begins at its default.
        return (ItemListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Same code mapping as EventMessage. The schema object array here carries
        // ItemMessage.class as its only class entry.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ItemListMessageBuilder(DEFAULT_INSTANCE);
                }
                return new ItemListMessage();
            }
            Object[] objects = {"", "", ItemMessage.class, "", "", "", "", ""};
            ItemListMessage itemListMessage = DEFAULT_INSTANCE;
            return new RawMessageInfo(itemListMessage, "", objects);
        }
        return (byte) 1;
    }

    public final List getItemsList() {
        // Returns the live field, not a copy. A later change may replace the field with a mutable
        // copy, so an earlier returned list can stop reflecting the message.
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final ItemMessage getItems(int i) {
        return (ItemMessage) this.items.get(i);
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasStartMillis() {
        return (this.bitField0 & 2) != 0;
    }

    public final long getStartMillis() {
        return this.startMillis;
    }

    public final boolean hasEndMillis() {
        return (this.bitField0 & 4) != 0;
    }

    public final long getEndMillis() {
        return this.endMillis;
    }

    public final boolean hasStatus() {
        return (this.bitField0 & 8) != 0;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setItems(int i, ItemMessage itemMessage) {
        // Replaces an existing element in place, so the index must already be within the list.
        ensureItemsIsMutable();
        this.items.set(i, itemMessage);
    }
}
