package views;

import android.view.View;
import android.widget.TextView;

import com.smaato.sdk.nativead.NativeAdView;
import com.valtatro.frmncrftpe.R;

/** The views of an inflated alien_small_native or alien_big_native layout, for the Smaato renderer. */
public class NativeViewHolder implements NativeAdView {
    private final View root;

    /** {@code kind} (5 at every call) selects nothing: both layouts use the same ids. */
    public NativeViewHolder(View root, int kind) {
        this.root = root;
    }

    @Override
    public TextView titleView() {
        return root.findViewById(R.id.alienTitle);
    }

    @Override
    public TextView textView() {
        return root.findViewById(R.id.alienText);
    }

    @Override
    public View ctaView() {
        return root.findViewById(R.id.alienCta);
    }
}
