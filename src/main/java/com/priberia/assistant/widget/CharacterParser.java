package com.priberia.assistant.widget;

import android.icu.text.Transliterator;

/**
 * Turns Chinese text into pinyin (e.g. "北京" -> "beijing"), used to sort and index region
 * lists by first letter. Hands on to the platform's ICU "Han-Latin" transliterator.
 */
public class CharacterParser {

    private static CharacterParser characterParser = new CharacterParser();

    private Transliterator transliterator;

    public static CharacterParser getInstance() {
        return characterParser;
    }

    /**
     * Returns the pinyin of the text in lower case without tone marks, syllables separated by
     * spaces ("北京" -> "bei jing"). Characters that are not Chinese are kept, so a non-empty
     * text gives a non-empty result.
     */
    public String getPinyin(String chs) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return transliterator.transliterate(chs);
    }
}
