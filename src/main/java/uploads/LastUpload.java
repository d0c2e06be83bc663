package uploads;

import java.util.Date;

/** One finished upload to a peer: the peer (or segment) id, the rate in bits per second, and its start and end. */
public class LastUpload {
    public String segmentId;
    public long dateDownload;
    public Date dateQuteec;
    public Date date;

    public LastUpload(String segmentId, long dateDownload, Date dateQuteec, Date date) {
        this.segmentId = segmentId;
        this.dateDownload = dateDownload;
        this.dateQuteec = dateQuteec;
        this.date = date;
    }

    public void release() {
        segmentId = null;
        dateQuteec = null;
        date = null;
    }
}
