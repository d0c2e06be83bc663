package common;

/**
 * A round of the match schedule.
 */
public class ScheduleGroup {
    private String round;

    public String getRound() {
        return round;
    }
}
