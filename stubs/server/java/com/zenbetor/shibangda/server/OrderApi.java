// Part of the replacement of the shop's API server (which can't be had): cart, checkout and orders.
// Cart lines per SKU; the order preview, coupon choice and submit (from the cart or buy-now) with
// totals, 满减, delivery fee, coupons and sign-in red packets computed from the catalogue; the pay
// paths hand out the parameters that the WeChat, Alipay and UnifyPay calls take but never pay:
// only markPaid (a test's own call) marks an order paid; confirm receipt, cancel with a reason,
// delete, the order lists and the tracking log.
package com.zenbetor.shibangda.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zenbetor.shibangda.server.ShopServer.ApiError;
import com.zenbetor.shibangda.server.ShopServer.Req;
import com.zenbetor.shibangda.server.ShopServer.Route;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class OrderApi {

    private OrderApi() {
    }

    /** One supplier's part of a checkout, with its totals. */
    private static final class Bill {
        Catalogue.Supplier shop;
        final List<State.Line> lines = new ArrayList<>();
        BigDecimal goods = BigDecimal.ZERO, reduction, send, cost;
        int nums;

        void total() {
            for (State.Line l : lines) {
                goods = goods.add(l.price.multiply(BigDecimal.valueOf(l.nums)));
                nums += l.nums;
            }
            reduction = shop.full.signum() > 0 && goods.compareTo(shop.full) >= 0 ? shop.minus : BigDecimal.ZERO;
            send = goods.compareTo(shop.start_price) >= 0 ? BigDecimal.ZERO : shop.send_price;
            cost = goods.subtract(reduction).add(send);
        }
    }

    static void register(Map<String, Route> r) {
        r.put("replenish__supplier_cart_sub", OrderApi::addToCart);
        r.put("replenish__supplier_cart_list", req -> {
            State.User u = req.user();
            Map<String, Map<String, Object>> shops = new LinkedHashMap<>();
            Map<String, List<Object>> attrs = new LinkedHashMap<>();
            for (Map.Entry<String, Integer> e : u.cart.entrySet()) {
                Catalogue.Sku s = req.st.cat.sku(e.getKey());
                Catalogue.Goods g = s.goods;
                Map<String, Object> shop = shops.computeIfAbsent(g.shop, id -> J.m("id", id, "name", req.st.cat.supplier(id).name, "goodlist", new ArrayList<>()));
                List<Object> list = attrs.get(g.id);
                if (list == null) {
                    list = new ArrayList<>();
                    attrs.put(g.id, list);
                    cast(shop.get("goodlist")).add(J.m("id", g.id, "name", g.name, "img", req.st.file(g.img()), "is_delete", "0",
                            "status", "1", "min_sale_num", String.valueOf(s.min), "goodsAttr", list));
                }
                list.add(J.m("id", s.id, "key_name", s.spec, "price", State.money(s.price), "nums", String.valueOf(e.getValue()),
                        "sku_num", String.valueOf(s.stock)));
            }
            return new ArrayList<>(shops.values());
        });
        r.put("replenish__supplier_cart_new_del", req -> {
            State.User u = req.user();
            int removed = 0;
            for (String id : req.p("id").split(",")) if (u.cart.remove(id.trim()) != null) removed++;
            if (removed == 0) throw new ApiError(3000, "商品不在进货单中");
            return J.m("cart_nums", u.cart.size());
        });
        r.put("replenish__sup_order_submit_pre_info", OrderApi::preview);
        r.put("replenish__chooseCoupon", req -> {
            State.User u = req.user();
            List<Object> available = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Bill b : bills(req, lines(req))) {
                for (State.UserCoupon uc : usable(req.st, u, b)) {
                    if (!seen.contains(uc.id)) {
                        seen.add(uc.id);
                        available.add(choice(req.st, uc, available.isEmpty()));
                    }
                }
            }
            return J.m("available_num", available.size(), "available", available);
        });
        r.put("replenish__supplier_cart_submit", OrderApi::submit);
        r.put("replenish__sup_order_pay", OrderApi::pay);
        r.put("replenish__wxmin__sup_order_pay_staus", req -> {
            State.User u = req.user();
            for (String no : req.p("key").split(",")) {
                if (!order(req.st, u, no).pay.equals("1")) throw new ApiError(3000, "订单尚未支付");
            }
            return "";
        });
        r.put("replenish__another_pay_data", req -> {
            State.Order o = order(req.st, req.user(), req.p("id"));
            if (!o.pay.equals("0") || !o.step.equals("0")) throw new ApiError(3000, "订单无需代付");
            return J.m("link", req.st.page("pay-another") + "?order=" + o.no, "title", "帮我付个款吧",
                    "content", "我在食邦达订购了" + req.st.cat.supplier(o.shopId).name + "的商品，共￥" + State.money(o.rmb) + "，请帮我代付。");
        });
        r.put("replenish__sup_order_list", req -> {
            State.User u = req.user();
            List<Object> list = new ArrayList<>();
            for (State.Order o : req.st.orders.values()) {
                if (o.userId.equals(u.id) && !o.deleted && inTab(o, req.p("type"))) list.add(0, o);
            }
            List<Object> page = new ArrayList<>();
            for (Object o : req.page(list)) page.add(listItem(req.st, (State.Order) o));
            return page;
        });
        r.put("replenish__sup_order_detail", req -> details(req.st, order(req.st, req.user(), req.p("id"))));
        r.put("replenish__sup_order_log", req -> {
            State.Order o = order(req.st, req.user(), req.p("id"));
            List<Object> list = new ArrayList<>();
            for (State.Log l : o.log) list.add(0, J.m("step_name", l.stepName, "info", l.info, "add_time", String.valueOf(l.time)));
            return list;
        });
        r.put("replenish__sup_order_change_step", OrderApi::changeStep);
        r.put("replenish__sup_order_del", req -> {
            State.Order o = order(req.st, req.user(), req.p("id"));
            if (!Arrays.asList("2", "3", "4").contains(o.step)) throw new ApiError(3000, "订单未完成，不能删除");
            o.deleted = true;
            return "";
        });
    }

    // ---- Cart -------------------------------------------------------------------------------

    private static Object addToCart(Req req) {
        State.User u = req.user();
        Catalogue.Goods g = req.st.cat.goods(req.p("good_id"));
        if (g == null) throw new ApiError(3000, "商品不存在或已下架");
        Map<String, Integer> add = new LinkedHashMap<>();
        for (JsonElement e : array(req.p("goods"))) {
            JsonObject o = e.getAsJsonObject();
            Catalogue.Sku s = req.st.cat.sku(str(o, "sku_id"));
            if (s == null || s.goods != g) throw new ApiError(3000, "商品规格不存在");
            int nums = number(str(o, "nums"));
            if (nums < 0) throw new ApiError(1002, "购买数量不正确");
            if (nums == 0) continue;
            int total = u.cart.getOrDefault(s.id, 0) + add.getOrDefault(s.id, 0) + nums;
            if (total > s.stock) throw new ApiError(3000, g.name + " " + s.spec + " 库存不足");
            if (total < s.min) throw new ApiError(3000, g.name + " 最少购买" + s.min + g.unit);
            add.merge(s.id, nums, Integer::sum);
        }
        if (add.isEmpty()) throw new ApiError(1002, "请输入购买数量");
        add.forEach((id, nums) -> u.cart.merge(id, nums, Integer::sum));
        return J.m("cart_nums", u.cart.size());
    }

    // ---- Checkout ---------------------------------------------------------------------------

    /** The chosen specs (sup_goods) as order lines, checked against the catalogue and the stock. */
    private static List<State.Line> lines(Req req) {
        Map<String, State.Line> lines = new LinkedHashMap<>();
        for (JsonElement e : array(req.p("sup_goods"))) {
            JsonObject o = e.getAsJsonObject();
            Catalogue.Sku s = req.st.cat.sku(str(o, "sku_id"));
            if (s == null || (!str(o, "id").isEmpty() && !s.goods.id.equals(str(o, "id")))) throw new ApiError(3000, "商品规格不存在");
            State.Line l = lines.computeIfAbsent(s.id, id -> new State.Line());
            l.goodsId = s.goods.id;
            l.skuId = s.id;
            l.price = s.price;
            l.nums += number(str(o, "nums"));
            if (l.nums < 1) throw new ApiError(1002, "购买数量至少为1");
        }
        if (lines.isEmpty()) throw new ApiError(1002, "请选择商品");
        for (State.Line l : lines.values()) {
            Catalogue.Sku s = req.st.cat.sku(l.skuId);
            if (l.nums < s.min) throw new ApiError(3000, s.goods.name + " 最少购买" + s.min + s.goods.unit);
            if (l.nums > s.stock) throw new ApiError(3000, s.goods.name + " " + s.spec + " 库存不足");
        }
        return new ArrayList<>(lines.values());
    }

    /** The lines grouped by supplier, one bill for each of the lines' suppliers. */
    private static List<Bill> bills(Req req, List<State.Line> lines) {
        List<String> ids = new ArrayList<>();
        for (State.Line l : lines) if (!ids.contains(req.st.cat.goods(l.goodsId).shop)) ids.add(req.st.cat.goods(l.goodsId).shop);
        List<Bill> bills = new ArrayList<>();
        for (String id : ids) {
            Bill b = new Bill();
            b.shop = req.st.cat.supplier(id);
            for (State.Line l : lines) if (req.st.cat.goods(l.goodsId).shop.equals(id)) b.lines.add(l);
            b.total();
            bills.add(b);
        }
        return bills;
    }

    /** The user's usable coupons for the bill (its shop's or the platform's, minimum reached), largest first. */
    private static List<State.UserCoupon> usable(State st, State.User u, Bill b) {
        List<State.UserCoupon> list = new ArrayList<>();
        for (State.UserCoupon uc : u.coupons) {
            Catalogue.Coupon c = st.cat.coupon(uc.couponId);
            if (ShopApi.status(st, uc) == 0 && (c.shop.equals("0") || c.shop.equals(b.shop.id))
                    && b.goods.compareTo(new BigDecimal(c.min)) >= 0) list.add(uc);
        }
        list.sort((x, y) -> new BigDecimal(st.cat.coupon(y.couponId).money).compareTo(new BigDecimal(st.cat.coupon(x.couponId).money)));
        return list;
    }

    private static Map<String, Object> choice(State st, State.UserCoupon uc, boolean chosen) {
        Map<String, Object> m = ShopApi.coupon(st, uc);
        Catalogue.Coupon c = st.cat.coupon(uc.couponId);
        m.remove("use_status");
        m.put("is_choose", chosen ? "1" : "0");
        m.put("coupon_price", c.money);
        m.put("name", "满" + c.min + "元减" + c.money + "元");
        return m;
    }

    private static Object preview(Req req) {
        State.User u = req.user();
        List<Bill> bills = bills(req, lines(req));
        BigDecimal cost = BigDecimal.ZERO, sum = BigDecimal.ZERO, send = BigDecimal.ZERO, reduction = BigDecimal.ZERO;
        int nums = 0;
        List<String> hints = new ArrayList<>();
        List<Object> data = new ArrayList<>();
        List<State.UserCoupon> taken = new ArrayList<>();
        for (Bill b : bills) {
            // Each bill takes its largest coupon that no earlier bill took.
            State.UserCoupon best = null;
            List<Object> available = new ArrayList<>();
            for (State.UserCoupon uc : usable(req.st, u, b)) {
                boolean chosen = best == null && !taken.contains(uc);
                if (chosen) best = uc;
                available.add(choice(req.st, uc, chosen));
            }
            if (best != null) taken.add(best);
            BigDecimal coupon = best == null ? BigDecimal.ZERO : new BigDecimal(req.st.cat.coupon(best.couponId).money);
            cost = cost.add(b.cost);
            sum = sum.add(b.cost.subtract(coupon));
            send = send.add(b.send);
            reduction = reduction.add(b.reduction);
            nums += b.nums;
            if (b.send.signum() > 0) hints.add(b.shop.name + "再买￥" + State.money(b.shop.start_price.subtract(b.goods)) + "免运费");
            data.add(J.m("id", b.shop.id, "name", b.shop.name, "send_str", b.shop.send_str, "logo", req.st.file(b.shop.logo()),
                    "send_price", State.money(b.send), "price", State.money(b.goods.subtract(b.reduction)),
                    "rmb_price", State.money(b.cost.subtract(coupon)), "goods_price", State.money(b.goods), "cost", State.money(b.cost),
                    "payment_type", Arrays.asList(J.m("id", "1", "name", "在线支付", "is_pre", "1")),
                    "nums", String.valueOf(b.nums), "reduction_price", State.money(b.reduction), "goodlist", goodlist(req.st, b.lines, null),
                    "coupon_data", J.m("available_num", available.size(), "available", available)));
        }
        return J.m("sum_nums", String.valueOf(nums), "cost", State.money(cost), "sum_price", State.money(sum),
                "send_price", State.money(send), "reduction_price", State.money(reduction), "send_price_str", String.join("；", hints),
                "signred_price", State.money(u.red.min(sum)), "order_data", data);
    }

    private static Object submit(Req req) {
        State.User u = req.user();
        State.Address a = AccountApi.address(u, req.p("address_id"));
        // Every shop of the lines is booked; a shop's entry in the supplier list (matched by its id)
        // gives its coupon and remark, a shop without one gets neither.
        List<Bill> bills = bills(req, lines(req));
        JsonArray suppliers = array(req.p("supplier"));
        List<JsonObject> entries = new ArrayList<>();
        List<State.UserCoupon> coupons = new ArrayList<>();
        for (int i = 0; i < bills.size(); i++) {
            Bill b = bills.get(i);
            if (!a.citycode.isEmpty() && !b.shop.serves(req.st.cat.cityKey(a.citycode))) throw new ApiError(3006, b.shop.name + "目前不配送到" + a.city);
            JsonObject entry = new JsonObject();
            for (JsonElement e : suppliers) if (str(e.getAsJsonObject(), "id").equals(b.shop.id)) entry = e.getAsJsonObject();
            entries.add(entry);
            String couponId = str(entry, "coupon_id");
            State.UserCoupon chosen = null;
            if (!couponId.isEmpty()) {
                for (State.UserCoupon uc : usable(req.st, u, b)) {
                    if (uc.couponId.equals(couponId) && !coupons.contains(uc)) {
                        chosen = uc;
                        break;
                    }
                }
                if (chosen == null) throw new ApiError(3000, "优惠券不可用");
            }
            coupons.add(chosen);
        }
        List<String> ids = new ArrayList<>(), nos = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < bills.size(); i++) {
            Bill b = bills.get(i);
            State.UserCoupon uc = coupons.get(i);
            State.Order o = new State.Order();
            o.id = req.st.nextId();
            o.no = "SBD" + State.day("yyyyMMddHHmmss", System.currentTimeMillis()) + o.id;
            o.userId = u.id;
            o.shopId = b.shop.id;
            o.info = str(entries.get(i), "info");
            o.lines.addAll(b.lines);
            o.goodsPrice = b.goods;
            o.reduction = b.reduction;
            o.sendPrice = b.send;
            o.couponPrice = uc == null ? BigDecimal.ZERO : new BigDecimal(req.st.cat.coupon(uc.couponId).money);
            BigDecimal due = b.cost.subtract(o.couponPrice);
            o.signred = req.p("is_use_signred").equals("1") ? u.red.min(due) : BigDecimal.ZERO;
            o.rmb = due.subtract(o.signred);
            o.consignee = a.name;
            o.tel = a.mobi;
            o.address = a.address + a.detailed_address;
            o.addTime = State.now();
            if (uc != null) {
                uc.used = true;
                uc.useTime = State.day("yyyy.MM.dd HH:mm", System.currentTimeMillis());
                o.userCouponId = uc.id;
                o.couponId = uc.couponId;
            }
            u.red = u.red.subtract(o.signred);
            for (State.Line l : o.lines) {
                req.st.cat.sku(l.skuId).stock -= l.nums;
                if (req.p("is_cart").equals("1") && u.cart.containsKey(l.skuId)) {
                    int left = u.cart.get(l.skuId) - l.nums;
                    if (left > 0) u.cart.put(l.skuId, left);
                    else u.cart.remove(l.skuId);
                }
            }
            o.log("订单已提交", "订单号" + o.no + "，请尽快完成支付");
            req.st.orders.put(o.id, o);
            req.st.message(u, "订单消息", "您在" + b.shop.name + "的订单" + o.no + "已提交，应付￥" + State.money(o.rmb) + "。");
            ids.add(o.id);
            nos.add(o.no);
            total = total.add(o.rmb);
        }
        return J.m("id", String.join(",", ids), "idstr", String.join(",", nos), "price", State.money(total));
    }

    // ---- Payment ----------------------------------------------------------------------------

    /** Pay types: 1 WeChat, 2 Alipay, 21 and 22 WeChat or Alipay through UnifyPay. Nothing is paid here. */
    private static Object pay(Req req) {
        State.User u = req.user();
        String type = req.p("pay_type");
        String channel = type.equals("1") || type.equals("21") ? "微信" : type.equals("2") || type.equals("22") ? "支付宝" : null;
        if (channel == null) throw new ApiError(1002, "不支持的支付方式");
        List<State.Order> orders = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (String id : req.p("id").split(",")) {
            State.Order o = order(req.st, u, id);
            if (o.pay.equals("1")) throw new ApiError(3000, "订单已支付");
            if (!o.step.equals("0")) throw new ApiError(3000, "订单已取消，不能支付");
            orders.add(o);
            total = total.add(o.rmb);
        }
        String no = orders.get(0).no;
        for (State.Order o : orders) o.payChannel = channel;
        JsonObject wx = req.st.cat.confObj("wechat");
        String time = String.valueOf(State.now());
        TreeMap<String, String> wechat = new TreeMap<>();
        wechat.put("appid", wx.get("appid").getAsString());
        wechat.put("partnerid", wx.get("partnerid").getAsString());
        // The prepayid is made here from "wx", the current time and random hex. In WeChat Pay's
        // app flow, the prepay id is issued by WeChat's unified order call, so an app handed this
        // one cannot open a real WeChat payment.
        wechat.put("prepayid", "wx" + time + req.st.hex(12));
        wechat.put("noncestr", req.st.hex(32));
        wechat.put("timestamp", time);
        wechat.put("package", "Sign=WXPay");
        wechat.put("sign", ShopServer.md5(query(wechat, false) + "&key=" + ShopServer.SECRET).toUpperCase());
        ShopServer.log("pay " + no + " by " + channel + " (type " + type + "), ￥" + State.money(total) + ": left unpaid until markPaid");
        switch (type) {
            case "1":
                return J.m("data", wechat);
            case "2":
                TreeMap<String, String> ali = new TreeMap<>();
                ali.put("app_id", req.st.cat.confObj("alipay").get("app_id").getAsString());
                ali.put("biz_content", ShopServer.GSON.toJson(J.m("out_trade_no", no, "total_amount", State.money(total),
                        "subject", "食邦达订单" + no, "product_code", "QUICK_MSECURITY_PAY")));
                ali.put("charset", "utf-8");
                ali.put("method", "alipay.trade.app.pay");
                ali.put("notify_url", req.st.origin + "/notify/alipay");
                ali.put("sign_type", "RSA2");
                ali.put("timestamp", State.day("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()));
                ali.put("version", "1.0");
                // The sign is an MD5 hex of the sorted, unencoded query plus ShopServer.SECRET,
                // although sign_type says RSA2. For Alipay, RSA2 means a Base64 SHA256withRSA
                // signature made with the merchant's private key, so Alipay would not accept this
                // string as a valid sign.
                ali.put("sign", ShopServer.md5(query(ali, false) + ShopServer.SECRET));
                return J.m("data", query(ali, true));
            default:
                Map<String, Object> data = J.m("msgType", type.equals("21") ? "wx.appPreOrder" : "trade.appPreOrder",
                        "merOrderId", no, "totalAmount", total.movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString(),
                        "appPayRequest", type.equals("21") ? wechat : J.m("qrCode", "https://qr.alipay.com/" + req.st.hex(20)));
                return J.m("data", data, "pay_data", J.m("id", type));
        }
    }

    /** The payment service's notice: the order is paid and waits for the supplier. */
    static void markPaid(State st, String orderId) {
        State.Order o = find(st, orderId);
        if (o.pay.equals("1")) return;
        if (!o.step.equals("0")) throw new IllegalStateException("order " + orderId + " is cancelled");
        o.pay = "1";
        String channel = o.payChannel.isEmpty() ? "在线支付" : o.payChannel;
        o.log("订单已支付", "已通过" + channel + "支付￥" + State.money(o.rmb) + "，等待商家接单");
        st.message(st.users.get(o.userId), "订单消息", "订单" + o.no + "支付成功，等待商家接单。");
    }

    /** The supplier accepts the paid order and dispatches it. */
    static void ship(State st, String orderId) {
        State.Order o = find(st, orderId);
        if (!o.pay.equals("1") || !(o.step.equals("0") || o.step.equals("1"))) {
            throw new IllegalStateException("order " + orderId + " is not paid and open");
        }
        if (o.step.equals("0")) {
            o.step = "1";
            o.log("商家已接单", st.cat.supplier(o.shopId).name + "正在为您备货");
        }
        if (o.dispatch.equals("0")) {
            o.dispatch = "1";
            o.log("商家已发货", "配送中，预计" + st.cat.supplier(o.shopId).send_str);
        }
    }

    private static State.Order find(State st, String idOrNo) {
        for (State.Order o : st.orders.values()) if (o.id.equals(idOrNo) || o.no.equals(idOrNo)) return o;
        throw new IllegalArgumentException("no order " + idOrNo);
    }

    // ---- Orders -----------------------------------------------------------------------------

    private static State.Order order(State st, State.User u, String idOrNo) {
        for (State.Order o : st.orders.values()) {
            if ((o.id.equals(idOrNo) || o.no.equals(idOrNo)) && o.userId.equals(u.id) && !o.deleted) return o;
        }
        throw new ApiError(3000, "订单不存在");
    }

    /** Tabs: "" all, need_handle not yet dispatched, need_complete dispatched, complete received. */
    private static boolean inTab(State.Order o, String type) {
        switch (type) {
            case "need_handle":
                return (o.step.equals("0") || o.step.equals("1")) && o.dispatch.equals("0");
            case "need_complete":
                return o.step.equals("1") && o.dispatch.equals("1");
            case "complete":
                return o.step.equals("2");
            default:
                return true;
        }
    }

    private static Object changeStep(Req req) {
        State.User u = req.user();
        State.Order o = order(req.st, u, req.p("id"));
        if (req.p("step").equals("2")) {
            if (!o.pay.equals("1") || !o.step.equals("1") || !o.dispatch.equals("1")) throw new ApiError(3000, "订单当前状态不能确认收货");
            o.step = "2";
            u.points += o.points();
            o.log("已确认收货", "订单已完成，获得" + o.points() + "积分");
            req.st.message(u, "订单消息", "订单" + o.no + "已完成，" + o.points() + "积分已到账。");
        } else if (req.p("step").equals("4")) {
            if (!o.step.equals("0")) throw new ApiError(3000, "商家已接单，订单不能取消");
            o.step = "4";
            for (State.Line l : o.lines) req.st.cat.sku(l.skuId).stock += l.nums;
            for (State.UserCoupon uc : u.coupons) {
                if (uc.id.equals(o.userCouponId)) {
                    uc.used = false;
                    uc.useTime = "";
                }
            }
            u.red = u.red.add(o.signred);
            String reason = req.p("reason").isEmpty() ? "用户取消" : req.p("reason");
            o.log("订单已取消", "取消原因：" + reason + (o.pay.equals("1") ? "；已退款￥" + State.money(o.rmb) : ""));
            req.st.message(u, "订单消息", "订单" + o.no + "已取消。");
        } else {
            throw new ApiError(1002, "订单状态不正确");
        }
        return "";
    }

    private static Object listItem(State st, State.Order o) {
        return J.m("id", o.id, "idstr", o.no, "sname", st.cat.supplier(o.shopId).name,
                "price", State.money(o.goodsPrice.add(o.sendPrice)), "rmb_price", State.money(o.rmb), "send_price", State.money(o.sendPrice),
                "pay_type", J.m("id", "1"), "pay", J.m("id", o.pay), "step", J.m("id", o.step), "dispatch", J.m("id", o.dispatch),
                "goodlist", goodlist(st, o.lines, o));
    }

    private static Object details(State st, State.Order o) {
        Catalogue.Supplier s = st.cat.supplier(o.shopId);
        return J.m("id", o.id, "idstr", o.no, "code", o.no, "shop_name", o.consignee, "contact_tel", o.tel, "address", o.address,
                "price", State.money(o.goodsPrice), "send_price", State.money(o.sendPrice), "coupon_price", State.money(o.couponPrice),
                "reduction_price", State.money(o.reduction), "signred", State.money(o.signred), "rmb_price", State.money(o.rmb),
                "points", String.valueOf(o.points()), "sname", s.name, "scontact_tel", s.tel,
                "add_time", State.day("yyyy-MM-dd HH:mm:ss", o.addTime * 1000), "info", o.info,
                "pay_type", J.m("id", "1", "name", "在线支付"), "send_type", J.m("name", "商家配送"),
                "pay", J.m("id", o.pay, "name", o.pay.equals("1") ? "已支付" : "未支付"),
                "step", J.m("id", o.step), "dispatch", J.m("id", o.dispatch), "goodlist", goodlist(st, o.lines, o));
    }

    /** Lines grouped by goods, in the shape of GoodListBean (order) or of the preview's GoodlistDTO. */
    private static List<Object> goodlist(State st, List<State.Line> lines, State.Order order) {
        Map<String, List<Object>> byGoods = new LinkedHashMap<>();
        List<Object> list = new ArrayList<>();
        for (State.Line l : lines) {
            Catalogue.Sku s = st.cat.sku(l.skuId);
            Catalogue.Goods g = s.goods;
            List<Object> attrs = byGoods.get(g.id);
            if (attrs == null) {
                attrs = new ArrayList<>();
                byGoods.put(g.id, attrs);
                list.add(J.m("sup_oid", order == null ? null : order.id, "id", g.id, "name", g.name, "img", st.file(g.img()),
                        "unit", g.unit, "goodsAttr", attrs));
            }
            String count = State.money(l.price.multiply(BigDecimal.valueOf(l.nums)));
            Map<String, Object> attr = J.m("id", s.id, "nums", String.valueOf(l.nums), "price", State.money(l.price),
                    "key_name", s.spec, "sp_str", s.spStr(), "count_price", count);
            if (order != null) {
                attr.remove("id");
                int points = l.price.intValue();
                attr.putAll(J.m("sku_key", s.id, "spid_str", s.spidStr(), "sp_str_name", s.spec,
                        "points", String.valueOf(points), "count_points", String.valueOf(points * l.nums)));
            }
            attrs.add(attr);
        }
        return list;
    }

    // ---- Helpers ----------------------------------------------------------------------------

    private static JsonArray array(String json) {
        try {
            JsonArray a = ShopServer.GSON.fromJson(json.isEmpty() ? "[]" : json, JsonArray.class);
            return a == null ? new JsonArray() : a;
        } catch (JsonParseException | IllegalStateException e) {
            throw new ApiError(1002, "参数格式错误");
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new ApiError(1002, "购买数量不正确");
        }
    }

    private static String query(TreeMap<String, String> params, boolean encode) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey().equals("sign") && !encode) continue;
            if (b.length() > 0) b.append('&');
            b.append(e.getKey()).append('=').append(encode ? URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8) : e.getValue());
        }
        return b.toString();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> cast(Object list) {
        return (List<Object>) list;
    }
}
