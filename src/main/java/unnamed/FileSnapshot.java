/*
 * Immutable record of a file's size, a count, its modified time and its name.
 */
package unnamed;

public final class FileSnapshot {
    public final long size;
    public final int count;
    public final long modified;
    public final String name;

    public FileSnapshot(long size, int count, long modified, String name) {
        this.size = size;
        this.count = count;
        this.modified = modified;
        this.name = name;
    }
}
