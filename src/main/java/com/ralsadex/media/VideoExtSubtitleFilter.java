package com.ralsadex.media;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Locale;

/**
 * Accepts the external subtitle files of one video: its base name, any further dotted part (a
 * language, as in "movie.en.srt"), and a subtitle extension.
 */
public class VideoExtSubtitleFilter implements FilenameFilter {
    private static final String[] EXTENSIONS = {".srt", ".ssa", ".ass", ".smi", ".sub", ".idx", ".txt"};
    private final String baseName;

    public VideoExtSubtitleFilter(String baseName) {
        this.baseName = baseName;
    }

    @Override
    public boolean accept(File dir, String name) {
        if (!name.startsWith(baseName + ".")) {
            return false;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
