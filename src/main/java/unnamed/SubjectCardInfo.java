package unnamed;

/** A subject card: title, image, status type and its period. */
public class SubjectCardInfo {
    public long id;
    public String title;
    public String imageUrl;
    public int type;
    public long startTime;
    public long endTime;
}
