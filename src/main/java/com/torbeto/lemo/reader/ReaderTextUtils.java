/*
 * Chinese text helpers for the reader. convertText switches text to simplified or traditional
 * script by the stored shared_read_convert_type preference, and highlightToHtml combines that with
 * keyword highlighting into HTML-parsed text. Alongside are full-width conversion, date formatting
 * and a shared Gson for JSON output. Conversion failures return the input text rather than throw.
 */
package com.torbeto.lemo.reader;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;

import com.google.gson.Gson;

import convert.ChineseConverter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 文本转换
 */
public class ReaderTextUtils {


    private static Gson gson;

    /**
     * 转化为繁体
     *
     * @param text 原文
     * @return 繁体或简体
     */
    public static String convertText(String text) {
        // Read on every call, so a changed setting applies to the next conversion; 1 selects
        // simplified and any other value, including the default 0, traditional.
        int convertType = PreferenceHelper.getInstance().getInt("shared_read_convert_type", 0);
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            ChineseConverter converter = ChineseConverter.getInstance();
            if (convertType == 1) {
                return converter.toSimplified(text);
            } else {
                return converter.toTraditional(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return text;
        }
    }

    public static String toSimplified(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        } try {
            return ChineseConverter.getInstance().toSimplified(text);
        } catch (Exception e) {
            e.printStackTrace();
            return text;
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate(long times, String format) {
        Date date = new Date(times);
        // A new formatter on each call; times is milliseconds since the epoch, output uses the
        // default time zone, and an invalid pattern makes SimpleDateFormat throw
        // IllegalArgumentException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(date);
    }

    public static Gson getGson() {
        // Created on first use and then reused by toJson.
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * 高亮搜索关键字
     */
    private static String highlightKeyword(String content, String keyWord) {
        try {
            StringBuilder strBuf = new StringBuilder("");
            if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(keyWord)) {
                // Each content character is tested against every keyWord character, not against
                // keyWord as a substring: for "abc" and "cx", a and b reach the last keyword index
                // unmatched and are appended plainly, while c matches at j=0 and gets wrapped,
                // giving ab<font ...>c</font>.
                for (int i = 0; i < content.length(); i++) {
                    for (int j = 0; j < keyWord.length(); j++) {
                        String s = content.substring(i, i + 1);
                        if (s.equals(keyWord.substring(j, j + 1))) {
                            strBuf.append("<font color=\"#FF3C58\">");
                            strBuf.append(content.charAt(i));
                            strBuf.append("</font>");
                            break;
                        }
                        // Reached only when no keyword character matched, since a match breaks out
                        // first, so each unmatched character is appended once.
                        if (j == keyWord.length() - 1) {
                            strBuf.append(content.charAt(i));
                        }
                    }

                }
                return strBuf.toString();
            } else {
                // Empty content gives "", while non-empty content with an empty keyword comes back
                // unchanged.
                return TextUtils.isEmpty(content) ? strBuf.toString() : content;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return content;
        }
    }

    /**
     * 转换全角
     *
     * @param input 原始字符.
     * @return 全角字符串.
     */
    public static String toFullWidth(String input) {
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            // Space becomes char 12288 and each char from 33 to 126 is shifted by 65248, so A (65)
            // becomes 65313; others stay as they are, and null input throws at toCharArray.
            if (chars[i] == ' ') {
                chars[i] = 12288;
            } else if (chars[i] < 127 && chars[i] > 32) {
                chars[i] += 65248;
            }
        }
        return new String(chars);
    }

    /**
     * 将普通的文本,转化为带有高亮关键字的文本 并且转化成繁简体文本
     */
    public static CharSequence highlightToHtml(String longTitle, String keyword) {

        // Title and keyword both pass through convertText first, so they share one script and
        // their characters compare equal in highlightKeyword.
        return Html.fromHtml(highlightKeyword(convertText(longTitle),convertText(keyword)));
    }

    public static String toJson(Object s) {
        try {
            return getGson().toJson(s);
        } catch (Exception e) {
            // Any serialization failure yields an empty string instead of an exception.
            return "";
        }
    }
}
