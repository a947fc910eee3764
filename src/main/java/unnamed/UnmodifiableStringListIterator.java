/*
 * A read-only list iterator for UnmodifiableStringList. Navigation and index queries pass through
 * to a list iterator of the delegate opened at the start index, while add, remove and set always
 * throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

final class UnmodifiableStringListIterator implements ListIterator<String> {
    final UnmodifiableStringList outer;
    final int startIndex;
    ListIterator<String> delegate;

    UnmodifiableStringListIterator(UnmodifiableStringList list, int index) {
        this.outer = list;
        this.startIndex = index;
        // The delegate iterator is opened once, here. An out-of-range start index therefore fails
        // at construction, and the delegate's cursor is the only position state.
        this.delegate = this.outer.delegate.listIterator(this.startIndex);
    }

    @Override
    public final void add(String o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final String next() {
        return (String) this.delegate.next();
    }

    @Override
    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override
    public final String previous() {
        return (String) this.delegate.previous();
    }

    @Override
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(String o) {
        throw new UnsupportedOperationException();
    }
}
