package unnamed;

/**
 * {@link Distributor} that distributes all angles <em>evenly</em> within the total angle.
 *
 */
public final class EvenDistributor implements Distributor {

    /**
     * @see Distributor#distribute(int, float)
     */
    @Override public final float[] distribute(int totalSpace, float totalAngle) {

        if(totalSpace <= 0){

            return new float[0];

        }else if(totalSpace == 1){

            // A single space always gets 45, whatever totalAngle is, which also avoids dividing by
            // zero below.
            return new float[]{45};

        }

      float[] angles = new float[totalSpace];

      // Both ends of the range are used: 4 spaces over 90 give 0, 30, 60 and 90.
      float dis = totalAngle / (totalSpace - 1);

        for(int i=0; i<totalSpace; i++){

            angles[i] = i * dis;
        }

        return angles;
    }
}
