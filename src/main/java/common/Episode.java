package common;

/**
 * An episode button of the episode list: its number, which is also its label.
 */
public class Episode {
    private int number;

    public void setNumber(int number) {
        this.number = number;
    }

    public int getEpisodeNumber() {
        return number;
    }

    @Override
    public String toString() {
        return String.valueOf(number);
    }
}
