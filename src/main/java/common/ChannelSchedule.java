package common;

/**
 * A programme of a channel's schedule: its name, start (seconds since the epoch) and whether it
 * has aired, is live or is coming.
 */
public class ChannelSchedule {
    public enum ScheduleStatus {
        AIRED, LIVE, COMMING
    }

    private String name;
    private long startTime;
    private ScheduleStatus status;

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public ScheduleStatus getStatus() {
        return status;
    }
}
