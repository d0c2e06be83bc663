package common;

import java.util.ArrayList;

/**
 * One day of a channel's schedule: its programmes in order.
 */
public class ChannelScheduleData {
    private ArrayList<ChannelSchedule> items;

    public ArrayList<ChannelSchedule> getItems() {
        return items;
    }
}
