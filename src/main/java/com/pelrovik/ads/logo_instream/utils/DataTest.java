/*
 * Singleton holding a fixed JSON sample, returned unchanged by its getter. The sample is an array
 * of two timestamp entries, each with a duration, a timestamp and a media list.
 */
package com.pelrovik.ads.logo_instream.utils;

import org.jetbrains.annotations.NotNull;

public final class DataTest {
    private DataTest() {
    }

    /**
     * Only instance, since the private constructor prevents others; the JSON is static, so this
     * just gives access to the getter.
     */
    public static final DataTest INSTANCE = new DataTest();

    /**
     * The entries appear as timestamp 160 then 120, so a consumer that expects ascending order has
     * to sort them. The first media is sized by height 5 with ratio 1.37 and placed bottom-right;
     * the second is sized by width 5 with ratio 1 and placed top-left. Both match the size and
     * position keys in Constants, and both use offset x 5, y 5. Every animation type used (show,
     * spin and pulse) is in the defined list in Constants. Each timing has a delay, and spin and
     * pulse also give a duration.
     */
    @NotNull
    private static final String jsonBodyTwoTimeStamp = "[{\n" +
            "\t\"duration\": 10,\n" +
            "\t\"timestamp\": 160,\n" +
            "\t\"medias\": [{\n" +
            "\t\t\"url\": \"https://ads-cdn.media.example/static/banner/2019/04/a5b83a48b92d840d9fd16fa4e14266ed_3340.png\",\n" +
            "\t\t\"initial\": {\n" +
            "\t\t\t\"size\": {\n" +
            "\t\t\t\t\"height\": 5,\n" +
            "\t\t\t\t\"ratio\": 1.37\n" +
            "\t\t\t},\n" +
            "\t\t\t\"position\": {\n" +
            "\t\t\t\t\"vertical\": \"bottom\",\n" +
            "\t\t\t\t\"horizontal\": \"right\",\n" +
            "\t\t\t\t\"offset\": {\n" +
            "\t\t\t\t\t\"x\": 5,\n" +
            "\t\t\t\t\t\"y\": 5\n" +
            "\t\t\t\t}\n" +
            "\t\t\t}\n" +
            "\t\t},\n" +
            "\t\t\"animations\": [{\n" +
            "\t\t\t\"type\": \"show\",\n" +
            "\t\t\t\"timing\": {\n" +
            "\t\t\t\t\"delay\": 0\n" +
            "\t\t\t}\n" +
            "\t\t}, {\n" +
            "\t\t\t\"type\": \"spin\",\n" +
            "\t\t\t\"timing\": {\n" +
            "\t\t\t\t\"delay\": 0,\n" +
            "\t\t\t\t\"\": 1,\n" +
            "\t\t\t\t\"duration\": 10\n" +
            "\t\t\t}\n" +
            "\t\t}]\n" +
            "\t}]\n" +
            "}, {\n" +
            "\t\"duration\": 10,\n" +
            "\t\"timestamp\": 120,\n" +
            "\t\"medias\": [{\n" +
            "\t\t\"url\": \"https://ads-cdn.media.example/static/banner/2019/04/a5b83a48b92d840d9fd16fa4e14266ed_3340.png\",\n" +
            "\t\t\"initial\": {\n" +
            "\t\t\t\"size\": {\n" +
            "\t\t\t\t\"width\": 5,\n" +
            "\t\t\t\t\"ratio\": 1\n" +
            "\t\t\t},\n" +
            "\t\t\t\"position\": {\n" +
            "\t\t\t\t\"vertical\": \"top\",\n" +
            "\t\t\t\t\"horizontal\": \"left\",\n" +
            "\t\t\t\t\"offset\": {\n" +
            "\t\t\t\t\t\"x\": 5,\n" +
            "\t\t\t\t\t\"y\": 5\n" +
            "\t\t\t\t}\n" +
            "\t\t\t}\n" +
            "\t\t},\n" +
            "\t\t\"animations\": [{\n" +
            "\t\t\t\"type\": \"show\",\n" +
            "\t\t\t\"timing\": {\n" +
            "\t\t\t\t\"delay\": 0\n" +
            "\t\t\t}\n" +
            "\t\t}, {\n" +
            "\t\t\t\"type\": \"spin\",\n" +
            "\t\t\t\"timing\": {\n" +
            "\t\t\t\t\"delay\": 0,\n" +
            "\t\t\t\t\"\": 1,\n" +
            "\t\t\t\t\"duration\": 2\n" +
            "\t\t\t}\n" +
            "\t\t}, {\n" +
            "\t\t\t\"type\": \"pulse\",\n" +
            "\t\t\t\"timing\": {\n" +
            "\t\t\t\t\"delay\": 4,\n" +
            "\t\t\t\t\"\": 1,\n" +
            "\t\t\t\t\"duration\": 8\n" +
            "\t\t\t}\n" +
            "\t\t}]\n" +
            "\t}]\n" +
            "}]";

    /**
     * Returns the same string constant on each call; no parsing happens here.
     */
    @NotNull
    public final String getJsonBodyTwoTimeStamp() {
        return jsonBodyTwoTimeStamp;
    }

}
