/*
 * Data holder for an error report whose toString joins four bracketed, labelled fields, including
 * packageName and description.
 */
package unnamed;

public final class ErrorReport {

    public int errorCode;
    public String description;
    public String packageName;
    public long timestamp;
    public String sessionId;
    public String userId;
    public int versionCode;

    @Override
    public String toString() {
        return "packageName : [" + packageName + "], sessionId : [" + (String) null + "], desc : [" + description + "], userId : [" + (String) null + "]";
    }
}
