/*
 * Turns a string into pinyin one char at a time, for sorting and search. A static table of name
 * readings is checked first. Any other char goes to pinyin4j with a lowercase, toneless format
 * built once in the private constructor, and the first reading is used. Non-Chinese chars come
 * back unchanged, case included, so "A重" gives "Achong". All callers share the one lazily created
 * instance.
 */
package com.bellavan.b2b.qifuyun_android.app.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.HashMap;
import java.util.Map;

/**
 * 汉字转拼音，用于品牌、城市、银行列表按首字母排序和检索。
 * 每个汉字转成小写、不带声调的拼音，其他字符原样保留，例如"北京2"转成"beijing2"。
 */
public class CharacterParser {

    private static CharacterParser instance;

    /**
     * 多音字在地名、品牌名里的读音，优先于拼音库给出的第一个读音（如长城、重庆、厦门）
     */
    private static final Map<Character, String> NAME_READINGS = new HashMap<Character, String>();

    static {
        NAME_READINGS.put('长', "chang");
        NAME_READINGS.put('重', "chong");
        NAME_READINGS.put('厦', "xia");
        NAME_READINGS.put('蚌', "beng");
        NAME_READINGS.put('六', "lu");
    }

    private final HanyuPinyinOutputFormat format;

    private CharacterParser() {
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // ü is written as the letter v in the output.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * 汉字串转拼音串
     */
    public String convert(String chs) {
        // chs must be non-null; an empty string gives an empty result.
        StringBuilder pinyin = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            // The table takes precedence over the library, e.g. 重 always yields chong.
            String reading = NAME_READINGS.get(c);
            if (reading == null) {
                reading = firstReading(c);
            }
            pinyin.append(reading);
        }
        return pinyin.toString();
    }

    /**
     * 同convert
     */
    public String getPinyin(String chs) {
        return convert(chs);
    }

    /**
     * 同convert
     */
    public String toPinyin(String chs) {
        return convert(chs);
    }

    /**
     * 一个字符的第一个读音；不是汉字时返回字符本身
     */
    private String firstReading(char c) {
        try {
            // pinyin4j returns null for a char that is not Chinese, and that case falls through to
            // the char itself.
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            if (readings != null && readings.length > 0) {
                return readings[0];
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // LOWERCASE, WITHOUT_TONE and WITH_V are a valid combination, so this is not reached.
        }
        return String.valueOf(c);
    }
}
