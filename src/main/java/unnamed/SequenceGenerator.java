package unnamed;

/**
 * Sequence generator that produces sequence from 1 to Short.MAX_VALUE
 */
public final class SequenceGenerator {

    public static int port = 8889;

	public static short sequence = 1;

	/**
	 * Generate a new sequence
	 * @return a number from 1 to Short.MAX_VALUE
	 */
	public synchronized static int nextSequence(){
		if(sequence < 1){
			sequence = 1;
		}
		// After 32767 is returned the short wraps to -32768, and the next call resets it to 1.
		return sequence++;
	}
}
