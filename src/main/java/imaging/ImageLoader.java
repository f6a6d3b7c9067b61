package imaging;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Loads list thumbnails into their ImageViews through Glide. */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    /** Told when an image has been shown or has failed. */
    public interface Callback {
        void onSuccess();

        void onError(Exception e);
    }

    public static ImageLoader get() {
        return INSTANCE;
    }

    public Request load(String url) {
        return new Request(url);
    }

    public static final class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        public void into(ImageView target, final Callback callback) {
            Glide.with(target).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> t, boolean first) {
                    if (callback != null) callback.onError(e);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> t, DataSource source, boolean first) {
                    if (callback != null) callback.onSuccess();
                    return false;
                }
            }).into(target);
        }
    }
}
