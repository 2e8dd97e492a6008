/*
 * Stand-in for the payment (billing) service behind recharge (not available): it takes each
 * recharge order of the signed-in user and answers it unpaid, so recharge never adds coins.
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class BillingArea implements Api.Area {

    @Override
    public void register(Map<String, Api.Handler> routes, State state) {
        List<Map<String, Object>> orders = new ArrayList<>();
        routes.put("POST api/recharge/order", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            int amount = r.intParam("amount", 0);
            if (amount < 1) {
                return Api.Reply.fail("E_PARAM", "金额不正确");
            }
            synchronized (orders) {
                Map<String, Object> order = SoloArea.map("orderId", "R" + (orders.size() + 1), "name", r.account.name,
                        "amount", amount, "status", "unpaid", "ecoin", r.account.ecoin);
                orders.add(order);
                return Api.Reply.ok(order);
            }
        });
    }
}
