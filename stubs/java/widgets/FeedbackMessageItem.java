// Stand-in for the feedback library's message row: a TextView showing its message's text, with its list index.
package widgets;

import android.content.Context;
import android.widget.TextView;

import messages.FeedbackMessage;

public final class FeedbackMessageItem extends TextView {
    public int index;

    public FeedbackMessageItem(Context context) {
        super(context);
    }

    public void setFeedbackMessage(FeedbackMessage message) {
        setText(message.text);
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
