package unnamed;

/**
 * Distributes angles within a particular range for certain number of space.
 *
 */
public interface Distributor {

    /**
     * Distribute angles for certain number of space within an angle range.
     *
     * @param totalSpace  the number of angles to distribute.
     * @param totalAngle the total angle area for distribution.
     *
     * @return an array describe all computed angles.
     */
    public float[] distribute(int totalSpace, float totalAngle);

}
