/*
 * Final class holding a private static table of four int values.
 */
package unnamed;

/**
 * key
 * 
 *
 */
public final class ConstantKeys {
	private static final  int[] keys={0x00000000,0x00000000,0x00000000,0x00000000};
}
