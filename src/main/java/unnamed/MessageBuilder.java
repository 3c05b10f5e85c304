/*
 * One builder serves three message kinds chosen by type: 0 builds ValueListMessage, 1 builds
 * ItemListMessage, and any other value builds EntryMessage. The shared fields change meaning per
 * kind. target is a List for kinds 0 and 1 and a ProtoEntry otherwise, and value0 is the int
 * field. bitField marks which fields are set and, for list kinds, whether target is a mutable copy
 * owned by this builder. Input enters through the merge methods. build snapshots the fields into a
 * message and checks it is initialized, and clone builds and then merges into a fresh builder of
 * the same kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder extends ProtoBuilderBase implements ProtoBuilder
{
	/**
	 * The bit layout depends on type. Kind 0 uses bit 1 for value set and bit 2 for owned list.
	 * Kind 1 swaps them: bit 1 is owned list and bit 2 is value set. Kind 2 uses bit 1 for value
	 * and bit 2 for entry.
	 */
	public int bitField;
	public Object target;
	public int value0;
	/**
	 * Fixed at construction; every switch below dispatches on it, so a builder never changes kind.
	 */
	public final int type;

	public MessageBuilder(int type)
	{
		super();
		this.type = type;
	}

	/**
	 * A kind 1 builder starting with the shared empty list, no bits set and a value0 of -1.
	 */
	public static MessageBuilder create()
	{
		MessageBuilder builder = new MessageBuilder(1);
		builder.target = Collections.EMPTY_LIST;
		builder.value0 = -1;
		return builder;
	}

	/**
	 * Throws MessageNotInitializedException instead of returning an incomplete message; the
	 * buildType helpers themselves do no such check.
	 */
	@Override
	public final ProtoMessage build()
	{
		switch (this.type)
		{
			case 0:
			{
				ValueListMessage protoMessage = buildTypeZero();
				if (!protoMessage.isInitialized())
					throw new MessageNotInitializedException();
				return protoMessage;
			}
			case 1:
			{
				ItemListMessage itemList = buildTypeOne();
				if (!itemList.isInitialized())
					throw new MessageNotInitializedException();
				return itemList;
			}
			default:
			{
				EntryMessage entryMessage = buildTypeTwo();
				if (!entryMessage.isInitialized())
					throw new MessageNotInitializedException();
				return entryMessage;
			}
		}
	}

	/**
	 * If parsing fails with InvalidMessageException, the partially read message is still merged
	 * before the exception is rethrown, so the builder keeps the fields read so far. Other
	 * throwables leave partial null and merge nothing.
	 */
	@Override
	public final ProtoBuilderBase mergeFromInput(CodedInput input, ExtensionLookup extensions) throws InvalidMessageException
	{
		switch (this.type)
		{
			case 0:
			{
				ValueListMessage parsed;
				ValueListMessage partial = null;
				try
				{
					try
					{
						parsed = (ValueListMessage) ValueListMessage.PARSER.parse(input, extensions);
					}
					catch (InvalidMessageException e)
					{
						partial = (ValueListMessage) e.unfinishedMessage;
						throw e;
					}
				}
				catch (Throwable e)
				{
					if (partial != null)
						mergeTypeZero(partial);
					throw e;
				}
				mergeTypeZero(parsed);
				return this;
			}
			case 1:
			{
				ItemListMessage parsed;
				ItemListMessage partial = null;
				try
				{
					try
					{
						ItemListMessage.PARSER.getClass();
						parsed = new ItemListMessage(input, extensions);
					}
					catch (InvalidMessageException e)
					{
						partial = (ItemListMessage) e.unfinishedMessage;
						throw e;
					}
				}
				catch (Throwable e)
				{
					if (partial != null)
						mergeTypeOne(partial);
					throw e;
				}
				mergeTypeOne(parsed);
				return this;
			}
			default:
			{
				EntryMessage parsed;
				EntryMessage partial = null;
				try
				{
					try
					{
						EntryMessage.PARSER.getClass();
						parsed = new EntryMessage(input, extensions);
					}
					catch (InvalidMessageException e)
					{
						partial = (EntryMessage) e.unfinishedMessage;
						throw e;
					}
				}
				catch (Throwable e)
				{
					if (partial != null)
						mergeTypeTwo(partial);
					throw e;
				}
				mergeTypeTwo(parsed);
				return this;
			}
		}
	}

	@Override
	public final ProtoBuilderBase mergeFromMessage(GeneratedProto message)
	{
		switch (this.type)
		{
			case 0:
				mergeTypeZero((ValueListMessage) message);
				return this;
			case 1:
				mergeTypeOne((ItemListMessage) message);
				return this;
			default:
				mergeTypeTwo((EntryMessage) message);
				return this;
		}
	}

	/**
	 * Builds a message from this builder and merges it into a new one. For kinds 0 and 1 that
	 * build step also freezes this builder's own list, so its next list merge copies again.
	 */
	@Override
	public final Object clone()
	{
		switch (this.type)
		{
			case 0:
			{
				// A kind 0 builder must have target seeded with an empty list before merging,
				// because mergeTypeZero reads target as a List.
				MessageBuilder builder = new MessageBuilder(0);
				builder.target = Collections.EMPTY_LIST;
				builder.mergeTypeZero(buildTypeZero());
				return builder;
			}
			case 1:
			{
				MessageBuilder builder2 = create();
				builder2.mergeTypeOne(buildTypeOne());
				return builder2;
			}
			default:
			{
				MessageBuilder builder = new MessageBuilder(2);
				// Kind 2 starts from the default entry, which mergeTypeTwo treats as nothing to
				// combine with.
				builder.target = ProtoEntry.DEFAULT_INSTANCE;
				builder.mergeTypeTwo(buildTypeTwo());
				return builder;
			}
		}
	}

	/**
	 * Both bits copy across one to one: builder bitField 3 gives a message bitField of 3, and
	 * bitField 1 gives 1.
	 */
	public EntryMessage buildTypeTwo()
	{
		EntryMessage entryMessage = new EntryMessage(this);
		int fromBitField = this.bitField;
		int toBitField = 1;
		if ((fromBitField & 1) != 1)
			toBitField = 0;

		entryMessage.value = this.value0;
		int toBitField2 = (fromBitField & 2) == 2 ? toBitField | 2 : toBitField;
		entryMessage.entry = (ProtoEntry) this.target;
		entryMessage.bitField = toBitField2;
		return entryMessage;
	}

	/**
	 * Only the value bit passes to the message, since bit 2 here means list ownership, not
	 * presence.
	 */
	public ValueListMessage buildTypeZero()
	{
		ValueListMessage valueList = new ValueListMessage(this);
		int fromBitField = this.bitField;
		int toBitField = 1;
		if ((fromBitField & 1) != 1)
			toBitField = 0;

		valueList.value = this.value0;
		// An owned list is wrapped unmodifiable and its ownership bit cleared, so the built
		// message and the builder share a list neither can change, and a later merge copies it
		// first. Example: bitField 3 yields message bitField 1 and leaves the builder at 1.
		if ((fromBitField & 2) == 2)
		{
			this.target = Collections.unmodifiableList((List) this.target);
			this.bitField &= -3;
		}

		valueList.items = (List) this.target;
		valueList.bitField = toBitField;
		return valueList;
	}

	public ItemListMessage buildTypeOne()
	{
		ItemListMessage itemList = new ItemListMessage(this);
		int fromBitField = this.bitField;
		// Same freezing as buildTypeZero, but for this kind ownership lives in bit 1.
		if ((fromBitField & 1) == 1)
		{
			this.target = Collections.unmodifiableList((List) this.target);
			this.bitField &= -2;
		}

		itemList.items = (List) this.target;
		// Builder bit 2 (value set) becomes message bit 1: bitField 2 or 3 gives 1, and bitField 0
		// or 1 gives 0.
		int toBitField = (fromBitField & 2) != 2 ? 0 : 1;
		itemList.value = this.value0;
		itemList.bitField = toBitField;
		return itemList;
	}

	/**
	 * Returns without change for the default instance. An incoming value overwrites value0, and an
	 * incoming entry is combined with the current one.
	 */
	public void mergeTypeTwo(EntryMessage entryMessage)
	{
		if (entryMessage == EntryMessage.DEFAULT_INSTANCE)
			return;

		int otherBits = entryMessage.bitField;
		if ((otherBits & 1) == 1)
		{
			int value = entryMessage.value;
			this.bitField |= 1;
			this.value0 = value;
		}

		if ((otherBits & 2) == 2)
		{
			ProtoEntry entry = entryMessage.entry;
			ProtoEntry current;
			// Combines only when an entry is already set and is not the default instance;
			// otherwise the incoming entry replaces target outright. The combined entry merges
			// current first and incoming second.
			if ((this.bitField & 2) == 2 && (current = (ProtoEntry) this.target) != ProtoEntry.DEFAULT_INSTANCE)
			{
				EntryBuilder builder = EntryBuilder.newBuilder();
				builder.merge(current);
				builder.merge(entry);
				this.target = builder.buildEntry();
			}
			else
			{
				this.target = entry;
			}

			this.bitField |= 2;
		}

		// Unknown fields accumulate across merges, appended in merge order.
		this.unknownFields = this.unknownFields.concat(entryMessage.unknownFields);
	}

	public void mergeTypeZero(ValueListMessage valueList)
	{
		if (valueList == ValueListMessage.DEFAULT_INSTANCE)
			return;

		if ((valueList.bitField & 1) == 1)
		{
			int value = valueList.value;
			this.bitField |= 1;
			this.value0 = value;
		}

		// An empty incoming list leaves target and its bits untouched.
		if (!valueList.items.isEmpty())
		{
			boolean match1 = ((List) this.target).isEmpty();
			if (match1)
			{
				// When our list is empty, the incoming list is shared, not copied. The ownership
				// bit is cleared so that any later addAll first copies into a new ArrayList and
				// never alters the other message's list.
				this.target = valueList.items;
				this.bitField &= -3;
			}
			else
			{
				boolean match2 = (this.bitField & 2) == 2;
				if (!match2)
				{
					// Copy on first write. Example: target [a] not owned plus incoming [b] gives a
					// new ArrayList [a] with bit 2 set, and addAll makes it [a, b]. Further merges
					// append to that same copy.
					this.target = new ArrayList((List) this.target);
					this.bitField |= 2;
				}

				((List<Object>) this.target).addAll(valueList.items);
			}
		}

		this.unknownFields = this.unknownFields.concat(valueList.unknownFields);
	}

	public void mergeTypeOne(ItemListMessage itemList)
	{
		if (itemList == ItemListMessage.DEFAULT_INSTANCE)
			return;

		if (!itemList.items.isEmpty())
		{
			// Same sharing and copy-on-write as mergeTypeZero, with ownership in bit 1.
			boolean match1 = ((List) this.target).isEmpty();
			if (match1)
			{
				this.target = itemList.items;
				this.bitField &= -2;
			}
			else
			{
				boolean match2 = (this.bitField & 1) == 1;
				if (!match2)
				{
					this.target = new ArrayList((List) this.target);
					this.bitField |= 1;
				}

				((List<Object>) this.target).addAll(itemList.items);
			}
		}

		// Applied after the list, setting bit 2, which marks the value as present for this kind.
		if ((itemList.bitField & 1) == 1)
		{
			int value = itemList.value;
			this.bitField |= 2;
			this.value0 = value;
		}

		this.unknownFields = this.unknownFields.concat(itemList.unknownFields);
	}
}
