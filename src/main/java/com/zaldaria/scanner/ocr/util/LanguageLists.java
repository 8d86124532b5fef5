/*
 * Builds the language pick lists for recognition and for translation as pairs of a Chinese display
 * name and a code. Each call returns a new list. With appendAuto set, an "auto" entry comes first
 * and moves every other index up by one. The two lists use different code sets, so a code from one
 * must not be passed where the other is expected.
 */
package com.zaldaria.scanner.ocr.util;

import java.util.ArrayList;
import java.util.List;

public class LanguageLists {
    /**
     * Returns 28 languages, or 29 with auto. Several codes differ from the translation list:
     * Japanese is "jp" here and "ja" there, and Korean is "kor" versus "ko". French, Danish and
     * Romanian likewise use "fra", "dan" and "rom" here.
     */
    public static List<Language> getOcrLanguages(boolean appendAuto) {
        List<Language> list = new ArrayList<>();
        if (appendAuto) {
            list.add(new Language("自动检测", "auto"));
        }
        list.add(new Language("中文", "zh"));
        list.add(new Language("英语", "en"));
        list.add(new Language("繁体中文", "cht"));
        list.add(new Language("粤语", "yue"));
        list.add(new Language("文言文", "wyw"));
        list.add(new Language("日语", "jp"));
        list.add(new Language("韩语", "kor"));
        list.add(new Language("法语", "fra"));
        list.add(new Language("西班牙语", "spa"));
        list.add(new Language("泰语", "th"));
        list.add(new Language("阿拉伯语", "ara"));
        list.add(new Language("俄语", "ru"));
        list.add(new Language("葡萄牙语", "pt"));
        list.add(new Language("德语", "de"));
        list.add(new Language("意大利语", "it"));
        list.add(new Language("希腊语", "el"));
        list.add(new Language("荷兰语", "nl"));
        list.add(new Language("波兰语", "pl"));
        list.add(new Language("保加利亚语", "bul"));
        list.add(new Language("爱沙尼亚语", "est"));
        list.add(new Language("丹麦语", "dan"));
        list.add(new Language("芬兰语", "fin"));
        list.add(new Language("捷克语", "cs"));
        list.add(new Language("罗马尼亚语", "rom"));
        list.add(new Language("斯洛文尼亚语", "slo"));
        list.add(new Language("瑞典语", "swe"));
        list.add(new Language("匈牙利语", "hu"));
        list.add(new Language("越南语", "vie"));
        return list;
    }

    /**
     * Returns 19 languages, or 20 with auto, using the shorter codes. Some entries, such as Malay,
     * Indonesian and Turkish, appear only in this list, while Cantonese and Classical Chinese
     * appear only in the recognition list.
     */
    public static List<Language> getTranslateLanguages(boolean appendAuto) {
        List<Language> list = new ArrayList<>();
        if (appendAuto) {
            list.add(new Language("自动检测", "auto"));
        }
        list.add(new Language("中文", "zh"));
        list.add(new Language("英语", "en"));
        list.add(new Language("日语", "ja"));
        list.add(new Language("韩语", "ko"));
        list.add(new Language("法语", "fr"));
        list.add(new Language("俄语", "ru"));
        list.add(new Language("葡萄牙语", "pt"));
        list.add(new Language("德语", "de"));
        list.add(new Language("意大利语", "it"));
        list.add(new Language("丹麦语", "da"));
        list.add(new Language("荷兰语", "nl"));
        list.add(new Language("马来语", "ms"));
        list.add(new Language("瑞典语", "sv"));
        list.add(new Language("印尼语", "id"));
        list.add(new Language("波兰语", "pl"));
        list.add(new Language("罗马尼亚语", "ro"));
        list.add(new Language("土耳其语", "tr"));
        list.add(new Language("希腊语", "el"));
        list.add(new Language("匈牙利语", "hu"));
        return list;
    }


    /**
     * A plain holder: name is what the user sees, and code is the value sent onward.
     */
    public static class Language {
        public String name;
        public String code;

        public Language(String name, String code) {
            this.name = name;
            this.code = code;
        }
    }
}
