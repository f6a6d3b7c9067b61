package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.valtatro.frmncrftpe.R;

/**
 * The detail screens' own dialog: a title, a message and up to two buttons. A button shows only
 * once its text is set; a tap calls its listener, or dismisses the dialog when it has none.
 */
public class DialogBuilder extends Dialog {

    /** What a button does when tapped. */
    public interface DialogAction {
        void onAction(DialogBuilder dialog);
    }

    public DialogAction positiveListener;
    public DialogAction negativeListener;

    private final TextView titleView;
    private final TextView messageView;
    private final Button positiveButton;
    private final Button negativeButton;

    public DialogBuilder(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_builder);
        titleView = findViewById(R.id.dialogTitle);
        messageView = findViewById(R.id.dialogMessage);
        positiveButton = findViewById(R.id.dialogPositive);
        negativeButton = findViewById(R.id.dialogNegative);
        positiveButton.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
        positiveButton.setOnClickListener(v -> tapped(positiveListener));
        negativeButton.setOnClickListener(v -> tapped(negativeListener));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setPositiveText(String text) {
        positiveButton.setText(text);
        positiveButton.setVisibility(View.VISIBLE);
    }

    public void setNegativeText(String text) {
        negativeButton.setText(text);
        negativeButton.setVisibility(View.VISIBLE);
    }

    private void tapped(DialogAction action) {
        if (action != null) {
            action.onAction(this);
        } else {
            dismiss();
        }
    }
}
