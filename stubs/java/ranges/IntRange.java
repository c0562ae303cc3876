// Stand-in for Kotlin's kotlin.ranges.IntRange (first..last, step 1), iterated by IntRangeIterator.
package ranges;

import kotlin.collections.IntIterator;

public final class IntRange {
    public final int first;
    public final int last;

    public IntRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public IntIterator iterator() {
        return new IntRangeIterator(first, last);
    }
}
