/*
 * Supplies fixed lists of Chinese labels for grade levels, semesters and subjects, for use as
 * pick-list choices. Each call builds and returns a new mutable ArrayList, so a caller may edit
 * its copy without affecting later calls. Order is fixed, and each list ends with the same
 * catch-all label.
 */
package com.zaldaria.scanner.ocr.util;

import java.util.ArrayList;
import java.util.List;

public class ChoiceLists {
    /**
     * Returns 17 labels in ascending order: six primary grades, three junior middle, three senior
     * middle, four university years, then the catch-all. An index into this list therefore depends
     * on this exact order.
     */
    public static List<String> getGradeLevels() {
        List<String> gradeLevels = new ArrayList<>();
        gradeLevels.add("一年级");
        gradeLevels.add("二年级");
        gradeLevels.add("三年级");
        gradeLevels.add("四年级");
        gradeLevels.add("五年级");
        gradeLevels.add("六年级");

        gradeLevels.add("初一");
        gradeLevels.add("初二");
        gradeLevels.add("初三");

        gradeLevels.add("高一");
        gradeLevels.add("高二");
        gradeLevels.add("高三");

        gradeLevels.add("大一");
        gradeLevels.add("大二");
        gradeLevels.add("大三");
        gradeLevels.add("大四");

        gradeLevels.add("其他");

        return gradeLevels;
    }

    /**
     * Returns three entries: first term, second term, then the catch-all.
     */
    public static List<String> getSemesters() {
        List<String> semesters = new ArrayList<>();
        semesters.add("上学期");
        semesters.add("下学期");
        semesters.add("其他");
        return semesters;
    }

    /**
     * Returns eleven subjects with the catch-all last, so any new subject should be inserted
     * before it.
     */
    public static List<String> getSubjects() {
        List<String> subjects = new ArrayList<>();
        subjects.add("语文");
        subjects.add("数学");
        subjects.add("英语");
        subjects.add("物理");
        subjects.add("化学");
        subjects.add("生物");
        subjects.add("政治");
        subjects.add("历史");
        subjects.add("地理");
        subjects.add("科学");
        subjects.add("其他");
        return subjects;
    }
}
