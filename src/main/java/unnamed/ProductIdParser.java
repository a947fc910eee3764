package unnamed;

/**
 * Product ids travel as strings in the protobuf answers; -1 stands for one that is not a number.
 */
public final class ProductIdParser {

    private ProductIdParser() {
    }

    public static long parse(String productId) {
        try {
            return Long.parseLong(productId.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
