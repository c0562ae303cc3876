// Stand-in for Kotlin's ArrayAsCollection (arrayListOf copies its array through it).
package g6;

import java.util.AbstractList;

public final class a_2 extends AbstractList<String> {
    private final String[] values;

    public a_2(String[] values) {
        this.values = values;
    }

    @Override
    public String get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
