// Stand-in for statistics.sdk.core (an outside analytics SDK, not served by any registry): its
// set-up call; no statistics are sent anywhere.
package statistics.sdk.core;

public class StatisticsAgent {
    private static final StatisticsAgent INSTANCE = new StatisticsAgent();

    public static StatisticsAgent getInstance() {
        return INSTANCE;
    }

    /** The app passes its four set-up strings (blank in this program). */
    public void init(String arg1, String arg2, String arg3, String arg4) {
    }
}
