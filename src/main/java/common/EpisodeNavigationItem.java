package common;

/**
 * A page of the episode list: the first and last episode numbers it holds, which are its label.
 */
public class EpisodeNavigationItem {
    private int start;
    private int end;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    @Override
    public String toString() {
        return start + " - " + end;
    }
}
