// Part of the replacement of the shop's API server (which can't be had): everything the server
// keeps in memory. Users with their sessions, addresses, cart, coupons, collections, messages,
// sign-ins and points; SMS and WeChat codes; orders with their logs; points orders; uploads.
package com.zenbetor.shibangda.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds every piece of the replacement server's data in memory, with nothing saved between runs;
 * ShopServer wraps each route and test call in synchronized on this object, because the maps are
 * not thread-safe. Users, messages, addresses and orders all take their ids from one shared
 * counter, so the first id handed out is "1001". Session tokens and codes come from SecureRandom,
 * and each login adds a token without removing earlier ones. An order earns its rmb in points
 * rounded down, so 12.99 gives 12. A coupon counts as valid when today falls within its begin and
 * end dates.
 */
final class State {

    static final class User {
        String id, mobi = "", password = "", name, nickname = "", logo = "", openid = "", inviteCode;
        String jpush = "1", adDay = "";
        int points;
        BigDecimal red = BigDecimal.ZERO;
        final List<Address> addresses = new ArrayList<>();
        /** Cart lines: SKU id to quantity, in the order they were added. */
        final LinkedHashMap<String, Integer> cart = new LinkedHashMap<>();
        final List<UserCoupon> coupons = new ArrayList<>();
        final LinkedHashSet<String> goodsRecords = new LinkedHashSet<>(), shopRecords = new LinkedHashSet<>();
        final List<Message> messages = new ArrayList<>();
        /** Sign-ins: day (yyyyMMdd) to the red packet credited that day. */
        final TreeMap<String, String> signs = new TreeMap<>();
    }

    static final class Address {
        String id, name, mobi, citycode, address, detailed_address, city, is_default, lon, lat;
    }

    static final class UserCoupon {
        String id, couponId, useTime = "";
        boolean used;
    }

    static final class Message {
        String id, type, content;
        long time;
        boolean read, deleted;
    }

    static final class Line {
        String goodsId, skuId;
        int nums;
        BigDecimal price;
    }

    static final class Log {
        String stepName, info;
        long time;
    }

    static final class Order {
        String id, no, userId, shopId, info = "", couponId = "", userCouponId = "", payChannel = "";
        String step = "0", pay = "0", dispatch = "0";
        String consignee, tel, address;
        final List<Line> lines = new ArrayList<>();
        BigDecimal goodsPrice, reduction, sendPrice, couponPrice, signred, rmb;
        long addTime;
        boolean deleted;
        final List<Log> log = new ArrayList<>();

        void log(String stepName, String info) {
            Log l = new Log();
            l.stepName = stepName;
            l.info = info;
            l.time = now();
            log.add(l);
        }

        int points() {
            return rmb.setScale(0, RoundingMode.DOWN).intValue();
        }
    }

    static final class PointsOrder {
        String id, code, userId, goodsId, consignee, tel, address;
        int nums, points;
        long time;
    }

    static final class Sms {
        String code, type;
        long time;
    }

    final Catalogue cat;
    String origin = "";
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    /** SMS codes by phone and type ("phone|type"), and the latest code by phone. */
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    /** WeChat authorization codes handed out for an openid (one use each), and the nickname of each openid. */
    final Map<String, String> wechatCodes = new HashMap<>(), wechatNames = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<PointsOrder> pointsOrders = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    String captcha = "";
    private int seq = 1000;
    private final SecureRandom random = new SecureRandom();

    State(Catalogue cat) {
        this.cat = cat;
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    String hex(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(Character.forDigit(random.nextInt(16), 16));
        return b.toString();
    }

    /** Absolute URL of a file that the server answers under /files/. */
    String file(String name) {
        return name == null || name.isEmpty() ? "" : origin + "/files/" + name;
    }

    String page(String name) {
        return origin + "/pages/" + name;
    }

    User userByMobi(String mobi) {
        for (User u : users.values()) if (mobi.equals(u.mobi)) return u;
        return null;
    }

    User userByOpenid(String openid) {
        for (User u : users.values()) if (openid.equals(u.openid)) return u;
        return null;
    }

    User newUser() {
        User u = new User();
        u.id = nextId();
        u.name = "店主" + u.id;
        u.inviteCode = "SBD" + u.id;
        u.points = cat.config.get("new_user_points").getAsInt();
        users.put(u.id, u);
        message(u, "系统消息", "欢迎加入食邦达！新人礼包" + u.points + "积分已到账，可在积分商城兑换好礼。");
        return u;
    }

    String login(User u) {
        String token = hex(32);
        sessions.put(token, u.id);
        return token;
    }

    void message(User u, String type, String content) {
        Message m = new Message();
        m.id = nextId();
        m.type = type;
        m.content = content;
        m.time = now();
        u.messages.add(m);
    }

    /** True when the coupon's dates include today. */
    static boolean valid(Catalogue.Coupon c) {
        String today = day("yyyy.MM.dd", System.currentTimeMillis());
        return c.begin.compareTo(today) <= 0 && c.end.compareTo(today) >= 0;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String day(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
