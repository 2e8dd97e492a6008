/*
 * Stand-in for the app's backend server (not available): the gift area's state — the gifts on
 * sale (the gift catalogue: its tabs, the graffiti canvas, the preset send counts) and each
 * account's package, the one store of package items and tools that listing, using and giving
 * (api/package/*, api/tool/*) read and change. Tests set them up through the public methods and
 * fields.
 */
package server;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * packageOf creates an empty package on first lookup, so reading an unknown account adds an empty
 * list. take() is synchronized and removes an item once its number reaches 0, as when taking 3 of
 * 3. packageNumber returns the number of the first item with a matching tool id.
 */
public final class GiftState {

    /**
     * A gift on sale: its price, paid in diamonds (costType 0) or e-coins (costType 1), and how
     * the panels list it (name, picture, type, the tab it is under).
     */
    public static final class Gift {
        public final int id;
        public final int cost;
        public final int costType;
        public String name = "";
        public String pic = "";
        public int type = 1;
        public int tabId = 1;
        /** The nobility a noble gift (type 7) and the guard level a guard gift (type 8) asks of its sender. */
        public int nobleLevel;
        public int guardianLevel;

        Gift(int id, int cost, int costType) {
            this.id = id;
            this.cost = cost;
            this.costType = costType;
        }
    }

    /** An item in a package, with the fields the app reads; transfer: it may be given away. */
    public static final class PackageItem {
        public int tool_id;
        public String tool_name;
        public String icon_url = "";
        public int number;
        public int type;
        public String desc = "";
        public int use_number = 1;
        public boolean transfer;
    }

    final Map<Integer, Gift> gifts = new ConcurrentHashMap<>();
    final Map<String, List<PackageItem>> packages = new ConcurrentHashMap<>();

    /** The gift panels' tabs (id to name), in id order. */
    public final Map<Integer, String> tabs = new TreeMap<>(Map.of(1, "礼物"));
    /** The graffiti canvas: the fewest and most gifts a drawing holds, their spacing (dp). */
    public final Map<String, Integer> canvas = new LinkedHashMap<>(Map.of("minNum", 10, "maxNum", 100, "granularity", 20));
    /** The counts offered for sending a gift several times at once. */
    public final List<String> sendQuantities = new ArrayList<>(List.of("1", "10", "66", "188", "520"));

    public Gift addGift(int id, int cost, int costType) {
        Gift gift = new Gift(id, cost, costType);
        gifts.put(id, gift);
        return gift;
    }

    public PackageItem addPackageItem(String account, int toolId, String name, int type, int number) {
        PackageItem item = new PackageItem();
        item.tool_id = toolId;
        item.tool_name = name;
        item.type = type;
        item.number = number;
        packageOf(account).add(item);
        return item;
    }

    /** How many of a tool the account holds (0 when none). */
    public int packageNumber(String account, int toolId) {
        for (PackageItem item : packageOf(account)) {
            if (item.tool_id == toolId) {
                return item.number;
            }
        }
        return 0;
    }

    /** Takes [number] of a tool from the account's package; false (nothing taken) when it holds fewer. */
    synchronized boolean take(String account, int toolId, int number) {
        for (Iterator<PackageItem> it = packageOf(account).iterator(); it.hasNext(); ) {
            PackageItem item = it.next();
            if (item.tool_id == toolId && number >= 1 && item.number >= number) {
                item.number -= number;
                if (item.number == 0) {
                    it.remove();
                }
                return true;
            }
        }
        return false;
    }

    List<PackageItem> packageOf(String account) {
        return packages.computeIfAbsent(account, k -> new ArrayList<>());
    }
}
