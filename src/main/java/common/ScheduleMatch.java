package common;

/**
 * A match of the schedule and results lists: its date and the teams' short names.
 */
public class ScheduleMatch {
    private String date;
    private String team2ShortName;

    public String getDate() {
        return date;
    }

    public String getTeam2ShortName() {
        return team2ShortName;
    }
}
