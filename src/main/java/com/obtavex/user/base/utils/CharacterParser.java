package com.obtavex.user.base.utils;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音: "重庆" gives "chongqing"; letters and digits stay as they are.
 */
public class CharacterParser {

    private static CharacterParser characterParser = new CharacterParser();

    private Transliterator transliterator;

    public static CharacterParser getInstance() {
        return characterParser;
    }

    /**
     * 词组解析: the pinyin of the text, lower case, without tones or spaces.
     */
    public synchronized String getSelling(String chs) {
        if (chs == null) return "";
        // Built once on first use and then reused. The synchronized method keeps two threads from
        // building or using it at the same time.
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII; Lower");
        }
        // Spaces the transliteration puts between syllables are removed, so "重庆" gives
        // "chongqing", not "chong qing".
        return transliterator.transliterate(chs).replace(" ", "");
    }
}
