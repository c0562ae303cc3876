/*
 * Checks that FeedbackAdapter reads straight from the list it was given, so adding to that list
 * changes the count. Also checks that getView reuses a passed-in FeedbackMessageItem row by
 * rewriting its text and index.
 */
package feedback.list;

import static org.junit.Assert.*;

import java.util.ArrayList;
import messages.FeedbackMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import widgets.FeedbackMessageItem;

@RunWith(RobolectricTestRunner.class)
public class FeedbackAdapterTest {
    private final ArrayList<FeedbackMessage> list = new ArrayList<>();
    private final FeedbackAdapter adapter = new FeedbackAdapter(RuntimeEnvironment.getApplication(), list);

    @Test
    public void showsAndRecyclesRows() {
        FeedbackMessage hello = new FeedbackMessage("hello");
        list.add(hello);
        list.add(new FeedbackMessage("bye"));
        assertEquals(2, adapter.getCount());
        assertSame(hello, adapter.getItem(0));
        // The item id is the position itself.
        assertEquals(1, adapter.getItemId(1));
        FeedbackMessageItem row = (FeedbackMessageItem) adapter.getView(0, null, null);
        assertEquals("hello", row.getText().toString());
        // Passing the row back in returns the same object, now showing position 1's message.
        assertSame(row, adapter.getView(1, row, null));
        assertEquals("bye", row.getText().toString());
        assertEquals(1, row.index);
    }

    @Test
    public void nullMessageKeepsRecycledText() {
        list.add(new FeedbackMessage("bye"));
        // A null entry still counts toward the size. Binding it leaves the reused row's text as it
        // was, while the index still moves to 1.
        list.add(null);
        FeedbackMessageItem row = (FeedbackMessageItem) adapter.getView(0, null, null);
        adapter.getView(1, row, null);
        assertEquals("bye", row.getText().toString());
        assertEquals(1, row.index);
        assertEquals(2, adapter.getCount());
    }
}
