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

    // Added for the live TV screen (olive): the programme's id and its streams.
    private String id;
    private java.util.ArrayList<StreamInfo> streams = new java.util.ArrayList<>();

    public String getId() {
        return id;
    }

    public java.util.ArrayList<StreamInfo> getStreams() {
        return streams;
    }
}
