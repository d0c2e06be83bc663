package com.draribex.plugin.utils;

import com.draribex.plugin.p2pcom.models.storage.MediaData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

/** The plugin's small helpers. */
public final class Util {
    /** The size given to a segment whose size is not known yet. */
    public static final long POSITIVE_INFINITY = Long.MAX_VALUE;
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private Util() {}

    public static MediaData.MediaType parseMediaType(String type) {
        return MediaData.parseMediaType(type);
    }

    /** The type as subscriptions and messages name it: "video" or "audio". */
    public static String parseMediaType(MediaData.MediaType type) {
        return type.name().toLowerCase(java.util.Locale.ROOT);
    }

    /** For a value the caller knows is set. */
    public static <T> T castNonNull(T value) {
        return value;
    }

    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = input.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    public static String getStackTraceAsString(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
