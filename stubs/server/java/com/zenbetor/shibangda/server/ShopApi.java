// Part of the replacement of the shop's API server (which can't be had): the catalogue paths. Home
// feed, banners, headlines, labels and supplier ads, categories, goods lists by city, category,
// shop and keyword, goods details and SKUs, shop pages and shop coupons, collections of goods and
// shops, and the user's coupons (drawn from the catalogue's coupons).
package com.zenbetor.shibangda.server;

import com.zenbetor.shibangda.server.ShopServer.ApiError;
import com.zenbetor.shibangda.server.ShopServer.Req;
import com.zenbetor.shibangda.server.ShopServer.Route;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class ShopApi {

    private ShopApi() {
    }

    static void register(Map<String, Route> r) {
        r.put("new_supplier_market", req -> {
            Catalogue cat = req.st.cat;
            String city = req.p("citycode");
            List<Object> banners = new ArrayList<>(), news = new ArrayList<>(), fresh = new ArrayList<>();
            for (Catalogue.Banner b : banners(cat, city)) banners.add(J.m("img", req.st.file(b.img), "linkType", b.linkType, "params", b.params));
            for (Catalogue.News n : cat.news) news.add(J.m("title", n.title, "tag", n.tag));
            for (Catalogue.Goods g : cat.goodsIn(city)) if (g.labels.contains("1") && fresh.size() < 5) fresh.add(homeGoods(req.st, g));
            return J.m("banner", banners, "news", news, "shop_index1", J.m("goods", fresh),
                    "shop_index2", J.m("goods", homeGoods(req.st, recommended(cat, city))),
                    "shop_index3", J.m("goods", homeGoods(req.st, popular(cat, city))));
        });
        r.put("new_supplier_class", req -> {
            List<Object> list = new ArrayList<>();
            for (Catalogue.Category c : categories(req.st.cat, req.st.cat.categories, req.p("citycode"))) {
                list.add(J.m("id", c.id, "name", c.name, "img", req.st.file("cat/" + c.id + ".png")));
            }
            return list;
        });
        r.put("new_supplier_market_bottom", req -> {
            List<Catalogue.Goods> list = new ArrayList<>(req.st.cat.goodsIn(req.p("citycode")));
            list.sort((a, b) -> Integer.parseInt(b.id) - Integer.parseInt(a.id));
            return J.m("goods", goodsList(req.st, list.subList(0, Math.min(4, list.size()))));
        });
        r.put("new_supplier_market_goods", req -> goodsList(req.st, req.page(req.st.cat.goodsIn(req.p("citycode")))));
        r.put("new_supplier_label_goods", req -> {
            List<Object> list = new ArrayList<>();
            for (Catalogue.Label l : req.st.cat.labels) {
                List<Catalogue.Goods> goods = new ArrayList<>();
                for (Catalogue.Goods g : req.st.cat.goodsIn(req.p("citycode"))) if (g.labels.contains(l.id)) goods.add(g);
                if (!goods.isEmpty()) list.add(J.m("img", req.st.file("label/" + l.id + ".png"), "label_name", l.name, "goods", goodsList(req.st, goods)));
            }
            return list;
        });
        r.put("new_supplier_ad", req -> {
            // The ad of the city's best-selling supplier, once a day for each user.
            State.User u = req.userOrNull();
            List<Catalogue.Supplier> shops = req.st.cat.suppliersIn(req.p("citycode"));
            String today = State.day("yyyyMMdd", System.currentTimeMillis());
            if (shops.isEmpty() || (u != null && today.equals(u.adDay))) return J.m("img", "", "link_type", "", "params", "");
            if (u != null) u.adDay = today;
            return J.m("img", req.st.file("ad/" + shops.get(0).id + ".png"), "link_type", "2", "params", shops.get(0).id);
        });
        r.put("shop_index2", req -> J.m("goods", homeGoods(req.st, recommended(req.st.cat, req.p("citycode")))));
        r.put("shop_index3", req -> J.m("goods", homeGoods(req.st, popular(req.st.cat, req.p("citycode")))));
        r.put("get_recommend_data", req -> {
            List<Object> banners = new ArrayList<>();
            for (Catalogue.Banner b : banners(req.st.cat, req.p("citycode"))) {
                banners.add(J.m("img", req.st.file(b.img), "link_type", b.linkType, "params", b.params));
            }
            List<Catalogue.Goods> goods = req.st.cat.goodsIn(req.p("citycode"));
            return J.m("banner", banners, "goods", goodsList(req.st, goods.subList(0, Math.min(6, goods.size()))));
        });
        catalogue(r);
        records(r);
        coupons(r);
    }

    // ---- Goods lists ------------------------------------------------------------------------

    private static void catalogue(Map<String, Route> r) {
        r.put("supplier_goods_class", req -> {
            Catalogue cat = req.st.cat;
            List<Catalogue.Category> from = cat.categories;
            if (req.p("type").equals("2")) {
                Catalogue.Category parent = cat.category(req.p("id"));
                if (parent == null) throw new ApiError(3000, "分类不存在");
                from = parent.children;
            }
            List<Object> list = new ArrayList<>();
            for (Catalogue.Category c : categories(cat, from, req.p("citycode"))) list.add(J.m("id", c.id, "name", c.name));
            return list;
        });
        r.put("supplier_goods_class_all", req -> {
            Catalogue cat = req.st.cat;
            Catalogue.Category parent = cat.category(req.p("id"));
            if (parent == null) throw new ApiError(3000, "分类不存在");
            List<Object> names = new ArrayList<>(), groups = new ArrayList<>();
            for (Catalogue.Category c : categories(cat, parent.children, req.p("citycode"))) {
                names.add(J.m("id", c.id, "name", c.name));
                List<Object> group = new ArrayList<>();
                for (Catalogue.Goods g : cat.goodsIn(req.p("citycode"))) if (g.cat.equals(c.id)) group.add(tabBean(req.st, g, c.name));
                groups.add(group);
            }
            return J.m("goodsList", groups, "categoryList", names);
        });
        r.put("supplier_goods_by_class", req -> {
            List<Object> list = new ArrayList<>();
            for (Catalogue.Goods g : req.page(filter(req, false))) list.add(tabBean(req.st, g, req.st.cat.category(g.cat).name));
            return list;
        });
        r.put("supplier_goods", req -> goodsList(req.st, req.page(filter(req, false))));
        r.put("supplier_search_goods", req -> goodsList(req.st, req.page(filter(req, true))));
        r.put("supplier_goods_detail", ShopApi::details);
        r.put("supplier_goods_sku", req -> {
            Catalogue.Goods g = goods(req);
            List<Object> skus = new ArrayList<>();
            int min = Integer.MAX_VALUE;
            for (Catalogue.Sku s : g.skus) {
                min = Math.min(min, s.min);
                skus.add(J.m("id", s.id, "code", s.id, "good_id", g.id, "img", req.st.file(g.img()), "min_sale_num", String.valueOf(s.min),
                        "price", State.money(s.price), "r_price", State.money(s.r_price), "sp_str", s.spStr(), "spid_str", s.spidStr(),
                        "Num", "0", "sku_num", String.valueOf(s.stock), "property_value", s.spec));
            }
            return Arrays.asList(J.m("min_sale_num", String.valueOf(min), "shop_id", g.shop, "name", g.name,
                    "price", State.money(g.first().price), "img", req.st.file(g.img()), "sku_data", skus,
                    "property", "规格", "show_attr", g.showAttr()));
        });
        r.put("supplier_detail", req -> {
            Catalogue.Supplier s = req.st.cat.supplier(req.p("sid"));
            if (s == null) throw new ApiError(3000, "店铺不存在");
            State.User u = req.userOrNull();
            return J.m("name", s.name, "logo", req.st.file(s.logo()), "sale_nums", String.valueOf(sales(req.st, s)),
                    "is_record", u != null && u.shopRecords.contains(s.id) ? 1 : 0);
        });
        r.put("replenish__shop_coupon", req -> {
            State.User u = req.userOrNull();
            List<Object> list = new ArrayList<>();
            for (Catalogue.Coupon c : req.st.cat.coupons) {
                if (!c.shop.equals(req.p("shop_id")) || !State.valid(c)) continue;
                list.add(J.m("coupon_id", c.id, "money", c.money, "use_min_amount", c.min,
                        "use_range_title", "满" + c.min + "减" + c.money + " 仅限本店", "is_draw", drawn(u, c.id) ? "1" : "0"));
            }
            return list;
        });
    }

    /** Goods by city (unless a shop is named), shop, category (top or sub) and, for a search, keywords. */
    private static List<Catalogue.Goods> filter(Req req, boolean search) {
        Catalogue cat = req.st.cat;
        String shop = req.p("shop_id"), category = req.p("id");
        Catalogue.Category c = category.isEmpty() ? null : cat.category(category);
        if (!category.isEmpty() && c == null) throw new ApiError(3000, "分类不存在");
        String[] words = search ? req.p("keywords").split("\\s+") : new String[0];
        List<Catalogue.Goods> list = new ArrayList<>();
        for (Catalogue.Goods g : cat.goodsIn(shop.isEmpty() ? req.p("citycode") : "")) {
            if (!shop.isEmpty() && !g.shop.equals(shop)) continue;
            if (c != null && !Catalogue.inCategory(g, c, cat)) continue;
            boolean hit = true;
            for (String w : words) {
                String text = g.name + " " + g.subhead + " " + cat.supplier(g.shop).name + " " + cat.category(g.cat).name;
                if (!w.isEmpty() && !text.toLowerCase().contains(w.toLowerCase())) hit = false;
            }
            if (hit) list.add(g);
        }
        return list;
    }

    private static Object details(Req req) {
        Catalogue.Goods g = goods(req);
        Catalogue.Supplier s = req.st.cat.supplier(g.shop);
        State.User u = req.userOrNull();
        List<Object> coupons = new ArrayList<>(), active = new ArrayList<>(), shopGoods = new ArrayList<>();
        for (Catalogue.Coupon c : req.st.cat.coupons) {
            if ((c.shop.equals("0") || c.shop.equals(g.shop)) && State.valid(c)) {
                coupons.add(J.m("coupon_id", c.id, "coupon_name", c.name + " 满" + c.min + "减" + c.money, "money", c.money,
                        "use_begin_time", c.begin, "use_end_time", c.end, "is_draw", drawn(u, c.id) ? 1 : 0));
            }
        }
        if (s.full.signum() > 0) active.add(J.m("name", "满" + s.full.toPlainString() + "减" + s.minus.toPlainString()));
        for (Catalogue.Goods other : req.st.cat.goodsIn("")) if (other.shop.equals(s.id)) shopGoods.add(J.m("img", req.st.file(other.img())));
        Catalogue.Sku first = g.first();
        return J.m("goodsInfo", J.m("id", g.id, "name", g.name, "subhead", g.subhead, "price", State.money(first.price),
                        "r_price", State.money(first.r_price), "info", g.info, "integral_info", "确认收货后每消费1元得1积分",
                        "introductions", g.intro, "content", req.st.page("goods/" + g.id),
                        "is_record", u != null && u.goodsRecords.contains(g.id) ? "1" : "0",
                        "img_arr", Arrays.asList(req.st.file(g.img()), req.st.file("goods/" + g.id + "-2.png"))),
                "coupon", coupons, "active", active,
                "shop_info", J.m("id", s.id, "name", s.name, "logo", req.st.file(s.logo()), "sale_goods_nums", String.valueOf(sales(req.st, s)),
                        "send_price_type", "0", "send_price", s.send_price.toPlainString(), "start_price", s.start_price.toPlainString(),
                        "send_info", s.send_price.toPlainString(), "send_rule", s.send_str, "goods", shopGoods));
    }

    private static Catalogue.Goods goods(Req req) {
        Catalogue.Goods g = req.st.cat.goods(req.p("id"));
        if (g == null) throw new ApiError(3000, "商品不存在或已下架");
        return g;
    }

    // ---- Collections ------------------------------------------------------------------------

    private static void records(Map<String, Route> r) {
        r.put("replenish__supplier_record", req -> {
            State.User u = req.user();
            String id = req.p("record_id");
            boolean goods = req.p("type").equals("1");
            if (goods ? req.st.cat.goods(id) == null : req.st.cat.supplier(id) == null) {
                throw new ApiError(3000, goods ? "商品不存在" : "店铺不存在");
            }
            java.util.Set<String> set = goods ? u.goodsRecords : u.shopRecords;
            if (req.p("is_cancel").equals("1")) set.remove(id);
            else set.add(id);
            return "";
        });
        r.put("replenish__supplier_record_list", req -> {
            State.User u = req.user();
            List<Object> list = new ArrayList<>();
            if (req.p("type").equals("1")) {
                for (String id : u.goodsRecords) {
                    Catalogue.Goods g = req.st.cat.goods(id);
                    list.add(0, J.m("id", g.id, "name", g.name, "img", req.st.file(g.img()), "logo", "", "address", "", "count", String.valueOf(g.sales)));
                }
            } else {
                for (String id : u.shopRecords) {
                    Catalogue.Supplier s = req.st.cat.supplier(id);
                    int fans = 0;
                    for (State.User other : req.st.users.values()) if (other.shopRecords.contains(id)) fans++;
                    list.add(0, J.m("id", s.id, "name", s.name, "img", req.st.file(s.logo()), "logo", req.st.file(s.logo()),
                            "address", s.address, "count", String.valueOf(fans)));
                }
            }
            return req.page(list);
        });
    }

    // ---- Coupons ----------------------------------------------------------------------------

    private static void coupons(Map<String, Route> r) {
        r.put("replenish__coupon_list", req -> {
            State.User u = req.user();
            List<Object> list = new ArrayList<>();
            for (State.UserCoupon uc : u.coupons) {
                if (String.valueOf(status(req.st, uc)).equals(req.p("status").isEmpty() ? "0" : req.p("status"))) list.add(0, coupon(req.st, uc));
            }
            return J.m("coupon_list", req.page(list));
        });
        r.put("replenish__drawCoupon", req -> {
            State.User u = req.user();
            Catalogue.Coupon c = req.st.cat.coupon(req.p("couponId"));
            if (c == null || !State.valid(c)) throw new ApiError(3000, "优惠券不存在或已过期");
            if (drawn(u, c.id)) throw new ApiError(3000, "您已经领取过该优惠券");
            State.UserCoupon uc = new State.UserCoupon();
            uc.id = req.st.nextId();
            uc.couponId = c.id;
            u.coupons.add(uc);
            return J.m("id", uc.id);
        });
    }

    static boolean drawn(State.User u, String couponId) {
        if (u == null) return false;
        for (State.UserCoupon uc : u.coupons) if (uc.couponId.equals(couponId)) return true;
        return false;
    }

    /** 0 usable, 1 used, 2 expired. */
    static int status(State st, State.UserCoupon uc) {
        return uc.used ? 1 : State.valid(st.cat.coupon(uc.couponId)) ? 0 : 2;
    }

    /** A drawn coupon as CouponBean.CouponListDTO (and the base of ChooseCouponBean.AvailableBean). */
    static Map<String, Object> coupon(State st, State.UserCoupon uc) {
        Catalogue.Coupon c = st.cat.coupon(uc.couponId);
        boolean all = c.shop.equals("0");
        String shop = all ? "食邦达" : st.cat.supplier(c.shop).name;
        return J.m("id", uc.id, "coupon_id", c.id, "sender", shop, "coupon_type", "1", "money", c.money, "discount", "0",
                "coupon_name", c.name, "use_begin_time", c.begin, "use_end_time", c.end, "use_cat_id", "0",
                "use_min_amount", c.min, "limit_shop", all ? "0" : "1", "use_shop_id", c.shop, "is_used", uc.used ? "1" : "0",
                "use_time", uc.useTime, "send_shop_id", c.shop, "limit_cat", "0", "send_min_amount", "0", "only_first", "0",
                "use_status", status(st, uc), "use_range", all ? 0 : 1,
                "use_range_descript", all ? "全平台通用" : "仅限" + shop + "使用", "use_range_title", "满" + c.min + "减" + c.money);
    }

    // ---- Shapes and picks -------------------------------------------------------------------

    static List<Object> goodsList(State st, List<Catalogue.Goods> goods) {
        List<Object> list = new ArrayList<>();
        for (Catalogue.Goods g : goods) {
            Catalogue.Sku s = g.first();
            list.add(J.m("id", g.id, "name", g.name, "img", st.file(g.img()), "subhead", g.subhead,
                    "price", State.money(s.price), "r_price", State.money(s.r_price)));
        }
        return list;
    }

    private static Object tabBean(State st, Catalogue.Goods g, String categoryName) {
        Catalogue.Sku s = g.first();
        return J.m("id", g.id, "name", g.name, "img", st.file(g.img()), "subhead", g.subhead, "price", State.money(s.price),
                "rPrice", State.money(s.r_price), "show_attr", g.showAttr(), "categoryName", categoryName);
    }

    private static Object homeGoods(State st, Catalogue.Goods g) {
        return g == null ? null : J.m("id", g.id, "img", st.file(g.img()), "shop_id", g.shop);
    }

    /** The city's best seller among the goods labelled 爆款推荐 (label 2), else its best seller. */
    private static Catalogue.Goods recommended(Catalogue cat, String city) {
        List<Catalogue.Goods> goods = cat.goodsIn(city);
        for (Catalogue.Goods g : goods) if (g.labels.contains("2")) return g;
        return goods.isEmpty() ? null : goods.get(0);
    }

    /** The best seller of the city's best-selling supplier other than the recommended goods; none when the city has no other. */
    private static Catalogue.Goods popular(Catalogue cat, String city) {
        Catalogue.Goods recommended = recommended(cat, city);
        for (Catalogue.Supplier s : cat.suppliersIn(city)) {
            for (Catalogue.Goods g : cat.goodsIn(city)) {
                if (!g.shop.equals(s.id)) continue;
                if (g != recommended) return g;
            }
        }
        return null;
    }

    private static List<Catalogue.Banner> banners(Catalogue cat, String code) {
        String city = cat.cityKey(code);
        List<Catalogue.Banner> list = new ArrayList<>();
        for (Catalogue.Banner b : cat.banners) {
            boolean ok = b.linkType.equals("3") ? cat.goods(b.params) != null && cat.supplier(cat.goods(b.params).shop).serves(city)
                    : !b.linkType.equals("2") || cat.supplier(b.params).serves(city);
            if (ok) list.add(b);
        }
        return list;
    }

    /** The categories of the list that hold goods in the city. */
    private static List<Catalogue.Category> categories(Catalogue cat, List<Catalogue.Category> from, String city) {
        List<Catalogue.Category> list = new ArrayList<>();
        for (Catalogue.Category c : from) {
            for (Catalogue.Goods g : cat.goodsIn(city)) {
                if (Catalogue.inCategory(g, c, cat)) {
                    list.add(c);
                    break;
                }
            }
        }
        return list;
    }

    /** The supplier's sales: the seeded figure plus the units of its paid orders. */
    private static int sales(State st, Catalogue.Supplier s) {
        int sold = s.sales;
        for (State.Order o : st.orders.values()) {
            if (o.shopId.equals(s.id) && o.pay.equals("1")) for (State.Line l : o.lines) sold += l.nums;
        }
        return sold;
    }
}
