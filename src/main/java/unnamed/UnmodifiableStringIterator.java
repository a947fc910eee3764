/*
 * A read-only iterator over an UnmodifiableStringList. hasNext and next pass through to an
 * iterator of the list's delegate, while remove always throws, so iterating cannot change the
 * delegate.
 */
package unnamed;

import java.util.Iterator;

final class UnmodifiableStringIterator implements Iterator<String> {
    final UnmodifiableStringList outer;
    Iterator<String> delegate;

    UnmodifiableStringIterator(UnmodifiableStringList list) {
        this.outer = list;
        this.delegate = this.outer.delegate.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final String next() {
        return (String) this.delegate.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
