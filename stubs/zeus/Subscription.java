// Stand-in for zeus (an outside realtime pub/sub client, not served by any registry): a
// subscription to one channel, as a message handler sees it.
package zeus;

public class Subscription {
    private final String channel;

    public Subscription(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
