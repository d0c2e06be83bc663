/*
 * Builds one fixed list of match statistics when the class loads and returns it through a getter.
 * Each entry pairs two display strings with the matching integers.
 */
package com.valrato.modules.tv.sport.model;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class SpecificationsKt {
    /**
     * Eleven entries. The integers copy the numbers in the strings, so "38%" and "62%" carry 38
     * and 62, which sum to 100, while "398" and "319" carry raw counts; the values are not scaled
     * to a common range. The last three entries repeat ids "6" to "8", so ids are not unique.
     */
    @NotNull
    public static final List<Specifications> fakeSpecifications = CollectionsKt.listOf(new Specifications[]{new Specifications("1", "3", "5", "Phạt góc", 3, 5, false), new Specifications("2", "1", "3", "Thẻ vàng", 1, 3, false), new Specifications("3", "13", "15", "Sút bóng", 13, 15, false), new Specifications("4", "6", "6", "Sút ngoài cầu môn", 6, 6, false), new Specifications("5", "0", "3", "Sút trúng cột dọc", 0, 3, false), new Specifications("6", "6", "6", "Đá phạt trực tiếp", 6, 6, false), new Specifications("7", "38%", "62%", "Tỉ lệ kiểm soát bóng", 38, 62, false), new Specifications("8", "398", "319", "Chuyền bóng", 398, 319, false), new Specifications("6", "6", "6", "Đá phạt trực tiếp", 6, 6, false), new Specifications("7", "38%", "62%", "Tỉ lệ kiểm soát bóng", 38, 62, false), new Specifications("8", "398", "319", "Chuyền bóng", 398, 319, false)});

    /**
     * Returns the shared field itself, not a copy.
     */
    @NotNull
    public static final List<Specifications> getFakeSpecifications() {
        return fakeSpecifications;
    }
}
