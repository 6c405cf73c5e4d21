// Part of the stand-in for the app's backend REST server (see ApiServer): its in-memory state.
package com.syderel.weelpay.stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * In-memory state of the stand-in backend (see ApiServer): the seed file's catalogue and users,
 * plus everything the requests create. Also builds the JSON views the app reads.
 */
class State {
    static final long TRADE_SECONDS = 900;
    static final long ACCESS_TTL = 7 * 86400L;
    static final long REFRESH_TTL = 30 * 86400L;
    static final long OTP_TTL = 300;
    static final int MAX_PIN_FAILS = 5;
    static final List<String> TRAN_STATUSES = Arrays.asList("tran_pending", "tran_waiting_bankdetails",
            "tran_transferred", "tran_completed", "tran_canceled", "tran_expired");
    static final SecureRandom RANDOM = new SecureRandom();

    static class Country {
        int countryId;
        String countryName;
        String phoneCode;
        String phonePattern;
        int currencyId;
    }

    static class Currency {
        int currencyId;
        String code;
        String symbol;
        long minAmount;
        List<Integer> units;
    }

    static class History {
        String status;
        long date;
    }

    static class User {
        int id;
        String phone;
        String pin;
        String password;
        String deviceCode;
        String userName;
        String holderName;
        String imageUrl;
        int role = 1;
        int languageId = 1;
        String qrCode;
        String firebaseToken;
        int failedPins;
        boolean locked;
        String totpSecret;
        boolean totpEnabled;
        List<History> agentHistory = new ArrayList<>();
        List<History> storeHistory = new ArrayList<>();
        List<String> changed = new ArrayList<>();
        List<Wallet> wallets;
    }

    static class Session {
        String access;
        String refresh;
        int userId;
        long accessExp;
        long refreshExp;
        boolean revoked;
    }

    static class Otp {
        String code;
        long expiresAt;
    }

    static class Wallet {
        int id;
        int userId;
        int currencyId;
        long amount;
        boolean isDefault;
    }

    static class Bank {
        int id;
        int userId;
        String cardHolderName;
        String cardNumber;
        String bankName;
        int countryId;
        int currencyId;
        String swiftCode;
        String bsdBranch;
        String taxID;
        String cbu;
        String abaRouting;
        boolean isDefault;
    }

    static class Offer {
        int id;
        int ownerId;
        String type;
        int currencyId;
        long initial;
        long minimum;
        long remaining;
        long pending;
        long dealt;
        Integer bankAccountId;
        long createdAt;
    }

    /** An offer trade, a direct transfer (seller = sender, buyer = receiver) or an admin credit/debit. */
    static class Tx {
        int id;
        String kind;
        int offerId;
        int buyerId;
        int sellerId;
        int currencyId;
        long amount;
        String status;
        long createdAt;
        long doneAt;
        long expiresAt;
        Map<String, String> sellerBank;
    }

    static class Note {
        int id;
        int userId;
        String titleKey;
        String transactionType;
        Integer txId;
        String html;
        long date;
        boolean read;
        List<String> actions = new ArrayList<>();
    }

    static class Announcement {
        int id;
        long date;
        Map<String, String> html;
        List<Integer> readBy = new ArrayList<>();
    }

    static class Feature {
        String logoUrl;
        Map<String, String> title;
        Map<String, String> description;
    }

    static class Named {
        int id;
        String title;
    }

    static class Store {
        int id;
        String name;
        String logoUrl;
        String address;
        String introduction;
        List<String> workdays;
        long open;
        long close;
        List<Map<String, Object>> promotions;
        int typeId;
        int countryId;
        int ownerUserId;
    }

    static class Category {
        int id;
        int storeId;
        String title;
    }

    static class Product {
        int id;
        int storeId;
        int categoryId;
        String name;
        String logoUrl;
        long price;
        long discountedPrice;
        String currencySymbol;
    }

    static class Filter {
        int id;
        String name;
        String value;
        List<String> types;
        int days;
    }

    static class Seed {
        List<Country> countries;
        List<Currency> currencies;
        List<User> users;
        List<Bank> bankAccounts;
        List<Offer> offers;
        List<Named> storeTypes;
        List<Store> stores;
        List<Category> categories;
        List<Product> products;
        List<Announcement> announcements;
        List<Feature> features;
        List<Filter> filterTypes;
        List<Filter> filterStatuses;
        List<Filter> filterPeriods;
        List<Map<String, Object>> languages;
    }

