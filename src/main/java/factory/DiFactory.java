package factory;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.video.ad.MediaFileResourceLoaderListenerCreator;
import com.smaato.sdk.video.ad.VastErrorTrackerCreator;

/**
 * Factory whose product is chosen by {@code type}: 23 builds a VastErrorTrackerCreator, 24 a
 * MediaFileResourceLoaderListenerCreator. Used raw, registered for either class.
 */
public final class DiFactory<T> implements ClassFactory<T> {

    public final int type;

    public DiFactory(int type) {
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        switch (this.type) {
            case 23:
                return (T) new VastErrorTrackerCreator();
            case 24:
                return (T) new MediaFileResourceLoaderListenerCreator();
            default:
                throw new IllegalArgumentException("No product for factory type " + this.type);
        }
    }
}
