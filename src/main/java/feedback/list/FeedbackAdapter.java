/*
 * Adapts a list of FeedbackMessage objects for an AdapterView, with one FeedbackMessageItem row
 * per entry. getView reuses a recycled row when it gets one, fills the row with the message at
 * that position and sets the position as the row's index.
 */
package feedback.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import messages.FeedbackMessage;

import widgets.FeedbackMessageItem;

import java.util.ArrayList;

public final class FeedbackAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<FeedbackMessage> items;

    public FeedbackAdapter(Context context, ArrayList<FeedbackMessage> arrayList) {
        this.context = context;
        this.items = arrayList;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        // The position doubles as the id, so ids change when items are inserted or removed.
        return (long) position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        FeedbackMessage message = this.items.get(position);
        FeedbackMessageItem item;
        if (view == null) {
            item = new FeedbackMessageItem(this.context);
        } else {
            // A recycled view is cast straight to FeedbackMessageItem, so every row handed back
            // must be one this adapter created.
            item = (FeedbackMessageItem) view;
        }
        // A null entry keeps whatever message a recycled row showed before; only the index is
        // updated.
        if (message != null) {
            item.setFeedbackMessage(message);
        }
        item.setIndex(position);
        return item;
    }
}
