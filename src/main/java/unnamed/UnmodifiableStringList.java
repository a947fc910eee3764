/*
 * A read-only view over a ProtocolStringList. Reads, size and byte-string access go straight to
 * the wrapped list, so later changes to it show through. addByteString throws, and so do the add,
 * set and remove operations inherited from AbstractList, through its iterators.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList<String> implements RandomAccess, ProtocolStringList {
    final ProtocolStringList delegate;

    public UnmodifiableStringList(ProtocolStringList list) {
        this.delegate = list;
    }

    @Override
    public final ByteString getByteString(int index) {
        return this.delegate.getByteString(index);
    }

    @Override
    public final List<?> getUnderlyingElements() {
        // Returns the delegate's element list exactly as the delegate gives it, without wrapping
        // it.
        return this.delegate.getUnderlyingElements();
    }

    @Override
    public final void addByteString(ByteString element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String get(int index) {
        return (String) this.delegate.get(index);
    }

    @Override
    public final Iterator<String> iterator() {
        return new UnmodifiableStringIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(int index) {
        return new UnmodifiableStringListIterator(this, index);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
