/*
 * Stand-in for the app's backend server (not available): cash-out to a bound bank card. A
 * withdrawal needs the user's own card, a code the SMS gateway sent to the user's phone for
 * "withdrawal", and an amount the user may withdraw; it takes the amount off what is left and
 * records it. The user's pay and cash-out records.
 */
package server;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Routes share one UserState taken at registration. Apply checks the bound card id, then a
 * "withdrawal" SMS for the account's phone, then the amount in cents (12345 is recorded as
 * 123.45). An unparsable or too large amount still gives an ok reply, with status 0.
 */
final class CashOutArea implements Api.Area {

    @Override
    public void register(Map<String, Api.Handler> routes, State state) {
        UserState user = UserState.of(state);
        routes.put("GET api/cashout/info", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            String name = r.account.name;
            UserState.Card card = user.cards.get(name);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("availableAmount", user.cashable.getOrDefault(name, 0L));
            data.put("todayAmount", user.today.getOrDefault(name, 0L));
            data.put("certified", user.certified.contains(name));
            data.put("bankInfo", card == null ? null : card.toJson());
            return Api.Reply.ok(data);
        });
        routes.put("GET api/cashout/records", r ->
                r.account == null ? Api.NOT_SIGNED_IN : Api.Reply.ok(user.records(r.param("type"), r.account.name)));
        routes.put("POST api/bank/unbind", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            UserState.Card card = user.cards.remove(r.account.name);
            if (card == null) {
                return Api.Reply.fail("E_BANK_NOT_BOUND", "尚未绑定银行卡");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", card.id);
            return Api.Reply.ok(data);
        });
        routes.put("POST api/cashout/apply", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            String name = r.account.name;
            UserState.Card card = user.cards.get(name);
            if (card == null || !card.id.equals(r.param("bankId"))) {
                return Api.Reply.fail("E_BANK_NOT_BOUND", "银行卡已解绑，请重新选择");
            }
            SmsGatewayArea.Sms sms = SmsGatewayArea.find(r.intParam("smsId", -1));
            if (sms == null || !"withdrawal".equals(sms.type) || !sms.phone.equals(r.account.phone)
                    || !sms.matches(r.param("code"))) {
                return Api.Reply.fail("E_SMS_CODE", "验证码错误");
            }
            long amount;
            try {
                amount = Long.parseLong(r.param("amount"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            long left = user.cashable.getOrDefault(name, 0L);
            Map<String, Object> data = new LinkedHashMap<>();
            if (amount <= 0 || amount > left) {
                data.put("status", 0);
                data.put("message", "可提现金额不足");
            } else {
                user.cashable.put(name, left - amount);
                user.addRecord("cash_out_record", name, String.format(Locale.CHINA, "提现 %.2f 元到%s", amount / 100.0, card.bankName), 0);
                data.put("status", 1);
                data.put("message", "提现申请已提交");
            }
            return Api.Reply.ok(data);
        });
    }
}
