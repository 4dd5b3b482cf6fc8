/*
 * Tests that parse the three string documents of Json with org.json and check their structure and
 * content. Each test first calls records, which asserts the document's shape and returns the
 * parsed array. It then calls values on the first and last records and compares the result with an
 * expected list. The key arrays are shared by both steps, so their order fixes the order of every
 * expected list.
 */
package com.example.hxdapp.main.information.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/**
 * Parses each document of {@link Json} with org.json, as a caller does, and checks its records.
 */
public class JsonTest {
    /**
     * The order here is the order of the expected lists in articles; "image" is the one key that
     * records requires to be numeric.
     */
    private static final String[] ARTICLE_KEYS = {"title", "subtitle", "time", "image"};
    private static final String[] BANK_KEYS = {"name", "tel"};
    private static final String[] LOAN_KEYS = {"id", "name", "logo", "tag", "repay_type",
            "money_str", "deadline", "rate", "rate_type", "lending_time", "app_amount", "is_hot"};

    @Test
    public void articles() {
        // Eight records, so indexes 0 and 7 are the first and last.
        JSONArray list = records(Json.jsons, 8, ARTICLE_KEYS);
        assertEquals(Arrays.asList("现金巴士新手教学，快上车！", "阅读2341", "2017-07-04 14：03", 1),
                values(list.getJSONObject(0), ARTICLE_KEYS));
        assertEquals(Arrays.asList("2345贷款王：免本免息，人热有奖！", "阅读2041", "2017-03-17 20：08", 1),
                values(list.getJSONObject(7), ARTICLE_KEYS));
    }

    @Test
    public void bankHotlines() {
        // Thirty-one records, so index 30 is the last.
        JSONArray list = records(Json.BankTelJson, 31, BANK_KEYS);
        assertEquals(Arrays.asList("中国工商银行", "95588"), values(list.getJSONObject(0), BANK_KEYS));
        assertEquals(Arrays.asList("中国进出口银行", "010-64099988"), values(list.getJSONObject(6), BANK_KEYS));
        assertEquals(Arrays.asList("南洋商业银行", "800-830-2066"), values(list.getJSONObject(30), BANK_KEYS));
    }

    @Test
    public void loanProducts() {
        // Every loan field is checked as a string, so id and is_hot compare as "63" and "0", not
        // as numbers.
        JSONArray list = records(Json.testJson, 35, LOAN_KEYS);
        assertEquals(Arrays.asList("63", "玖富万卡",
                "http://203.0.113.10/public/uploads/images/20170702/83fe3bb8a1b6b35474f8e1937e7b3bd6.png",
                "现金贷", "全额还款 ", "500-150000元", "3天-24天", "0.59%", "月", "1小时", "481", "0"),
                values(list.getJSONObject(0), LOAN_KEYS));
        assertEquals(Arrays.asList("1", "名校贷-大额极速贷",
                "http://203.0.113.10/public/uploads/images/20170702/38c1e1590255dbc8988ad265e38bfef8.png",
                "学生贷", "每月还款", "1000-50000元", "12个月-36个月", "0.99%", "月", "1小时", "12", "1"),
                values(list.getJSONObject(34), LOAN_KEYS));
    }

    /**
     * Parses a document, checks that "list" is its only key and holds count records, each with
     * exactly the given keys and a string value for each but image, which is a number.
     */
    private static JSONArray records(String document, int count, String... keys) {
        JSONObject root = new JSONObject(document);
        // Comparing with a one-element set fails on any extra top-level key, not only on a missing
        // "list".
        assertEquals(Collections.singleton("list"), root.keySet());
        JSONArray list = root.getJSONArray("list");
        assertEquals(count, list.length());
        for (int i = 0; i < count; i++) {
            JSONObject record = list.getJSONObject(i);
            // Set equality fails on both a missing and an unexpected key; the message names the
            // failing record index.
            assertEquals("record " + i, new HashSet<>(Arrays.asList(keys)), record.keySet());
            for (String key : keys) {
                Class<?> type = key.equals("image") ? Number.class : String.class;
                assertTrue("record " + i + " " + key, type.isInstance(record.get(key)));
            }
        }
        return list;
    }

    /**
     * Collects raw values in key order, so list equality checks both the values and their
     * positions, and image stays numeric.
     */
    private static List<Object> values(JSONObject record, String... keys) {
        List<Object> values = new ArrayList<>();
        for (String key : keys) {
            values.add(record.get(key));
        }
        return values;
    }
}
