package common;

/**
 * A match of the schedule and results lists: its date, and each team's short name, logo and result;
 * the match schedule also reads its start (seconds since the epoch), the teams' full names and whether it is shown.
 */
public class ScheduleMatch {
    private String date;
    private String team1ShortName;
    private String team2ShortName;
    private String team1Logo;
    private String team2Logo;
    private String team1Result;
    private String team2Result;
    private long startTime;
    private String team1Name;
    private String team2Name;
    private boolean active;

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

    public long getStartTime() {
        return startTime;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public boolean isActive() {
        return active;
    }

    /** The live channel that shows the match, empty when none does. */
    private String channelId = "";

    public String getChannelId() {
        return channelId;
    }

    /** What plays the match: a VOD's id when vod is set, else a live channel's id. */
    private String contentId;
    private boolean vod;

    public String getContentId() {
        return contentId;
    }

    public boolean isVod() {
        return vod;
    }
}
