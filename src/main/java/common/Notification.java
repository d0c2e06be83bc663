package common;

import java.util.ArrayList;

/**
 * A message of the server's notification list: its text and the tags of the screens it is for
 * (none or "" for the home screen's ticker).
 */
public class Notification {
    private String message;
    private ArrayList<String> tags;

    public String getMessage() {
        return message;
    }

    public ArrayList<String> getTags() {
        return tags;
    }
}
