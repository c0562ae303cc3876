// Stand-in for the feedback library's message model: the text of one message.
package messages;

public final class FeedbackMessage {
    public final String text;

    public FeedbackMessage(String text) {
        this.text = text;
    }
}
