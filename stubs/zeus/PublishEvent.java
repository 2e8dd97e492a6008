// Stand-in for zeus (an outside realtime pub/sub client, not served by any registry): one message
// published on a subscribed channel; data is the message body.
package zeus;

public class PublishEvent {
    private final String channel;
    private final String data;

    public PublishEvent(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}
