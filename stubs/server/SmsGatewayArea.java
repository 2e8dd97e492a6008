/*
 * Stand-in for the app's backend server and its SMS gateway (neither available): sends no SMS;
 * it keeps the last code sent to each phone (lastCode, for tests) and prints a line for whoever
 * runs the start. Sending to one phone again within the interval answers E_SMS_INTERVAL.
 */
package server;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class SmsGatewayArea implements Api.Area {

    static final long INTERVAL_MS = 60_000;
    static final long VALID_MS = 10 * 60_000;

    static final class Sms {
        final int id;
        final String phone;
        final String code;
        final String type;
        final long sentAt;

        Sms(int id, String phone, String code, String type, long sentAt) {
            this.id = id;
            this.phone = phone;
            this.code = code;
            this.type = type;
            this.sentAt = sentAt;
        }

        boolean matches(String typed) {
            return code.equals(typed) && System.currentTimeMillis() - sentAt < VALID_MS;
        }
    }

    private static final Map<Integer, Sms> SENT = new ConcurrentHashMap<>();
    private static final Map<String, Sms> LAST_BY_PHONE = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger(1000);
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The last code sent to a phone ("13800000000" or "86_13800000000"), or null. */
    public static String lastCode(String phone) {
        Sms sms = LAST_BY_PHONE.get(State.normalizePhone(null, phone));
        return sms == null ? null : sms.code;
    }

    static Sms find(int smsId) {
        return SENT.get(smsId);
    }

    /** Whether the code sent as smsId went to this phone ("86_...") and is typed right, in time. */
    static boolean codeMatches(int smsId, String phone, String typed) {
        Sms sms = find(smsId);
        return sms != null && sms.phone.equals(phone) && sms.matches(typed);
    }

    @Override
    public void register(Map<String, Api.Handler> routes, State state) {
        routes.put("POST api/sms/send", r -> {
            String digits = r.param("phone").replaceAll("^.*_", "").replace("+", "");
            if (!digits.matches("\\d{5,15}")) {
                return Api.Reply.fail("E_SMS_PHONE", "手机号格式不正确");
            }
            String phone = State.normalizePhone(r.param("countryCode"), r.param("phone"));
            long now = System.currentTimeMillis();
            Sms last = LAST_BY_PHONE.get(phone);
            if (last != null && now - last.sentAt < INTERVAL_MS) {
                return Api.Reply.fail("E_SMS_INTERVAL", "获取验证码太频繁");
            }
            Sms sms = new Sms(IDS.incrementAndGet(), phone, String.format("%06d", RANDOM.nextInt(1_000_000)), r.param("type"), now);
            SENT.put(sms.id, sms);
            LAST_BY_PHONE.put(phone, sms);
            System.out.println("[sms gateway] code for " + phone + " (" + sms.type + "): " + sms.code);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("smsId", sms.id);
            return Api.Reply.ok(data);
        });
        routes.put("POST api/sms/verify", r -> {
            Sms sms = find(r.intParam("smsId", -1));
            if (sms == null || !sms.matches(r.param("code"))) {
                return Api.Reply.fail("E_SMS_CODE", "验证码错误");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("smsId", sms.id);
            data.put("phone", sms.phone);
            return Api.Reply.ok(data);
        });
    }
}
