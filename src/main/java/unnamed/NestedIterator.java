/*
 * Iterates in one of two modes set by the constructor. Kind 0 maps each element of a
 * MappedSequence's base through its transform. Kind 1 walks a view hierarchy depth-first,
 * returning each view before its children and keeping the iterators to resume in source, used as a
 * stack. Removal is refused in both modes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class NestedIterator implements Iterator, ReadOnlyMarker
{
	public final int kind;
	public final Object source;
	public Iterator current;

	public NestedIterator(MappedSequence sequence)
	{
		this.kind = 0;
		this.source = sequence;
		this.current = sequence.base.iterator();
	}

	@Override
	public boolean hasNext()
	{
		// This works for kind 1 because next pops exhausted iterators eagerly, so current runs dry
		// only when the whole tree is done.
		return current.hasNext();
	}

	@Override
	public final Object next()
	{
		int kind = this.kind;
		Object source = this.source;

		switch (kind)
		{
			case 0:
			{
				return ((MappedSequence) source).transform.invoke(current.next());
			}

			default:
			{
				Object item = current.next();
				ArrayList stack = (ArrayList) source;

				View view = (View) item;
				// Example with root children [A holding B, C]: next gives A and pushes the root
				// iterator. Next gives B, whose iterator then runs dry, so the root is popped.
				// Next gives C.
				Iterator iterator = view instanceof ViewGroup ? new IndexedIterator(7, (ViewGroup) view) : null;
				if (iterator != null && iterator.hasNext())
				{
					// descend into the child views, remembering where to resume
					stack.add(current);
					current = iterator;
				}
				else
				{
					// Pops until some level still has items or the stack is empty; an empty
					// ViewGroup is treated like a leaf.
					while (!current.hasNext() && !stack.isEmpty())
					{
						current = (Iterator) ListUtils.last(stack);
						MutableListUtils.removeLast(stack);
					}
				}

				return item;
			}
		}
	}

	@Override
	public void remove()
	{
		switch (kind)
		{
			case 0:
			{
				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
			}

			default:
			{
				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
			}
		}
	}

	public NestedIterator(IndexedIterator views)
	{
		this.kind = 1;
		this.source = new ArrayList<>();
		this.current = views;
	}
}
