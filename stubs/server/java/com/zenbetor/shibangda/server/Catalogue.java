// Part of the replacement of the shop's API server (which can't be had): the seed catalogue read
// from stubs/server/catalogue.json (property shibangda.catalogue) and the place list read from
// stubs/places.json (property shibangda.places, the same list the AMap and location stand-ins use).
// SKU stock lives here and changes with orders, so each server instance loads its own copy.
package com.zenbetor.shibangda.server;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class Catalogue {

    static final class Supplier {
        String id, name, address, tel, send_str;
        List<String> citycodes = new ArrayList<>();
        BigDecimal send_price, start_price, full, minus;
        int sales;

        /** True for an empty city or the city key (see Catalogue.cityKey) of one of the supplier's cities. */
        boolean serves(String cityKey) {
            return cityKey == null || cityKey.isEmpty() || citycodes.contains(cityKey);
        }

        String logo() {
            return "shop/" + id + ".png";
        }
    }

    static final class Category {
        String id, name;
        List<Category> children = new ArrayList<>();
        transient Category parent;
    }

    static final class Sku {
        String id, spec;
        BigDecimal price, r_price;
        int stock, min = 1;
        transient Goods goods;

        String spStr() {
            return "规格|" + spec;
        }

        String spidStr() {
            return "1|" + id;
        }
    }

    static final class Goods {
        String id, shop, cat, name, subhead, unit, info, intro;
        List<String> labels = new ArrayList<>();
        List<Sku> skus = new ArrayList<>();
        int sales;

        String img() {
            return "goods/" + id + ".png";
        }

        /** The cheapest SKU, whose prices the lists show. */
        Sku first() {
            Sku best = skus.get(0);
            for (Sku s : skus) {
                if (s.price.compareTo(best.price) < 0) best = s;
            }
            return best;
        }

        String showAttr() {
            return skus.size() == 1 ? skus.get(0).spec : skus.size() + "种规格";
        }
    }

    static final class Label {
        String id, name;
    }

    static final class Banner {
        String img, linkType, params;
    }

    static final class News {
        String title, tag;
    }

    static final class Coupon {
        String id, shop, name, money, min, begin, end;
    }

    static final class PointsGoods {
        String id, name, spec, sku_name, points, hot, citycode, cityname;
        int stock, limit;
    }

    static final class Place {
        String id, name, address, province, city, citycode, district, adcode;
        double lat, lon;
    }

    JsonObject config;
    List<Category> categories;
    List<Label> labels;
    List<Supplier> suppliers;
    List<Goods> goods;
    List<Banner> banners;
    List<News> news;
    List<Coupon> coupons;
    List<PointsGoods> points_goods;
    transient List<Place> places = new ArrayList<>();

    static Catalogue load() throws IOException {
        String path = System.getProperty("shibangda.catalogue", "stubs/server/catalogue.json");
        Catalogue c = ShopServer.GSON.fromJson(read(path), Catalogue.class);
        for (Category top : c.categories) {
            for (Category child : top.children) child.parent = top;
        }
        for (Goods g : c.goods) {
            for (Sku s : g.skus) s.goods = g;
        }
        String places = System.getProperty("shibangda.places", "stubs/places.json");
        if (Files.isRegularFile(Paths.get(places))) {
            String text = read(places).trim();
            if (text.startsWith("{")) text = ShopServer.GSON.fromJson(text, JsonObject.class).get("places").toString();
            c.places = ShopServer.GSON.fromJson(text, new TypeToken<List<Place>>() { }.getType());
        }
        return c;
    }

    private static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    String conf(String key) {
        return config.has(key) ? config.get(key).getAsString() : "";
    }

    JsonObject confObj(String key) {
        return config.getAsJsonObject(key);
    }

    Supplier supplier(String id) {
        for (Supplier s : suppliers) if (s.id.equals(id)) return s;
        return null;
    }

    Goods goods(String id) {
        for (Goods g : goods) if (g.id.equals(id)) return g;
        return null;
    }

    Sku sku(String id) {
        for (Goods g : goods) for (Sku s : g.skus) if (s.id.equals(id)) return s;
        return null;
    }

    Category category(String id) {
        for (Category top : categories) {
            if (top.id.equals(id)) return top;
            for (Category child : top.children) if (child.id.equals(id)) return child;
        }
        return null;
    }

    Coupon coupon(String id) {
        for (Coupon c : coupons) if (c.id.equals(id)) return c;
        return null;
    }

    PointsGoods pointsGoods(String id) {
        for (PointsGoods p : points_goods) if (p.id.equals(id)) return p;
        return null;
    }

    /**
     * The city code ("029") that a city code or an adcode of the city or of one of its districts
     * ("610100", "610103") names, by the place list: the AMap screens send the former, the other map
     * screen the latter.
     */
    String cityKey(String code) {
        if (code == null || code.length() != 6) return code;
        for (Place p : places) {
            if (p.adcode != null && p.adcode.length() == 6 && p.adcode.startsWith(code.substring(0, 4))) return p.citycode;
        }
        return code;
    }

    /** Goods of the suppliers that serve the city, best sellers first. */
    List<Goods> goodsIn(String citycode) {
        List<Goods> list = new ArrayList<>();
        String key = cityKey(citycode);
        for (Goods g : goods) {
            if (supplier(g.shop).serves(key)) list.add(g);
        }
        list.sort((a, b) -> b.sales - a.sales);
        return list;
    }

    /** True when the goods lies in the category (a top category or one of its children). */
    static boolean inCategory(Goods g, Category c, Catalogue cat) {
        if (c == null) return false;
        Category own = cat.category(g.cat);
        return own != null && (own == c || own.parent == c);
    }

    List<Supplier> suppliersIn(String citycode) {
        List<Supplier> list = new ArrayList<>();
        for (Supplier s : suppliers) if (s.serves(cityKey(citycode))) list.add(s);
        list.sort((a, b) -> b.sales - a.sales);
        return Collections.unmodifiableList(list);
    }
}
