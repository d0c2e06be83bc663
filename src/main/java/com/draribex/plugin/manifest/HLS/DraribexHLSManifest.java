/*
 * Holds the HLS variants and answers lookups by quality and media type, by playlist URL, or by
 * segment URL. Each lookup scans the variants in insertion order and returns the first match. The
 * copy-on-write list lets these scans run on a snapshot while createVariant adds variants.
 */
package com.draribex.plugin.manifest.HLS;

import com.draribex.plugin.manifest.DraribexManifest;
import com.draribex.plugin.manifest.DraribexSegment;
import com.draribex.plugin.utils.CoreFactory;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/** The model of an HLS stream: the master playlist's variants, each with its media playlist's segments. */
public class DraribexHLSManifest extends DraribexManifest {
    public final CopyOnWriteArrayList<DraribexHLSVariant> variants = new CopyOnWriteArrayList<>();

    public DraribexHLSManifest(CoreFactory core) {
        super(core);
    }

    public DraribexHLSVariant createVariant(String mediaType, int quality, String url, int bitrate, int height, int width) {
        DraribexHLSVariant variant = new DraribexHLSVariant(mediaType, quality, url, bitrate, height, width);
        variants.add(variant);
        return variant;
    }

    public DraribexHLSVariant getVariant(int quality, String mediaType) {
        for (DraribexHLSVariant variant : variants) {
            // Media type compares case-insensitively, and if two variants share quality and type,
            // the earlier one wins; a null mediaType matches nothing.
            if (variant.getQuality() == quality && variant.getMediaType().equalsIgnoreCase(mediaType)) return variant;
        }
        return null;
    }

    public DraribexHLSVariant getVariantFromUrl(String url) {
        for (DraribexHLSVariant variant : variants) {
            // Exact match against the variant's playlist URL.
            if (url.equals(variant.getUrl())) return variant;
        }
        return null;
    }

    public ArrayList<DraribexSegment> getSegments(int quality, String mediaType) {
        DraribexHLSVariant variant = getVariant(quality, mediaType);
        // An unknown variant gives an empty list; either way the caller gets its own list.
        return variant == null ? new ArrayList<>() : new ArrayList<>(variant.getSegments());
    }

    @Override
    public String getManifestType() {
        return "m3u8";
    }

    @Override
    public DraribexSegment getSegment(String url, String name) {
        for (DraribexHLSVariant variant : variants) {
            // Each variant's segments come as a copy, so matching runs outside the variant's lock.
            for (DraribexHLSSegment segment : variant.getSegments()) {
                if (segment.matches(url, name)) return segment;
            }
        }
        return null;
    }

    @Override
    public int getBitrate(long period, int adaptation, int quality, String mediaType) {
        DraribexHLSVariant variant = getVariant(quality, mediaType);
        return variant == null ? 0 : variant.getBitrate();
    }
}
