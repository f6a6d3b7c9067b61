package com.valtatro.frmncrftpe.ui.newui;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.AppRunner;

import org.robolectric.shadows.ShadowDialog;

/** What the new-screen tests share beside AppRunner: list rows, dialog buttons and the toolbar. */
final class Screens {
    private Screens() {}

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Lays the list out as the screen would and taps the row at position. */
    static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        AppRunner.click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.linearLayout));
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The shown dialog's button with that id, or null when the dialog hides it. */
    static View button(int id) {
        View button = dialog().findViewById(id);
        return button.getVisibility() == View.VISIBLE ? button : null;
    }

    /** Taps the toolbar's back arrow. */
    static void navigateUp(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                AppRunner.click(toolbar.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no back arrow");
    }

}
