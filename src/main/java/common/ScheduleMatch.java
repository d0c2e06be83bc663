package common;

/**
 * A match of the schedule and results lists: its date, and each team's short name, logo and result.
 */
public class ScheduleMatch {
    private String date;
    private String team1ShortName;
    private String team2ShortName;
    private String team1Logo;
    private String team2Logo;
    private String team1Result;
    private String team2Result;

    public String getDate() {
        return date;
    }

    public String getTeam2ShortName() {
        return team2ShortName;
    }

    public String getTeam1ShortName() {
        return team1ShortName;
    }

    public String getTeam1Logo() {
        return team1Logo;
    }

    public String getTeam2Logo() {
        return team2Logo;
    }

    public String getTeam1Result() {
        return team1Result;
    }

    public String getTeam2Result() {
        return team2Result;
    }
}
