package com.caldanex.work.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The stand-in's state: named tables of rows (string fields, string ids), loaded from seed.json,
 * with the sign-in tokens and the SMS codes sent.
 */
public class Store {
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Integer> nextIds = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();

    Store() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            Map<String, List<Map<String, Object>>> seed = new Gson().fromJson(in,
                    new TypeToken<Map<String, List<Map<String, Object>>>>() {
                    }.getType());
            for (Map.Entry<String, List<Map<String, Object>>> e : seed.entrySet()) {
                for (Map<String, Object> row : e.getValue()) {
                    insert(e.getKey(), row);
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds the row with the next id of its table (unless it has one) and returns it. */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        Map<String, Object> r = new LinkedHashMap<>(row);
        int next = nextIds.getOrDefault(table, 1);
        if (r.get("id") == null) {
            r.put("id", String.valueOf(next));
        }
        nextIds.put(table, Math.max(next, Integer.parseInt(r.get("id").toString()) + 1));
        table(table).add(r);
        return r;
    }

    /** The first row whose field equals value, or null. */
    public Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (value != null && value.toString().equals(String.valueOf(row.get(field)))) {
                return row;
            }
        }
        return null;
    }

    /** Every row whose field equals value. */
    public List<Map<String, Object>> where(String table, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (value != null && value.toString().equals(String.valueOf(row.get(field)))) {
                out.add(row);
            }
        }
        return out;
    }

    /** Page page (from 1) of rows, size a page. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= rows.size() ? new ArrayList<T>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    public Map<String, Object> user(String id) {
        return find("user", "id", id);
    }

    /** Signs the user in: a new token that names them. */
    public String newToken(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").toString());
        return token;
    }

    public Map<String, Object> userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : user(id);
    }

    /** The stand-in SMS gateway: makes a code for the phone and prints it on the server's output. */
    public String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": your code is " + code);
        return code;
    }

    /** The code last sent to the phone, or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Refuses unless code is the one last sent to the phone; a code serves once. */
    public void checkSms(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            throw new StubServer.Refuse("验证码错误");
        }
        smsCodes.remove(phone);
    }

    /** A money or count field as a number. */
    public static BigDecimal num(Map<String, Object> row, String field) {
        Object v = row.get(field);
        return v == null || v.toString().isEmpty() ? BigDecimal.ZERO : new BigDecimal(v.toString());
    }

    /** Adds delta to a money field, kept with two decimals; refuses with msg when it would go below zero. */
    public static void addMoney(Map<String, Object> row, String field, BigDecimal delta, String msg) {
        BigDecimal now = num(row, field).add(delta);
        if (now.signum() < 0) {
            throw new StubServer.Refuse(msg);
        }
        row.put(field, now.setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    public static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }
}
