// Stand-in for the Smaato SDK resize follow-up step (com.smaato.sdk.richmedia.widget.g_2).
package com.smaato.sdk.richmedia.widget;

public class g_2 implements Runnable {
    private final ResizeManager manager;
    private final int step;

    public g_2(ResizeManager manager, int step) {
        this.manager = manager;
        this.step = step;
    }

    /** Step 0: the resized frame is laid out, so the resize is reported done. */
    @Override
    public void run() {
        if (step == 0 && manager.e != null) {
            manager.e.onResized(manager.d);
        }
    }
}
