package com.example.hxdapp.main.information.bean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An example caller: parses each document of {@link Json} with org.json and prints one line a
 * record under a heading with the document's record count. It loads none of the logo addresses.
 */
public class JsonExample {
    public static void main(String[] args) {
        print("Articles", Json.jsons, "title", "subtitle", "time");
        print("Bank hotlines", Json.BankTelJson, "name", "tel");
        print("Loan products", Json.testJson, "name", "money_str", "rate", "rate_type");
    }

    private static void print(String heading, String document, String... keys) {
        JSONArray list = new JSONObject(document).getJSONArray("list");
        System.out.println(heading + " (" + list.length() + ")");
        for (int i = 0; i < list.length(); i++) {
            JSONObject record = list.getJSONObject(i);
            StringBuilder line = new StringBuilder(" ");
            for (String key : keys) {
                line.append(' ').append(record.getString(key));
            }
            System.out.println(line);
        }
    }
}
