/*
 * Drives the library through ExampleActivity under Robolectric. Each test finds a row in the
 * activity's layout, reads its inner icon and title views through the helpers below, and checks
 * visibility, tint, text colour and size before and after calls on the row. The dialog tests
 * either tap the first row, whose listener opens the dialog, or build a dialog directly. The last
 * test checks the database version against a table keyed by the build flag.
 */
package com.dalnobex.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.dalnobex.event.application.DataBaseVersions;
import com.dalnobex.event.custom.CardAgendaTypeView;
import com.dalnobex.event.example.ExampleActivity;
import com.dalnobex.event.utils.CustomAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** One test for each use of the library, through the example activity, then the branches they rest on. */
@RunWith(RobolectricTestRunner.class)
public class EventLibraryTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own created and resumed
     * activity, and no test sees another's changes.
     */
    private final ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();

    private CardAgendaTypeView row(int id) {
        return activity.findViewById(id);
    }

    private static ImageView icon(View row) {
        return row.findViewById(R.id.img_icon);
    }

    private static TextView title(View row) {
        return row.findViewById(R.id.txt_card_agenda_type);
    }

    private static int tint(View row) {
        // Reads the tint as one colour from the icon's tint list, so assertions compare packed
        // ARGB ints.
        return ImageViewCompat.getImageTintList(icon(row)).getDefaultColor();
    }

    private int color(int colorRes) {
        return ContextCompat.getColor(activity, colorRes);
    }

    @Test
    public void rowFromLayoutShowsTintedIconAndColouredTitle() {
        View row = row(R.id.row_agenda);
        assertEquals(View.VISIBLE, icon(row).getVisibility());
        assertNotNull(icon(row).getDrawable());
        assertEquals(0xFF2E7D32, tint(row));
        assertEquals("Agenda", title(row).getText().toString());
        assertEquals(View.VISIBLE, title(row).getVisibility());
        assertEquals(0xFF1565C0, title(row).getCurrentTextColor());
    }

    @Test
    public void rowWithoutIconKeepsItsSpaceInGreyAndRowWithoutTitleHidesIt() {
        // The icon is INVISIBLE rather than GONE, so the row keeps the icon's space; a title left
        // out of the layout is GONE instead.
        View talks = row(R.id.row_talks);
        assertEquals(View.INVISIBLE, icon(talks).getVisibility());
        assertEquals(color(R.color.md_grey_700), tint(talks));
        assertEquals(color(R.color.md_grey_700), title(talks).getCurrentTextColor());
        assertEquals(View.GONE, title(row(R.id.row_icon)).getVisibility());
    }

    @Test
    public void retitleRow() {
        CardAgendaTypeView row = row(R.id.row_talks);
        row.setTitle("Keynote");
        assertEquals("Keynote", title(row).getText().toString());
        // Takes a colour resource id, so the expected value is resolved the same way through
        // ContextCompat.
        row.setTitle("Break", android.R.color.holo_red_dark);
        assertEquals("Break", title(row).getText().toString());
        assertEquals(color(android.R.color.holo_red_dark), title(row).getCurrentTextColor());
        row.setSpannableText(new SpannableString("Lunch"));
        assertEquals("Lunch", title(row).getText().toString());
        assertEquals(View.VISIBLE, title(row).getVisibility());
    }

    @Test
    public void colourIdZeroKeepsTheColourAndAnUnknownIdIsCaught() {
        CardAgendaTypeView row = row(R.id.row_agenda);
        // A colour id of 0 sets the text but leaves the colour from the layout in place.
        row.setTitle("Lunch", 0);
        assertEquals(0xFF1565C0, title(row).getCurrentTextColor());
        // An id with no colour behind it must not throw: the text still changes and the colour
        // stays.
        row.setTitle("Dinner", 0x7f0fffff);
        assertEquals("Dinner", title(row).getText().toString());
        assertEquals(0xFF1565C0, title(row).getCurrentTextColor());
    }

    @Test
    public void emptyTitleHidesTheText() {
        CardAgendaTypeView row = row(R.id.row_agenda);
        row.setTitle("");
        assertEquals(View.GONE, title(row).getVisibility());
        // Restores the text between the checks, so the second check shows that setSpannableText
        // hides the title on its own.
        row.setTitle("Talks");
        row.setSpannableText(new SpannableString(""));
        assertEquals(View.GONE, title(row).getVisibility());
    }

    @Test
    public void changeIconAndTint() {
        CardAgendaTypeView row = row(R.id.row_agenda);
        Drawable before = icon(row).getDrawable();
        row.setLeftIcon(android.R.drawable.ic_menu_add);
        assertNotSame(before, icon(row).getDrawable());
        assertNotNull(icon(row).getDrawable());
        // setIconColor and applyCustomPrimaryTint take a packed colour and applyCustomTint takes a
        // resource id; each call replaces the tint set before it.
        row.setIconColor(0xFFAA0000);
        assertEquals(0xFFAA0000, tint(row));
        row.applyCustomTint(android.R.color.holo_blue_dark);
        assertEquals(color(android.R.color.holo_blue_dark), tint(row));
        row.applyCustomPrimaryTint(0xFF00AA00);
        assertEquals(0xFF00AA00, tint(row));
    }

    @Test
    public void titleSizeFromLayoutAppliesAndWithoutItTheLayoutSizeStays() {
        // Pixels per sp on this display. The agenda row gets 20sp from setTitleSize in onCreate;
        // on the talks row, setTitleSize leaves its 14sp unchanged.
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, activity.getResources().getDisplayMetrics());
        assertEquals(20 * sp, title(row(R.id.row_agenda)).getTextSize(), 0.01f);
        row(R.id.row_talks).setTitleSize();
        assertEquals(14 * sp, title(row(R.id.row_talks)).getTextSize(), 0.01f);
    }

    @Test
    public void dialogShowsOnATransparentWindowAndItsButtonCallsSuccessClick() {
        row(R.id.row_agenda).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A window background colour of 0 is fully transparent.
        assertEquals(0, ((ColorDrawable) dialog.getWindow().getDecorView().getBackground()).getColor());
        // performClick returns true only when the button has a listener; here it calls
        // successClick, which dismisses the dialog.
        assertTrue(dialog.findViewById(R.id.btn_next).performClick());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dialogButtonWithANullListenerDoesNothing() {
        // The dialog must cope with a null ClickListeners: the click neither throws nor dismisses
        // it.
        CustomAlertDialog dialog = new CustomAlertDialog(activity, null);
        dialog.show();
        dialog.findViewById(R.id.btn_next).performClick();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void databaseVersionFollowsTheBuildFlag() {
        // Any build flag outside the table expects version 0.
        int expected = Map.of("hfs", 1, "derma", 11, "eioc", 10).getOrDefault(BuildConfig.IN, 0);
        assertEquals(expected, DataBaseVersions.INSTANCE.getDataBaseVersion());
    }
}
