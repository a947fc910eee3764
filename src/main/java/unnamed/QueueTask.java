package unnamed;

/**
 * On the image loader's thread, frees cached bitmaps for a memory trim level.
 */
public final class QueueTask implements Runnable {

	private final ImageLoader loader;
	private final int level;

	public QueueTask(ImageLoader loader, int level) {
		this.loader = loader;
		this.level = level;
	}

	@Override
	public void run() {
		loader.trimMemory(level);
	}
}
