// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif), whose native decoder can't
// load here: it shows the GIF's first frame, decoded with BitmapFactory, as a still picture.
package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(AssetManager assets, String assetName) throws IOException {
        this(decode(assets.open(assetName)));
    }

    public GifDrawable(File file) throws IOException {
        this(decode(new FileInputStream(file)));
    }

    private GifDrawable(Bitmap frame) {
        super(null, frame);
    }

    private static Bitmap decode(InputStream in) throws IOException {
        try {
            Bitmap frame = BitmapFactory.decodeStream(in);
            if (frame == null) throw new IOException("not a picture");
            return frame;
        } finally {
            in.close();
        }
    }
}
