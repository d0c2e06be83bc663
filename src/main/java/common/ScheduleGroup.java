package common;

import java.util.ArrayList;

/**
 * A round of the match schedule: its number, its week and its matches.
 */
public class ScheduleGroup {
    private String round;
    private String week;
    private ArrayList<ScheduleMatch> matches;

    public String getRound() {
        return round;
    }

    public String getWeek() {
        return week;
    }

    public ArrayList<ScheduleMatch> getMatches() {
        return matches;
    }
}
