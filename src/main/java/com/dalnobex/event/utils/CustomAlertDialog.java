/*
 * Builds a dialog from a custom layout, forwards presses of its button to a caller-supplied
 * listener, and makes the window background transparent each time the dialog starts. The
 * constructor inflates the layout and attaches the button handler, then stores the listener.
 */
package com.dalnobex.event.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.dalnobex.event.R;

public class CustomAlertDialog extends AlertDialog {
    private ClickListeners mClickListeners;

    /**
     * The listener is assigned after the handler is wired. This still works because the handler
     * reads the field only when the button is pressed.
     */
    public CustomAlertDialog(Context context, ClickListeners clickListeners) {
        super(context);
        showAlertDialog(context);
        mClickListeners = clickListeners;
    }

    private void showAlertDialog(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_alert_dialog, null);
        setView(dialogView);
        Button successBtn = dialogView.findViewById(com.dalnobex.eioc102019.R.id.btn_next);

        successBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, a press does nothing.
                if (mClickListeners != null) mClickListeners.successClick();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Transparent window so only the custom layout is visible
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface ClickListeners {
        void successClick();

        void cancelClick();
    }
}