    final Gson gson = new Gson();
    final Seed seed;
    final Map<String, Map<String, String>> texts = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<Integer, Wallet> wallets = new LinkedHashMap<>();
    final Map<Integer, Bank> banks = new LinkedHashMap<>();
    final Map<Integer, Offer> offers = new LinkedHashMap<>();
    final Map<Integer, Tx> txs = new LinkedHashMap<>();
    final Map<Integer, Note> notes = new LinkedHashMap<>();
    final List<Map<String, Object>> invites = new ArrayList<>();
    final List<Map<String, Object>> tracked = new ArrayList<>();
    final Map<String, Integer> seq = new HashMap<>();

    State() {
        seed = gson.fromJson(read("seed.json"), Seed.class);
        for (String iso : Arrays.asList("en", "ko", "es")) {
            texts.put(iso, gson.fromJson(read("lang_" + iso + ".json"),
                    new TypeToken<LinkedHashMap<String, String>>() { }.getType()));
        }
        long now = now();
        for (User u : seed.users) {
            users.put(u.id, u);
            u.qrCode = qrFor(u);
            for (Wallet w : u.wallets) {
                w.id = next("wallet");
                w.userId = u.id;
                wallets.put(w.id, w);
                if (w.amount > 0) {
                    Tx t = newTx("admin", w.currencyId, w.amount);
                    t.buyerId = u.id;
                    t.status = "tran_completed";
                    t.createdAt = t.doneAt = now - 86400;
                }
            }
            u.wallets = null;
        }
        for (Bank b : seed.bankAccounts) {
            banks.put(b.id, b);
        }
        for (Offer o : seed.offers) {
            o.remaining = o.initial;
            o.createdAt = now - 3600 + o.id;
            offers.put(o.id, o);
        }
        seq.put("user", maxId(users.keySet()));
        seq.put("bank", maxId(banks.keySet()));
        seq.put("offer", maxId(offers.keySet()));
    }

    private static int maxId(Iterable<Integer> ids) {
        int max = 0;
        for (int id : ids) {
            max = Math.max(max, id);
        }
        return max;
    }

    private static String read(String file) {
        try (InputStream in = State.class.getResourceAsStream("/stubserver/" + file)) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[8192];
            InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            for (int n; (n = reader.read(buf)) > 0; ) {
                sb.append(buf, 0, n);
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException("missing /stubserver/" + file, e);
        }
    }

    /** Seconds the clock has been moved on (ApiServer.passTime). */
    static long passed;

    static long now() {
        return System.currentTimeMillis() / 1000 + passed;
    }

