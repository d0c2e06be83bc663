package common;

/** An inclusive byte range, start to end, that the data check fetches and compares. */
public class ByteRange {
    public long start;
    public long end;

    public ByteRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
