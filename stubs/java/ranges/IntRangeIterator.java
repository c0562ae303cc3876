// Stand-in for Kotlin's kotlin.ranges.IntProgressionIterator (step 1), with its hasNext field public.
package ranges;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public boolean hasNext;
    private final int last;
    private int next;

    public IntRangeIterator(int first, int last) {
        this.last = last;
        this.next = first;
        this.hasNext = first <= last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public int nextInt() {
        int value = next;
        if (value == last) {
            hasNext = false;
        } else {
            next++;
        }
        return value;
    }
}
