/*
 * Hosts the rows under test. onCreate inflates the layout, applies the title size to the agenda
 * row and makes a tap on that row open a CustomAlertDialog, which reports its button clicks back
 * here.
 */
package com.dalnobex.event.example;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnobex.event.R;
import com.dalnobex.event.custom.CardAgendaTypeView;
import com.dalnobex.event.utils.CustomAlertDialog;

/** The example: three rows from its layout; tapping the first opens the custom dialog. */
public class ExampleActivity extends AppCompatActivity implements CustomAlertDialog.ClickListeners {
    /**
     * Set only by a tap, so successClick and cancelClick need a dialog to have been opened first.
     */
    private CustomAlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_AppCompat_Light);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.example_activity);
        CardAgendaTypeView agenda = findViewById(R.id.row_agenda);
        agenda.setTitleSize();
        agenda.setOnClickListener(view -> {
            dialog = new CustomAlertDialog(this, this);
            dialog.show();
        });
    }

    @Override
    public void successClick() {
        dialog.dismiss();
    }

    @Override
    public void cancelClick() {
        dialog.dismiss();
    }
}