    int next(String kind) {
        int id = seq.getOrDefault(kind, 0) + 1;
        seq.put(kind, id);
        return id;
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    String qrFor(User u) {
        return "WP_WLT:" + u.id + ":" + hex(4);
    }

    // ---- lookups ----

    /** Strips a 0 typed right after a known country code: +82010... becomes +8210... */
    String phone(String p) {
        if (p == null) {
            return "";
        }
        p = p.replaceAll("[\\s-]", "");
        Country c = countryOf(p);
        if (c != null && p.startsWith(c.phoneCode + "0")) {
            return c.phoneCode + p.substring(c.phoneCode.length() + 1);
        }
        return p;
    }

    Country countryOf(String phone) {
        Country best = null;
        for (Country c : seed.countries) {
            if (phone != null && phone.startsWith(c.phoneCode)
                    && (best == null || c.phoneCode.length() > best.phoneCode.length())) {
                best = c;
            }
        }
        return best;
    }

    Country country(int id) {
        for (Country c : seed.countries) {
            if (c.countryId == id) {
                return c;
            }
        }
        return null;
    }

    Currency currency(int id) {
        for (Currency c : seed.currencies) {
            if (c.currencyId == id) {
                return c;
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    static String name(User u) {
        if (u.userName != null && !u.userName.isEmpty()) {
            return u.userName;
        }
        return u.holderName != null && !u.holderName.isEmpty() ? u.holderName : u.phone;
    }

    String lang(User u) {
        return u.languageId == 1 ? "ko" : u.languageId == 2 ? "en" : "es";
    }

    String text(User u, String key) {
        return texts.get(lang(u)).getOrDefault(key, key);
    }

    static String local(Map<String, String> m, String iso) {
        return m.containsKey(iso) ? m.get(iso) : m.get("en");
    }

    List<Wallet> walletsOf(int userId) {
        List<Wallet> list = new ArrayList<>();
        for (Wallet w : wallets.values()) {
            if (w.userId == userId) {
                list.add(w);
            }
        }
        return list;
    }

    /** The user's wallet in that currency; created (default if it is the first) when asked. */
    Wallet wallet(int userId, int currencyId, boolean create) {
        for (Wallet w : walletsOf(userId)) {
            if (w.currencyId == currencyId) {
                return w;
            }
        }
        if (!create) {
            return null;
        }
        Wallet w = new Wallet();
        w.id = next("wallet");
        w.userId = userId;
        w.currencyId = currencyId;
        w.isDefault = walletsOf(userId).isEmpty();
        wallets.put(w.id, w);
        return w;
    }

    List<Bank> banksOf(int userId) {
        List<Bank> list = new ArrayList<>();
        for (Bank b : banks.values()) {
            if (b.userId == userId) {
                list.add(b);
            }
        }
        return list;
    }

    static boolean full(Bank b) {
        return b != null && b.cardNumber != null && !b.cardNumber.isEmpty();
    }

    Map<String, String> snapshot(Bank b) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("bankName", b.bankName);
        m.put("cardHolderName", b.cardHolderName);
        m.put("cardNumber", b.cardNumber);
        Country c = country(b.countryId);
        m.put("country", c == null ? null : c.countryName);
        return m;
    }

    User createUser(String phone, String pin, String deviceCode) {
        User u = new User();
        u.id = next("user");
        u.phone = phone;
        u.pin = pin;
        u.deviceCode = deviceCode;
        u.qrCode = qrFor(u);
        users.put(u.id, u);
        Country c = countryOf(phone);
        wallet(u.id, c != null && currency(c.currencyId) != null ? c.currencyId : 1, true);
        return u;
    }

    Session issue(User u) {
        Session s = new Session();
        s.access = hex(24);
        s.refresh = hex(24);
        s.userId = u.id;
        s.accessExp = now() + ACCESS_TTL;
        s.refreshExp = now() + REFRESH_TTL;
        sessions.put(s.access, s);
        return s;
    }

    void changed(int userId, String... flags) {
        User u = users.get(userId);
        if (u != null) {
            for (String f : flags) {
                if (!u.changed.contains(f)) {
                    u.changed.add(f);
                }
            }
        }
    }

    // ---- transactions ----

    Tx newTx(String kind, int currencyId, long amount) {
        Tx t = new Tx();
        t.id = next("tx");
        t.kind = kind;
        t.currencyId = currencyId;
        t.amount = amount;
        t.createdAt = now();
        txs.put(t.id, t);
        return t;
    }

    /** Opens an offer trade: the seller's e-money goes into escrow until confirm, cancel or expiry. */
    Tx match(Offer o, int buyerId, int sellerId, long amount, Bank sellerBank) {
        wallet(sellerId, o.currencyId, true).amount -= amount;
        o.remaining -= amount;
        o.pending += amount;
        Tx t = newTx("offer", o.currencyId, amount);
        t.offerId = o.id;
        t.buyerId = buyerId;
        t.sellerId = sellerId;
        t.sellerBank = full(sellerBank) ? snapshot(sellerBank) : null;
        t.status = t.sellerBank != null ? "tran_pending" : "tran_waiting_bankdetails";
        t.expiresAt = now() + TRADE_SECONDS;
        int owner = o.ownerId;
        notifyTrade(t, owner, "note.event.matched");
        changed(sellerId, "balanceChanged", "recentActivityChanged");
        changed(buyerId, "recentActivityChanged");
        return t;
    }

    /** Gives the escrow back to the seller and the amount back to the offer. */
    void release(Tx t) {
        Offer o = offers.get(t.offerId);
        wallet(t.sellerId, t.currencyId, true).amount += t.amount;
        o.remaining += t.amount;
        o.pending -= t.amount;
        changed(t.sellerId, "balanceChanged", "recentActivityChanged");
        changed(t.buyerId, "recentActivityChanged");
    }

    static boolean open(Tx t) {
        return "tran_pending".equals(t.status) || "tran_waiting_bankdetails".equals(t.status);
    }

    /** Lazy expiry: a running trade past its deadline becomes tran_expired when anything touches it. */
    void expireDue() {
        long now = now();
        for (Tx t : txs.values()) {
            if ("offer".equals(t.kind) && open(t) && now > t.expiresAt) {
                t.status = "tran_expired";
                t.doneAt = now;
                release(t);
                notifyTrade(t, t.buyerId, "note.event.expired");
                notifyTrade(t, t.sellerId, "note.event.expired");
            }
        }
    }

    void notifyTrade(Tx t, int userId, String eventKey) {
        notify(userId, userId == t.sellerId ? "note_sell" : "note_buy", eventKey, "offer", t);
    }

    Note notify(int userId, String titleKey, String eventKey, String txType, Tx t) {
        User u = users.get(userId);
        Note n = new Note();
        n.id = next("note");
        n.userId = userId;
        n.titleKey = titleKey;
        n.transactionType = txType;
        n.txId = t == null ? null : t.id;
        String html = "<b>" + text(u, titleKey) + "</b><br/>" + text(u, eventKey);
        if (t != null) {
            html += " " + currency(t.currencyId).symbol + String.format("%,d", t.amount);
        }
        n.html = html;
        n.date = now();
        notes.put(n.id, n);
        return n;
    }

    boolean party(Tx t, int userId) {
        return t.buyerId == userId || t.sellerId == userId;
    }

    String viewType(Tx t, int viewer) {
        if ("offer".equals(t.kind)) {
            return t.buyerId == viewer ? "buy_emoney" : "sell_emoney";
        }
        if ("direct".equals(t.kind)) {
            return t.sellerId == viewer ? "immidiate.to" : "immidiate.from";
        }
        return t.buyerId == viewer ? "addition_ewallet" : "deduction_ewallet";
    }

    static List<String> actions(boolean buyer, String status) {
        switch (status) {
            case "tran_waiting_bankdetails":
                return buyer ? Arrays.asList("cancel") : Arrays.asList("send.bankaccount", "cancel");
            case "tran_pending":
                return buyer ? Arrays.asList("show.bankaccount.details", "bankaccount.transfer", "cancel")
                        : Arrays.asList("confirm.bankaccount.transfer", "cancel");
            case "tran_transferred":
                return buyer ? new ArrayList<>() : Arrays.asList("confirm.bankaccount.transfer");
            default:
                return new ArrayList<>();
        }
    }

    /** LatestTransactionsItem (and the flattened SubOfferItem keys) of a transaction, as the viewer sees it. */
    Map<String, Object> txView(Tx t, int viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        boolean offer = "offer".equals(t.kind);
        boolean buyer = t.buyerId == viewer;
        String type = viewType(t, viewer);
        User other = users.get(buyer ? t.sellerId : t.buyerId);
        m.put("transactionId", t.id);
        m.put("transactionKey", String.format("TX%06d", t.id));
        m.put("type", type);
        m.put("status", t.status);
        m.put("amount", t.amount);
        m.put("currencySymbol", currency(t.currencyId).symbol);
        m.put("doneDate", t.doneAt > 0 ? t.doneAt : t.createdAt);
        m.put("secondsLeftToExpire", offer && open(t) ? Math.max(0, t.expiresAt - now()) : 0);
        m.put("actions", offer ? actions(buyer, t.status) : new ArrayList<>());
        m.put("descriptionKey", offer ? "desc." + (buyer ? "buyer." : "seller.") + t.status : "desc." + type);
        m.put("requesterPhone", other == null ? "" : other.phone);
        m.put("userName", other == null ? "" : name(other));
        m.put("imageUrl", other == null ? null : other.imageUrl);
        m.put("bankAccount", t.sellerBank);
        Map<String, String> otherBank = buyer ? t.sellerBank : null;
        if (offer && !buyer) {
            Bank b = defaultBank(t.buyerId);
            otherBank = b == null ? null : snapshot(b);
            if (otherBank == null && other != null && other.holderName != null) {
                otherBank = new LinkedHashMap<>();
                otherBank.put("cardHolderName", other.holderName);
            }
        }
        m.put("requesterBankName", otherBank == null ? null : otherBank.get("bankName"));
        m.put("requesterCardHolderName", otherBank == null ? null : otherBank.get("cardHolderName"));
        Offer o = offers.get(t.offerId);
        // A running trade can be retried once it runs out: its amount then goes back to the offer.
        m.put("canTryAgain", offer && buyer && (open(t) || "tran_expired".equals(t.status) && o.remaining >= t.amount));
        m.put("bankName", t.sellerBank == null ? null : t.sellerBank.get("bankName"));
        m.put("cardHolderName", t.sellerBank == null ? null : t.sellerBank.get("cardHolderName"));
        m.put("cardNumber", t.sellerBank == null ? null : t.sellerBank.get("cardNumber"));
        return m;
    }

    Bank defaultBank(int userId) {
        Bank first = null;
        for (Bank b : banksOf(userId)) {
            if (full(b) && b.isDefault) {
                return b;
            }
            if (full(b) && first == null) {
                first = b;
            }
        }
        return first;
    }

    // ---- other views ----

    Map<String, Object> userView(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("userName", name(u));
        m.put("phone", u.phone);
        m.put("imageUrl", u.imageUrl == null ? "" : u.imageUrl);
        m.put("role", u.role);
        m.put("qrCode", u.qrCode);
        return m;
    }

    Map<String, Object> currencyView(Currency c, Wallet w) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", w == null ? c.currencyId : w.id);
        m.put("currencyId", c.currencyId);
        m.put("code", c.code);
        m.put("symbol", c.symbol);
        m.put("amount", w == null ? 0 : w.amount);
        m.put("minAmount", c.minAmount);
        m.put("units", c.units);
        m.put("isDefault", w != null && w.isDefault);
        m.put("default", w != null && w.isDefault);
        return m;
    }

    Map<String, Object> bankView(Bank b) {
        Map<String, Object> m = new LinkedHashMap<>();
        Country c = country(b.countryId);
        Currency cur = currency(b.currencyId);
        m.put("id", b.id);
        m.put("cardHolderName", b.cardHolderName);
        m.put("cardNumber", b.cardNumber);
        m.put("bankName", b.bankName);
        m.put("country", c == null ? null : c.countryName);
        m.put("countryId", b.countryId);
        m.put("currencyId", b.currencyId);
        m.put("currencyCode", cur == null ? null : cur.code);
        m.put("swiftCode", b.swiftCode);
        m.put("bsdBranch", b.bsdBranch);
        m.put("taxID", b.taxID);
        m.put("cbu", b.cbu);
        m.put("abaRouting", b.abaRouting);
        m.put("isDefault", b.isDefault);
        m.put("default", b.isDefault);
        return m;
    }

    Map<String, Object> offerView(Offer o) {
        boolean matched = false;
        for (Tx t : txs.values()) {
            matched |= t.offerId == o.id && "offer".equals(t.kind);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("matches", matched);
        m.put("type", o.type);
        m.put("initialAmount", o.initial);
        m.put("minimumAmount", o.minimum);
        m.put("remainingAmount", o.remaining);
        m.put("pendingAmount", o.pending);
        m.put("dealtAmount", o.dealt);
        m.put("currencySymbol", currency(o.currencyId).symbol);
        m.put("createdDate", o.createdAt);
        return m;
    }

    /** The union of NotificationData and NewNotificationResponseItem, live from the transaction. */
    Map<String, Object> noteView(Note n) {
        Tx t = n.txId == null ? null : txs.get(n.txId);
        Map<String, Object> v = t == null ? null : txView(t, n.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.id);
        m.put("notificationId", n.id);
        m.put("transactionId", n.txId);
        m.put("date", n.date);
        m.put("notificationDate", n.date);
        m.put("titleKey", n.titleKey);
        m.put("transactionType", n.transactionType);
        m.put("type", v == null ? "" : v.get("type"));
        m.put("status", v == null ? "" : v.get("status"));
        m.put("amount", v == null ? 0 : v.get("amount"));
        m.put("currencySymbol", v == null ? "" : v.get("currencySymbol"));
        m.put("requesterPhone", v == null ? "" : v.get("requesterPhone"));
        m.put("secondsLeftToExpire", v == null ? 0 : v.get("secondsLeftToExpire"));
        m.put("actions", v == null ? n.actions : v.get("actions"));
        m.put("html", n.html);
        m.put("read", n.read);
        m.put("isRead", n.read);
        return m;
    }

    // ---- TOTP (RFC 6238: HmacSHA1, 30 s step, 6 digits) ----

    private static final String B32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    static String newSecret() {
        byte[] b = new byte[10];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length * 8; i += 5) {
            int v = 0;
            for (int j = 0; j < 5; j++) {
                int bit = i + j;
                v = (v << 1) | (bit < b.length * 8 ? (b[bit / 8] >> (7 - bit % 8)) & 1 : 0);
            }
            sb.append(B32.charAt(v));
        }
        return sb.toString();
    }

    static byte[] base32(String s) {
        s = s.toUpperCase().replace("=", "").replace(" ", "");
        byte[] out = new byte[s.length() * 5 / 8];
        long buffer = 0;
        int bits = 0;
        int n = 0;
        for (char ch : s.toCharArray()) {
            buffer = (buffer << 5) | B32.indexOf(ch);
            bits += 5;
            if (bits >= 8) {
                out[n++] = (byte) (buffer >> (bits - 8));
                bits -= 8;
            }
        }
        return out;
    }

    static String totp(String secret, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(base32(secret), "HmacSHA1"));
            byte[] h = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(step).array());
            int o = h[h.length - 1] & 0xf;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format("%06d", bin % 1000000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean totpOk(String secret, String code) {
        long step = now() / 30;
        for (long d = -1; d <= 1; d++) {
            if (totp(secret, step + d).equals(code)) {
                return true;
            }
        }
        return false;
    }
}
