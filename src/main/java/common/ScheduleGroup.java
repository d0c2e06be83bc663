package common;

import java.util.ArrayList;

/**
 * A round of the match schedule: its number, its week, the month and year it is played in and its
 * matches.
 */
public class ScheduleGroup {
    private String round;
    private String week;
    private String month;
    private String year;
    private ArrayList<ScheduleMatch> matches;

    public String getRound() {
        return round;
    }

    public String getWeek() {
        return week;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public ArrayList<ScheduleMatch> getMatches() {
        return matches;
    }
}
