/*
 * Stand-in for the app's backend server (not available): gifts — buying a gift for a user, paid
 * from the sender's diamonds or e-coins (e-coins count to the receiver's contributor ranking,
 * diamonds to the sender's pay records); the gift catalogue (gifts on sale by tab, the graffiti
 * canvas, the preset send counts);
 * the user's package and using or giving away its items; the user's balances.
 */
package server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Every route shares one GiftState from the State, and the buy, package and asset routes check
 * sign-in first. Sending multiplies the gift's cost by the count as a long, so 520 of a gift
 * costing 188 is 97760. That price comes from ecoin when costType is 1 and from barley for any
 * other costType. An empty receiver name passes the receiver check. Donating finds the item before
 * usePackageItem takes it, then adds the number to the receiver's matching item or copies a new
 * one.
 */
final class GiftArea implements Api.Area {

    @Override
    public void register(Map<String, Api.Handler> routes, State state) {
        GiftState gifts = state.of(GiftState.class, GiftState::new);
        routes.put("GET api/package/gifts", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", gifts.packageOf(r.account.name));
            return Api.Reply.ok(data);
        });
        routes.put("GET api/gift/list", r -> Api.Reply.ok(SoloArea.map("gifts", gifts.gifts.values(),
                "types", gifts.tabs, "canvas", gifts.canvas, "sendQuantities", gifts.sendQuantities)));
        routes.put("POST api/package/use", r -> usePackageItem(r, state, gifts));
        routes.put("POST api/package/donate", r -> donatePackageItem(r, state, gifts));
        routes.put("POST api/gift/buy", r -> sendGift(r, state, gifts));
        routes.put("GET api/user/asset", r -> r.account == null ? Api.NOT_SIGNED_IN : Api.Reply.ok(balances(r.account)));
    }

    private static Map<String, Object> balances(State.Account account) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("barley", account.barley);
        data.put("ecoin", account.ecoin);
        return data;
    }

    private static Api.Reply receiverMissing(Api.Request r, State state) {
        String name = r.param("name");
        return !name.isEmpty() && state.account(name) == null ? Api.Reply.fail("E_USER_NOT_FOUND", "用户不存在") : null;
    }

    private static Api.Reply sendGift(Api.Request r, State state, GiftState gifts) {
        if (r.account == null) {
            return Api.NOT_SIGNED_IN;
        }
        GiftState.Gift gift = gifts.gifts.get(r.intParam("giftId", -1));
        if (gift == null) {
            return Api.Reply.fail("E_GIFT_NOT_FOUND", "礼物不存在");
        }
        int count = r.intParam("count", 0);
        if (count < 1) {
            return Api.Reply.fail("E_GIFT_COUNT", "数量不正确");
        }
        Api.Reply missing = receiverMissing(r, state);
        if (missing != null) {
            return missing;
        }
        long price = (long) gift.cost * count;
        if (gift.costType == 1) {
            if (r.account.ecoin < price) {
                return Api.Reply.fail("E_BALANCE_NOT_ENOUGH", "易币余额不足");
            }
            r.account.ecoin -= price;
            if (!r.param("name").isEmpty()) {
                RanksArea.of(state).addContribution(r.param("name"), r.account.name, price, System.currentTimeMillis());
            }
        } else {
            if (r.account.barley < price) {
                return Api.Reply.fail("E_BALANCE_NOT_ENOUGH", "钻石余额不足");
            }
            r.account.barley -= price;
            UserState.of(state).addRecord("barley_record", r.account.name, "礼物" + gift.id + " ×" + count, price);
        }
        return Api.Reply.ok(balances(r.account));
    }

    private static Api.Reply usePackageItem(Api.Request r, State state, GiftState gifts) {
        if (r.account == null) {
            return Api.NOT_SIGNED_IN;
        }
        int number = r.intParam("number", 0);
        if (number < 1) {
            return Api.Reply.fail("E_PACKAGE_COUNT", "数量不正确");
        }
        Api.Reply missing = receiverMissing(r, state);
        if (missing != null) {
            return missing;
        }
        return gifts.take(r.account.name, r.intParam("toolId", -1), number)
                ? Api.Reply.ok(null) : Api.Reply.fail("E_PACKAGE_NOT_ENOUGH", "背包里的数量不够");
    }

    private static Api.Reply donatePackageItem(Api.Request r, State state, GiftState gifts) {
        if (r.account == null) {
            return Api.NOT_SIGNED_IN;
        }
        State.Account receiver = state.account(r.param("name"));
        if (receiver == null || receiver == r.account) {
            return Api.Reply.fail("E_USER_NOT_FOUND", "用户不存在");
        }
        GiftState.PackageItem item = null;
        for (GiftState.PackageItem i : gifts.packageOf(r.account.name)) {
            if (i.tool_id == r.intParam("toolId", -1)) {
                item = i;
            }
        }
        Api.Reply reply = usePackageItem(r, state, gifts);
        if (!"0".equals(reply.code)) {
            return reply;
        }
        int number = r.intParam("number", 0);
        for (GiftState.PackageItem held : gifts.packageOf(receiver.name)) {
            if (held.tool_id == item.tool_id) {
                held.number += number;
                return Api.Reply.ok(null);
            }
        }
        GiftState.PackageItem given = gifts.addPackageItem(receiver.name, item.tool_id, item.tool_name, item.type, number);
        given.icon_url = item.icon_url;
        given.desc = item.desc;
        given.use_number = item.use_number;
        given.transfer = item.transfer;
        return Api.Reply.ok(null);
    }
}
