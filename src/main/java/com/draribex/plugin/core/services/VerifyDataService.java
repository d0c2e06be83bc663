package com.draribex.plugin.core.services;

import common.ByteRange;

import com.draribex.plugin.core.models.InputRequest;
import com.draribex.plugin.utils.MyLogger;

import java.io.IOException;
import java.security.SecureRandom;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VerifyDataService {
    /**
     * This value is both the minimum distance from each body edge and the length added to start to
     * get end.
     */
    public long margin = 206L;

    private static final SecureRandom RANDOM = new SecureRandom();

    // Picks a random range of margin bytes away from the body's edges, or the whole body if it is too short
    public final ByteRange pickRange(long contentLength) {
        // Example with margin 206 and contentLength 1000: span is 589, start falls between 206 and
        // 794, and end is start + 206.
        if (contentLength < 2L * margin) {
            return new ByteRange(0, contentLength - 1L);
        }
        long span = contentLength - 2L * margin + 1L;
        long start = margin + (long)(RANDOM.nextDouble() * span);
        long end = start + margin;
        return new ByteRange(start, end);
    }

    // Downloads the same range from the origin to compare against
    public final byte[] fetchRange(InputRequest check, ByteRange br) throws IOException {
        // Changes br in place when the request's own range starts after byte 0. run() passes a
        // copy here, so matchesRange still uses the unshifted br.start as the offset into actualBody.
        if (check.getRange() != null && check.getRange().getStart() > 0L) {
            br.start += check.getRange().getStart();
            br.end += check.getRange().getStart();
        }

        OkHttpClient client = new OkHttpClient();
        Request.Builder reqBuilder = new Request.Builder().url(check.getOriginUrl().toString());
        // Add headers
        reqBuilder.addHeader("Range", "bytes=" + br.start + "-" + br.end);
        Call call = client.newCall(reqBuilder.build());

        Response resp = call.execute();

        // Any 2xx counts as success, including 206 Partial Content. Every other status becomes an
        // IOException.
        if (resp.code() >= 200 && resp.code() < 300) {
            return resp.body().bytes();
        }
        resp.close();
        throw new IOException("[DL] Server can not send data to validate");
    }

    /**
     * Compares expectedSlice byte by byte against actualBody from br.start. Any null, a negative
     * start, or a slice running past the body end gives false.
     */
    public final boolean matchesRange(ByteRange br, byte[] actualBody, byte[] expectedSlice) {
        if (br == null || actualBody == null || expectedSlice == null) return false;
        long start = br.start;
        if (start < 0L || start + (long) expectedSlice.length > (long) actualBody.length) return false;
        int offset = (int) start;
        for (int i = 0; i < expectedSlice.length; i++) {
            if (actualBody[offset + i] != expectedSlice[i]) return false;
        }
        return true;
    }

    /**
     * Only an IOException is turned into false. Other runtime exceptions from building or sending
     * the request reach the caller.
     */
    public boolean run(InputRequest check, byte[] actualBody, long contentLength) {
        ByteRange br = pickRange(contentLength);
        boolean ok = false;
        try {
            byte[] expected = fetchRange(check, new ByteRange(br.start, br.end));
            ok = matchesRange(br, actualBody, expected);
        } catch (IOException e) {
            ok = false;
        }
        return ok;
    }

    public void release() {
        try {
            MyLogger.trace("VERIFY_DATA", "Releasing VerifyDataService resources");
            // Restores the default margin instead of freeing anything, so the service stays
            // usable.
            margin = 206L;
            MyLogger.trace("VERIFY_DATA", "VerifyDataService resources have been released");
        } catch (Exception e) {
            MyLogger.error("VERIFY_DATA", "Error releasing VerifyDataService resources: " + e.getMessage());
            e.printStackTrace();
        }
    }

}
