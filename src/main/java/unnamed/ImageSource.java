package unnamed;

/**
 * A list of images to crop from; CropImage crops the single file it is given, so it has none.
 */
public interface ImageSource {
}
