package conditions;

/**
 * What the running requests of one segment show to the progress decision: whether one already
 * succeeded, and whether none of them goes to the server.
 */
public class DownloadConditions {
    public boolean anySuccess = false;
    public boolean noServer = true;
}
