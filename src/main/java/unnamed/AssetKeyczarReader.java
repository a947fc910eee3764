/*
 * Supplies a Keyczar keyset kept in the app's assets folder: the metadata comes from the file
 * "meta" and each key version from a file named by its number, all under one base folder. Every
 * read goes through readAsset, which opens the asset, decodes it as UTF-8 and returns the whole
 * text. getKey() first reads and parses the metadata to learn the primary version number, then
 * reads that version's file.
 */
package unnamed;

import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import org.keyczar.KeyMetadata;
import org.keyczar.exceptions.KeyczarException;
import org.keyczar.interfaces.KeyczarReader;

public final class AssetKeyczarReader implements KeyczarReader {
    private static final Charset utf8 = Charset.forName("UTF-8");
    private final AssetManager assets;
    private final String basePath;

    /**
     * @param resources    application resources
     * @param keyczarPath path to the exported keyset in the assets/ folder.
     *                     For example, if your Keyczar root keyset is in assets/foo/meta, it should be "foo".
     */
    public AssetKeyczarReader(Resources resources, String keyczarPath) {
        this.assets = resources.getAssets();
        this.basePath = keyczarPath;
    }

    /**
     * The path is basePath, File.separator and fileName; with a null basePath the name is opened
     * from the assets root. For example, basePath "foo" and version 3 open "foo/3" on Android. Any
     * IOException, including a missing asset, is rethrown as a KeyczarException.
     */
    private String readAsset(String fileName) throws KeyczarException {
        try {
            char[] buffer = new char[1024];
            StringBuilder out = new StringBuilder();
            Reader in;
            InputStream inputStream = assets.open((basePath != null) ? basePath + File.separator + fileName : fileName);
            in = new InputStreamReader(inputStream, utf8);
            try {
                // read returns -1 at end of stream, which ends the loop; each pass appends at most
                // the 1024 chars the buffer holds.
                for (int readsize; (readsize = in.read(buffer)) > 0; ) {
                    out.append(buffer, 0, readsize);
                }
                return out.toString();
            } finally {
                // The reader is closed even when a read throws, and closing it also closes the
                // asset stream.
                in.close();
            }
        } catch (IOException e) {
            throw new KeyczarException("Couldn't read Keyczar 'meta' file from assets/", e);
        }
    }

    @Override
    public final String getKey() throws KeyczarException {
        KeyMetadata metadata = KeyMetadata.read(getMetadata());
        int version = metadata.getPrimaryVersion().getVersionNumber();
        return readAsset(String.valueOf(version));
    }

    @Override
    public final String getKey(int version) throws KeyczarException {
        return readAsset(String.valueOf(version));
    }

    @Override
    public final String getMetadata() throws KeyczarException {
        return readAsset("meta");
    }
}
