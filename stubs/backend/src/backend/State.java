// Backend stand-in for the energy supplier's server, which can't be had: the in-memory state it works
// on, filled from the seed file (stubs/backend/seed.json) at start.
package backend;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class State {

    // ---- seed file shapes (also used as the live objects) ----
    static final class Seed {
        Map<String, String> minVersion = new HashMap<>();
        String jwtKey = "0";
        List<Notice> notices = new ArrayList<>();
        List<City> cities = new ArrayList<>();
        List<Acc> accounts = new ArrayList<>();
        List<LegalLogin> legalLogins = new ArrayList<>();
        List<Meter> meters = new ArrayList<>();
        List<NewsItem> news = new ArrayList<>();
        List<Note> notifications = new ArrayList<>();
        List<Receipt> receipts = new ArrayList<>();
        List<IdValue> themes = new ArrayList<>();
        List<Template> templates = new ArrayList<>();
        List<IdValue> incidentTypes = new ArrayList<>();
        List<SubGroup> subscribeGroups = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<FeedbackSeed> feedback = new ArrayList<>();
        Rassrochka rassrochka = new Rassrochka();
    }

    static final class Notice { int screen; String site; String title; String description; boolean reshow; List<IdValue> buttons = new ArrayList<>(); }
    static final class IdValue { String id; String value; }
    static final class Template { String id; String themeId; String bspid; String name; String foreword; String value; }
    static final class City { String id; String name; String site; String bspid; String calteroCode; List<Street> streets = new ArrayList<>(); }
    static final class Street { String id; String name; List<House> houses = new ArrayList<>(); }
    static final class House { String num; List<Flat> flats = new ArrayList<>(); }
    static final class Flat { String num; List<String> accounts = new ArrayList<>(); }
    static final class Rassrochka { double minDebt = 1000; double minPart = 0.3; int days = 30; }
    static final class SubGroup { int clientType; String sendPath; int groupCode; String groupName; }

    static final class Acc {
        String id, code, uAccount, bspid, address, holder, payLastSum;
        int type = 1, payLastDaysAgo;
        boolean isPlan, isPPRF, sberAllowed;
        List<Prod> products = new ArrayList<>();
    }
    // status true marks a restricted product (the app shows it in red, drops its planned charges and caps
    // payment at the debt); ordinary products are false.
    static final class Prod { String code, name, contract; boolean status; List<Svc> services = new ArrayList<>(); }
    static final class Svc { String code, name; double saldo, chargesPlan; }
    static final class LegalLogin { String login, password, site; List<LegalRef> accounts = new ArrayList<>(); }
    static final class LegalRef { int divId; int abonentId; }

    static final class Meter {
        String regPointId, accountCode, contract, number, name, serialNum, counterType, units, verification, address, vegaId, tuName;
        int clientType = 1, item = 1, measurementType;
        double digits = 6, tariff;
        Long regPointId2;
        String unit2;
        Double tariff2;
        List<Reading> readings = new ArrayList<>();
    }
    static final class Reading { int monthsAgo; Date date; double v1; Double v2; }

    static final class NewsItem { long id; String title, content; int daysAgo; boolean image; List<String> sites; Date date; }
    static final class Note { String login, title, content, customData; int daysAgo; Date date; }
    static final class Receipt { String login, guid; int abType = 1, checkType, daysAgo; double amount; Date date; List<Kkt> kkt = new ArrayList<>(); }
    static final class Kkt { int checkId; String accountCode; }
    static final class FeedbackSeed { String login, name, question, answer; int daysAgo; }

    static final class User {
        long id;
        String login, password, site, surname, name, patronymic, email, phone, deviceUid;
        String timeBegin = "09:00", timeEnd = "21:00";
        int sex;
        boolean confirmed;
        List<Link> links = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        // runtime only
        String smsCode;
        int smsTries;
        Set<Long> readNews = new HashSet<>();
        Set<Integer> unlockedLegal = new HashSet<>();
        Map<String, Boolean> subs = new HashMap<>();
    }
    static final class Link { String accountId, alias; int order; }
    static final class Card { String id, mask, exp, holder, bank = "GPB"; int abType = 1; boolean isDefault, recurrent; }

    static final class Msg { long id; boolean mine; String user, text; Date time; boolean viewed; List<String> files = new ArrayList<>(); }
    static final class Subject { long id; long userId; String name, city, accountId; List<Msg> msgs = new ArrayList<>(); }
    static final class Incident {
        String id, subject, description, address, typeId;
        long userId;
        double lat, lng;
        Date created;
        boolean closed;
        List<Msg> msgs = new ArrayList<>();
    }
    static final class FileRec { String id, name; byte[] data; }
    static final class Pay { String id, bank, cardId; long userId; int abType = 1; double sum; Date created; }

    // ---- live state ----
    final Seed seed;
    final Map<String, User> usersByLogin = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final List<Subject> subjects = new ArrayList<>();
    final List<Incident> incidents = new ArrayList<>();
    final Map<String, FileRec> files = new HashMap<>();
    final Map<String, Pay> pays = new HashMap<>();
    final List<Map<String, Object>> debtRequests = new ArrayList<>();
    final Set<String> usedRefreshTokens = new HashSet<>();
    long nextId = 5000;

    State(Seed seed) {
        this.seed = seed;
        Date now = new Date(System.currentTimeMillis() / 1000 * 1000);
        for (Meter m : seed.meters) for (Reading r : m.readings) if (r.date == null) r.date = addMonths(dayStart(now), -r.monthsAgo);
        for (NewsItem n : seed.news) n.date = addDays(now, -n.daysAgo);
        for (Note n : seed.notifications) n.date = addDays(now, -n.daysAgo);
        for (Receipt r : seed.receipts) r.date = addDays(now, -r.daysAgo);
        for (User u : seed.users) usersByLogin.put(normLogin(u.login), u);
        for (FeedbackSeed f : seed.feedback) {
            User u = usersByLogin.get(normLogin(f.login));
            Subject s = newSubject(u, f.name, null, null);
            Msg q = addMsg(s.msgs, true, fullName(u), f.question, addDays(now, -f.daysAgo));
            q.viewed = true;
            if (f.answer != null) addMsg(s.msgs, false, "Оператор", f.answer, addDays(now, -f.daysAgo + 1));
        }
    }

    static State load() throws Exception {
        Path p = Paths.get("stubs/backend/seed.json");
        String text;
        if (Files.exists(p)) {
            text = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        } else {
            try (InputStream in = State.class.getResourceAsStream("/backend/seed.json")) {
                if (in == null) throw new IllegalStateException("seed.json not found (stubs/backend/seed.json or /backend/seed.json)");
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return new State(new Gson().fromJson(text, Seed.class));
    }

    // ---- lookups ----
    String newId() { return String.valueOf(++nextId); }

    User userById(long id) {
        for (User u : usersByLogin.values()) if (u.id == id) return u;
        return null;
    }

    Acc acc(String id) {
        for (Acc a : seed.accounts) if (a.id.equals(id)) return a;
        return null;
    }

    Acc accByCode(String code) {
        for (Acc a : seed.accounts) if (a.code.equalsIgnoreCase(code)) return a;
        return null;
    }

    Acc accByUAccount(String u) {
        for (Acc a : seed.accounts) if (u.equalsIgnoreCase(a.uAccount) || u.equalsIgnoreCase(a.code)) return a;
        return null;
    }

    Link link(User u, String accountId) {
        for (Link l : u.links) if (l.accountId.equals(accountId)) return l;
        return null;
    }

    City city(String id) {
        for (City c : seed.cities) if (c.id.equalsIgnoreCase(id)) return c;
        return null;
    }

    Meter meter(String regPointId) {
        for (Meter m : seed.meters) if (m.regPointId.equals(regPointId)) return m;
        return null;
    }

    /** Meters of the user's accounts: physical by account code, legal by contract number. */
    List<Meter> metersOf(User u) {
        List<Meter> result = new ArrayList<>();
        for (Link l : u.links) {
            Acc a = acc(l.accountId);
            if (a == null) continue;
            for (Meter m : seed.meters) {
                boolean mine = m.clientType == 1 ? m.accountCode.equalsIgnoreCase(a.code) : hasContract(a, m.contract);
                if (mine && !result.contains(m)) result.add(m);
            }
        }
        return result;
    }

    boolean ownsMeter(User u, Meter m) { return metersOf(u).contains(m); }

    static boolean hasContract(Acc a, String contract) {
        for (Prod p : a.products) if (p.contract.equalsIgnoreCase(contract)) return true;
        return false;
    }

    Subject newSubject(User u, String name, String city, String accountId) {
        Subject s = new Subject();
        s.id = Long.parseLong(newId());
        s.userId = u.id;
        s.name = name;
        s.city = city;
        s.accountId = accountId;
        subjects.add(s);
        return s;
    }

    Msg addMsg(List<Msg> list, boolean mine, String user, String text, Date time) {
        Msg m = new Msg();
        m.id = Long.parseLong(newId());
        m.mine = mine;
        m.user = user;
        m.text = text;
        m.time = time;
        list.add(m);
        return m;
    }

    Msg findMsg(String msgId) {
        for (Subject s : subjects) for (Msg m : s.msgs) if (String.valueOf(m.id).equals(msgId)) return m;
        for (Incident i : incidents) for (Msg m : i.msgs) if (String.valueOf(m.id).equals(msgId)) return m;
        return null;
    }

    long msgOwner(String msgId) {
        for (Subject s : subjects) for (Msg m : s.msgs) if (String.valueOf(m.id).equals(msgId)) return s.userId;
        for (Incident i : incidents) for (Msg m : i.msgs) if (String.valueOf(m.id).equals(msgId)) return i.userId;
        return -1;
    }

    static Date lastTime(List<Msg> msgs) {
        Date d = null;
        for (Msg m : msgs) if (d == null || m.time.after(d)) d = m.time;
        return d;
    }

    static int unread(List<Msg> msgs) {
        int n = 0;
        for (Msg m : msgs) if (!m.mine && !m.viewed) n++;
        return n;
    }

    static String fullName(User u) {
        return ((u.surname == null ? "" : u.surname + " ") + (u.name == null ? "" : u.name + " ")
                + (u.patronymic == null ? "" : u.patronymic)).trim();
    }

    // ---- meter arithmetic ----
    /** Last reading taken before the given day (readings on that day are being replaced). */
    static Reading previous(Meter m, Date day) {
        Reading best = null;
        for (Reading r : m.readings) {
            if (!dayStart(r.date).before(dayStart(day))) continue;
            if (best == null || r.date.after(best.date)) best = r;
        }
        return best;
    }

    static Reading last(Meter m) {
        Reading best = null;
        for (Reading r : m.readings) if (best == null || !r.date.before(best.date)) best = r;
        return best;
    }

    /** Stores a reading, replacing one already taken on the same day. */
    static void putReading(Meter m, Date date, double v1, Double v2) {
        m.readings.removeIf(r -> dayStart(r.date).equals(dayStart(date)));
        Reading r = new Reading();
        r.date = date;
        r.v1 = v1;
        r.v2 = v2;
        m.readings.add(r);
        m.readings.sort((a, b) -> a.date.compareTo(b.date));
    }

    /** 0 = verification expired (input blocked), 2 = expires within 90 days, 1 = fine. */
    static int statusElc(Meter m) {
        Date until = parseDate(m.verification);
        if (until == null) return 1;
        Date today = dayStart(new Date());
        if (until.before(today)) return 0;
        return until.before(addDays(today, 90)) ? 2 : 1;
    }

    // ---- dates and numbers ----
    static final String[] FORMATS = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy", "yyyy-MM-dd", "MM/dd/yyyy"};

    static Date parseDate(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        for (String f : FORMATS) {
            SimpleDateFormat fmt = new SimpleDateFormat(f, Locale.UK);
            fmt.setLenient(false);
            try {
                return fmt.parse(s.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    static String iso(Date d) { return d == null ? null : new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK).format(d); }

    static String fmt(Date d, String pattern) { return new SimpleDateFormat(pattern, Locale.UK).format(d); }

    static Date dayStart(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    static Date addDays(Date d, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    static Date addMonths(Date d, int months) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.MONTH, months);
        return c.getTime();
    }

    static Date monthStart(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(dayStart(d));
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    /** "12345.50" → "12345.5"; integers without a fraction. */
    static String num(double v) { return new BigDecimal(String.valueOf(round2(v))).stripTrailingZeros().toPlainString(); }

    static Double parseNum(String s) {
        if (s == null) return null;
        try {
            return Double.parseDouble(s.trim().replace(" ", "").replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Phone logins in any spelling ("+7 (913) 000-00-01", "89130000001") become "79130000001". */
    static String normLogin(String login) {
        if (login == null) return "";
        String digits = login.replaceAll("\\D", "");
        if (digits.length() == 11 && digits.startsWith("8")) digits = "7" + digits.substring(1);
        if (digits.length() == 10) digits = "7" + digits;
        return digits.length() == 11 && digits.startsWith("7") ? digits : login.trim().toLowerCase(Locale.ROOT);
    }
}
