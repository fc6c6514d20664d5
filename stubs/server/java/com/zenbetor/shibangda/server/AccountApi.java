// Part of the replacement of the shop's API server (which can't be had): the account paths. Sign,
// captcha and SMS codes (printed to the log: the server stands in for the SMS gateway), register,
// log in by password, SMS code or WeChat code, reset password, bind phone and WeChat, profile and
// avatar upload, addresses with one default, messages, invitation, daily sign-in with red packets,
// points goods and points orders, and the app settings (version, splash, map type, pay route).
package com.zenbetor.shibangda.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenbetor.shibangda.server.ShopServer.ApiError;
import com.zenbetor.shibangda.server.ShopServer.Req;
import com.zenbetor.shibangda.server.ShopServer.Route;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AccountApi {

    private static final long DAY = 24L * 3600 * 1000;

    private AccountApi() {
    }

    static void register(Map<String, Route> r) {
        r.put("public/get-sign", req -> {
            String time = String.valueOf(State.now());
            return J.m("sign", ShopServer.md5(ShopServer.SECRET + time), "time", time);
        });
        r.put("get_verify", req -> {
            req.st.captcha = req.st.digits(4);
            ShopServer.log("captcha: " + req.st.captcha);
            return req.st.captcha;
        });
        r.put("get_bdh_sms_verify", AccountApi::sendSms);
        r.put("register_account", AccountApi::signUp);
        r.put("login_account", AccountApi::login);
        r.put("login_account_code", req -> {
            String mobi = phone(req);
            State.User u = req.st.userByMobi(mobi);
            if (u == null) throw new ApiError(3005, "该手机号未注册，请先注册");
            checkCode(req, mobi, "12");
            return session(req, u);
        });
        r.put("reset_pwd", req -> {
            String mobi = phone(req);
            State.User u = req.st.userByMobi(mobi);
            if (u == null) throw new ApiError(4001, "账号不存在");
            if (req.p("password").isEmpty()) throw new ApiError(1002, "请输入新密码");
            checkCode(req, mobi, "11");
            u.password = req.p("password");
            return "";
        });
        r.put("replenish__bound_mobi", req -> {
            State.User u = req.user();
            String mobi = phone(req);
            State.User owner = req.st.userByMobi(mobi);
            if (owner != null && owner != u) throw new ApiError(3001, "该手机号已绑定其他账号");
            checkCode(req, mobi, "15");
            u.mobi = mobi;
            return "";
        });
        r.put("replenish__bound_mp_wechat", req -> {
            State.User u = req.user();
            String openid = wechat(req);
            State.User owner = req.st.userByOpenid(openid);
            if (owner != null && owner != u) throw new ApiError(3000, "该微信已绑定其他账号");
            u.openid = openid;
            u.nickname = req.st.wechatNames.getOrDefault(openid, "");
            return "";
        });
        r.put("replenish__info", AccountApi::info);
        r.put("replenish__info_update", req -> {
            State.User u = req.user();
            if (req.has("name")) {
                if (req.p("name").isEmpty() || req.p("name").length() > 20) throw new ApiError(1002, "名称为1到20个字");
                u.name = req.p("name");
            }
            if (req.has("logo")) u.logo = req.p("logo");
            return "";
        });
        r.put("replenish__file_img", req -> {
            State.User u = req.user();
            byte[] data = req.files.get("file");
            if (data == null || data.length == 0) throw new ApiError(1002, "请选择图片");
            String fileName = req.fileNames.get("file");
            String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
            String name = "upload/" + (req.p("type").isEmpty() ? "img" : req.p("type")) + "-" + u.id + "-" + req.st.nextId() + ext;
            req.st.files.put(name, data);
            return req.st.file(name);
        });
        addresses(r);
        r.put("replenish__news", req -> {
            List<Object> list = new ArrayList<>();
            List<State.Message> messages = req.user().messages;
            for (int i = messages.size() - 1; i >= 0; i--) {
                State.Message m = messages.get(i);
                if (!m.deleted) list.add(J.m("id", m.id, "type", m.type, "content", m.content,
                        "add_time", String.valueOf(m.time), "is_read", m.read ? "1" : "0"));
            }
            return req.page(list);
        });
        r.put("replenish__news_update", req -> {
            for (State.Message m : req.user().messages) {
                if (m.id.equals(req.p("id")) && !m.deleted) {
                    if (req.p("is_read").equals("1")) m.read = true;
                    if (req.p("is_del").equals("1")) m.deleted = true;
                    return "";
                }
            }
            throw new ApiError(3000, "消息不存在");
        });
        r.put("replenish__inviter_info", req -> {
            State.User u = req.user();
            JsonObject invite = req.st.cat.confObj("invite");
            return J.m("activeinfo", String.format(invite.get("activeinfo").getAsString(), u.inviteCode),
                    "inviter_role", req.st.page("invite-rule"),
                    "inviter_share", J.m("url", req.st.page("invite") + "?code=" + u.inviteCode,
                            "title", invite.get("title").getAsString(), "info", invite.get("info").getAsString(),
                            "img", req.st.file(invite.get("img").getAsString())));
        });
        signIn(r);
        points(r);
        r.put("replenish__registration_switch", req -> {
            req.user().jpush = req.p("jpush_switch").equals("0") ? "0" : "1";
            return "";
        });
        r.put("check_app_version", req -> {
            JsonObject app = req.st.cat.confObj("app");
            int update = app.get("version_code").getAsInt() > req.i("verc", 0) ? 1 : 0;
            return J.m("is_update", update, "version_name", app.get("version_name").getAsString(),
                    "content", app.get("content").getAsString(), "download_url", app.get("download_url").getAsString(),
                    "is_force", update == 1 ? app.get("is_force").getAsInt() : 0);
        });
        r.put("get_index_pic", req -> J.m("img", req.st.file(req.st.cat.conf("index_pic"))));
        r.put("get_map_status", req -> J.m("map_type", req.st.cat.conf("map_type")));
        r.put("get_pay_status", req -> J.m("pay_type", req.st.cat.conf("pay_status")));
    }

    // ---- Codes, register and log in ---------------------------------------------------------

    /** SMS types: 10 register, 11 reset password, 12 log in, 15 bind phone. */
    private static Object sendSms(Req req) {
        String mobi = phone(req), type = req.p("type");
        if (!req.p("verify").isEmpty() && !req.p("verify").equals(req.st.captcha)) throw new ApiError(3000, "图形验证码错误");
        State.User owner = req.st.userByMobi(mobi);
        switch (type) {
            case "10":
                if (owner != null) throw new ApiError(3001, "手机号码已存在");
                break;
            case "11":
            case "12":
                if (owner == null) throw new ApiError(3005, "该手机号未注册，请先注册");
                break;
            case "15":
                State.User me = req.userOrNull();
                if (owner != null && owner != me) throw new ApiError(3001, "该手机号已绑定其他账号");
                break;
            default:
                throw new ApiError(1002, "验证码类型错误");
        }
        State.Sms sms = new State.Sms();
        sms.code = req.st.digits(6);
        sms.type = type;
        sms.time = State.now();
        req.st.sms.put(mobi + "|" + type, sms);
        req.st.lastSms.put(mobi, sms.code);
        ShopServer.log("SMS to " + mobi + " (type " + type + "): 【食邦达】您的验证码是" + sms.code + "，10分钟内有效。");
        return "";
    }

    private static void checkCode(Req req, String mobi, String type) {
        String code = req.p("code");
        if (code.isEmpty()) throw new ApiError(1002, "请输入验证码");
        State.Sms sms = req.st.sms.get(mobi + "|" + type);
        if (sms == null || !sms.code.equals(code)) throw new ApiError(3000, "验证码错误");
        req.st.sms.remove(mobi + "|" + type);
        if (State.now() - sms.time > 600) throw new ApiError(3000, "验证码已过期，请重新获取");
    }

    private static String phone(Req req) {
        String mobi = req.p("mobi");
        if (mobi.isEmpty()) throw new ApiError(1002, "请输入手机号");
        if (!mobi.matches("1[3-9]\\d{9}")) throw new ApiError(3003, "手机号码格式不正确");
        return mobi;
    }

    /** The openid behind a one-time WeChat authorization code. */
    private static String wechat(Req req) {
        String openid = req.st.wechatCodes.remove(req.p("code"));
        if (openid == null) throw new ApiError(3000, "微信授权失败，请重试");
        return openid;
    }

    private static Object signUp(Req req) {
        String mobi = phone(req);
        if (req.st.userByMobi(mobi) != null) throw new ApiError(3001, "手机号码已存在");
        if (req.p("password").length() < 6) throw new ApiError(1002, "密码至少6位");
        checkCode(req, mobi, "10");
        State.User u = req.st.newUser();
        u.mobi = mobi;
        u.password = req.p("password");
        u.name = "店主" + mobi.substring(7);
        return "";
    }

    private static Object login(Req req) {
        State.User u;
        if (req.p("login_type").equals("wechat")) {
            String openid = wechat(req);
            u = req.st.userByOpenid(openid);
            if (u == null) {
                // A WeChat user without an account gets one; the phone can be bound later.
                u = req.st.newUser();
                u.openid = openid;
                u.nickname = req.st.wechatNames.getOrDefault(openid, "");
                if (!u.nickname.isEmpty()) u.name = u.nickname;
            }
        } else {
            String mobi = phone(req);
            u = req.st.userByMobi(mobi);
            if (u == null) throw new ApiError(4001, "账号不存在");
            if (req.p("password").isEmpty()) throw new ApiError(1002, "请输入密码");
            if (!u.password.equals(req.p("password"))) throw new ApiError(3002, "密码错误");
        }
        return session(req, u);
    }

    private static Object session(Req req, State.User u) {
        return J.m("session", req.st.login(u));
    }

    private static Object info(Req req) {
        State.User u = req.user();
        int coupons = 0;
        for (State.UserCoupon c : u.coupons) if (!c.used && State.valid(req.st.cat.coupon(c.couponId))) coupons++;
        return J.m("name", u.name, "nickname", u.nickname, "logo", u.logo, "mobi", u.mobi, "openid", u.openid,
                "points", String.valueOf(u.points), "coupon_nums", String.valueOf(coupons),
                "record_nums", String.valueOf(u.goodsRecords.size() + u.shopRecords.size()));
    }

    // ---- Addresses --------------------------------------------------------------------------

    private static void addresses(Map<String, Route> r) {
        r.put("replenish__address_list", req -> {
            List<Object> list = new ArrayList<>();
            for (State.Address a : req.user().addresses) {
                if (a.is_default.equals("1")) list.add(0, a);
                else list.add(a);
            }
            return list;
        });
        r.put("replenish__address_default", req -> {
            for (State.Address a : req.user().addresses) if (a.is_default.equals("1")) return a;
            // No address yet: an empty one, which the screens read as "none chosen".
            return J.m("id", "", "name", "", "mobi", "", "citycode", "", "address", "", "detailed_address", "",
                    "city", "", "is_default", "0", "lon", "", "lat", "");
        });
        r.put("replenish__address_add", req -> {
            State.User u = req.user();
            State.Address a = new State.Address();
            a.id = req.st.nextId();
            fill(req, a);
            u.addresses.add(a);
            setDefault(u, a, u.addresses.size() == 1 || req.p("is_default").equals("1"));
            return J.m("id", a.id);
        });
        r.put("replenish__address_save", req -> {
            State.User u = req.user();
            State.Address a = address(u, req.p("id"));
            fill(req, a);
            setDefault(u, a, req.p("is_default").equals("1"));
            return J.m("id", a.id);
        });
        r.put("replenish__address_del", req -> {
            State.User u = req.user();
            State.Address a = address(u, req.p("id"));
            u.addresses.remove(a);
            if (a.is_default.equals("1") && !u.addresses.isEmpty()) u.addresses.get(0).is_default = "1";
            return "";
        });
    }

    static State.Address address(State.User u, String id) {
        for (State.Address a : u.addresses) if (a.id.equals(id)) return a;
        throw new ApiError(3000, "收货地址不存在，请重新选择");
    }

    private static void fill(Req req, State.Address a) {
        if (req.p("name").isEmpty() || req.p("address").isEmpty()) throw new ApiError(1002, "请填写完整的收货信息");
        if (!req.p("mobi").matches("1[3-9]\\d{9}")) throw new ApiError(3003, "手机号码格式不正确");
        a.name = req.p("name");
        a.mobi = req.p("mobi");
        a.citycode = req.p("citycode");
        a.address = req.p("address");
        a.detailed_address = req.p("detailed_address");
        a.city = req.p("city");
        a.lon = req.p("lon");
        a.lat = req.p("lat");
        if (a.is_default == null) a.is_default = "0";
    }

    /** One default: making an address the default clears the others; the only address stays the default. */
    private static void setDefault(State.User u, State.Address a, boolean isDefault) {
        if (isDefault) {
            for (State.Address other : u.addresses) other.is_default = "0";
            a.is_default = "1";
        } else if (a.is_default.equals("1") && u.addresses.size() > 1) {
            a.is_default = "0";
            for (State.Address other : u.addresses) {
                if (other != a) {
                    other.is_default = "1";
                    break;
                }
            }
        }
    }

    // ---- Daily sign-in ----------------------------------------------------------------------

    private static void signIn(Map<String, Route> r) {
        r.put("replenish__user_sign", req -> {
            State.User u = req.user();
            return J.m("status", signConf(req).get("status").getAsString(),
                    "is_sign", u.signs.containsKey(day(0)) ? "1" : "0", "usable_red", State.money(u.red));
        });
        r.put("replenish__get_signred", req -> {
            State.User u = req.user();
            List<Object> days = new ArrayList<>();
            for (int back = 6; back >= 0; back--) {
                String id = day(back);
                String money = u.signs.get(id);
                String status = money != null ? "1" : back == 0 ? "0" : "4";
                if (money == null) money = back == 0 ? reward(req, u) : "0.00";
                days.add(J.m("signredId", id, "date", back == 0 ? "今天" : State.day("MM.dd", System.currentTimeMillis() - back * DAY),
                        "status", status, "money", money));
            }
            List<Catalogue.Goods> goods = req.st.cat.goodsIn(req.p("citycode"));
            return J.m("rule_url", req.st.page("sign-rule"), "usable_red", State.money(u.red), "data", days,
                    "recommend", ShopApi.goodsList(req.st, goods.subList(0, Math.min(6, goods.size()))));
        });
        r.put("replenish__receive_signred", req -> {
            State.User u = req.user();
            if (!signConf(req).get("status").getAsString().equals("1")) throw new ApiError(3000, "活动未开启");
            if (!req.p("signred_id").equals(day(0))) throw new ApiError(3000, "只能领取今天的签到红包");
            if (u.signs.containsKey(day(0))) throw new ApiError(3000, "今天已经签到过了");
            String money = reward(req, u);
            u.signs.put(day(0), money);
            u.red = u.red.add(new BigDecimal(money));
            return J.m("money", money, "usable_red", State.money(u.red));
        });
    }

    private static JsonObject signConf(Req req) {
        return req.st.cat.confObj("sign");
    }

    /** Today's red packet: grows with the days signed in a row before today. */
    private static String reward(Req req, State.User u) {
        int run = 0;
        while (u.signs.containsKey(day(run + 1))) run++;
        JsonArray money = signConf(req).getAsJsonArray("money");
        return money.get(Math.min(run, money.size() - 1)).getAsString();
    }

    private static String day(int back) {
        return State.day("yyyyMMdd", System.currentTimeMillis() - back * DAY);
    }

    // ---- Points mall ------------------------------------------------------------------------

    private static void points(Map<String, Route> r) {
        r.put("replenish__points_role", req -> {
            req.user();
            return req.st.page("points-rule");
        });
        r.put("replenish__points_goods", req -> {
            List<Object> list = new ArrayList<>();
            for (Catalogue.PointsGoods p : req.st.cat.points_goods) {
                if (req.p("is_hot").equals("1") && !p.hot.equals("1")) continue;
                if (!req.p("keywords").isEmpty() && !p.name.contains(req.p("keywords"))) continue;
                String city = req.st.cat.cityKey(req.p("citycode"));
                if (!p.citycode.isEmpty() && !city.isEmpty() && !p.citycode.equals(city)) continue;
                list.add(J.m("goods_name", p.name, "good_id", p.id, "id", p.id, "img", req.st.file("points/" + p.id + ".png"),
                        "sp_str", p.spec, "points", p.points, "sku_num", String.valueOf(p.stock), "is_hot", p.hot,
                        "status", p.stock > 0 ? "1" : "0", "limit_num", String.valueOf(p.limit), "sku_id", p.id,
                        "citycode", p.citycode, "sku_name", p.sku_name, "cityname", p.cityname));
            }
            return req.page(list);
        });
        r.put("replenish__points_goods_submit", req -> {
            State.User u = req.user();
            Catalogue.PointsGoods p = req.st.cat.pointsGoods(req.p("good_id"));
            if (p == null || !p.id.equals(req.p("sku_id"))) throw new ApiError(3000, "兑换商品不存在");
            int nums = req.i("nums", 0);
            if (nums < 1) throw new ApiError(1002, "兑换数量至少为1");
            State.Address a = address(u, req.p("address_id"));
            if (p.stock < nums) throw new ApiError(3000, "库存不足");
            int had = 0;
            for (State.PointsOrder o : req.st.pointsOrders) if (o.userId.equals(u.id) && o.goodsId.equals(p.id)) had += o.nums;
            if (had + nums > p.limit) throw new ApiError(3000, "每人限兑" + p.limit + "件");
            int cost = Integer.parseInt(p.points) * nums;
            if (u.points < cost) throw new ApiError(3007, "积分不足");
            State.PointsOrder o = new State.PointsOrder();
            o.id = req.st.nextId();
            o.code = "JF" + State.day("yyyyMMddHHmmss", System.currentTimeMillis()) + o.id;
            o.userId = u.id;
            o.goodsId = p.id;
            o.nums = nums;
            o.points = cost;
            o.time = State.now();
            o.consignee = a.name;
            o.tel = a.mobi;
            o.address = a.address + a.detailed_address;
            req.st.pointsOrders.add(o);
            p.stock -= nums;
            u.points -= cost;
            req.st.message(u, "积分消息", "您已使用" + cost + "积分兑换" + p.name + "，兑换单号" + o.code + "。");
            return J.m("id", o.id);
        });
        r.put("replenish__points_order", req -> {
            State.User u = req.user();
            List<Object> list = new ArrayList<>();
            for (State.PointsOrder o : req.st.pointsOrders) {
                if (!o.userId.equals(u.id)) continue;
                Catalogue.PointsGoods p = req.st.cat.pointsGoods(o.goodsId);
                list.add(0, J.m("id", o.id, "name", p.name, "img", req.st.file("points/" + p.id + ".png"),
                        "points", String.valueOf(o.points), "pay_time", String.valueOf(o.time)));
            }
            return req.page(list);
        });
        r.put("replenish__points_order_detail", req -> {
            State.User u = req.user();
            for (State.PointsOrder o : req.st.pointsOrders) {
                if (!o.userId.equals(u.id) || !o.id.equals(req.p("id"))) continue;
                Catalogue.PointsGoods p = req.st.cat.pointsGoods(o.goodsId);
                return J.m("name", p.name, "img", req.st.file("points/" + p.id + ".png"), "sku_name", p.sku_name + " ×" + o.nums,
                        "points", String.valueOf(o.points), "code", o.code, "add_time", String.valueOf(o.time),
                        "shop_name", o.consignee, "contact_tel", o.tel, "address", o.address);
            }
            throw new ApiError(3000, "兑换订单不存在");
        });
    }
}
