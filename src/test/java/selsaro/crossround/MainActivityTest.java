/*
 * Drives MainActivity through Robolectric as a player would: launch starts it from the manifest's
 * launcher intent, enterNames fills and submits the name dialog, and play taps grid cells. The
 * tests then read titles, cell drawables, backgrounds and the fields i1, turn and isWinner. Result
 * dialogs are found by their winner text view, and ShadowLooper advances the main looper to run
 * the delayed close and the banner's posted load.
 */
package selsaro.crossround;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Cell buttons in row-major order, top row first; play indexes this array by row and column.
     */
    private static final int[] CELLS = {R.id.ib_11, R.id.ib_12, R.id.ib_13, R.id.ib_21, R.id.ib_22,
            R.id.ib_23, R.id.ib_31, R.id.ib_32, R.id.ib_33};

    /** Starts the activity as its host does: the manifest's launcher intent, created and resumed. */
    private static ActivityController<MainActivity> launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("selsaro.crossround");
        // Fails early if the manifest's launcher is not MainActivity, so every test runs the
        // activity a user would open.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() creates, starts and resumes the activity and makes it visible, which shows the
        // name dialog.
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    /** Starts the activity and names the players "ann" and "bob". */
    private static MainActivity startGame() {
        MainActivity activity = launch().get();
        enterNames("  ann ", "bob");
        return activity;
    }

    private static void enterNames(String one, String two) {
        // Acts on the newest dialog, so it must be called while the name dialog is the latest one
        // shown.
        Dialog names = ShadowDialog.getLatestDialog();
        ((EditText) names.findViewById(R.id.edittext_player_1_name)).setText(one);
        ((EditText) names.findViewById(R.id.edittext_player_2_name)).setText(two);
        names.findViewById(R.id.button).performClick();
    }

    /** Taps the cells given as row and column, e.g. 11 for the top left. */
    private static void play(MainActivity activity, int... cells) {
        for (int cell : cells) {
            // Cell 23 gives (2 - 1) * 3 + 3 - 1 = 5, the sixth entry, ib_23; digits outside 1..3
            // pick a wrong cell or run past the array.
            activity.findViewById(CELLS[(cell / 10 - 1) * 3 + cell % 10 - 1]).performClick();
        }
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int image(MainActivity activity, int id) {
        // Reports the drawable resource the button's image was created from, so tests compare
        // against R.drawable ids rather than pixels.
        return shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static List<String> results() {
        List<String> texts = new ArrayList<>();
        // Robolectric keeps every dialog shown so far, including closed ones, so results come in
        // the order shown and earlier games' results stay in the list.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView details = dialog.findViewById(R.id.textview_winner_information);
            // The name dialog has no winner text view and is skipped.
            if (details != null) {
                // Collapses line breaks and runs of spaces so the text compares as one line.
                texts.add(details.getText().toString().replaceAll("\\s+", " ").trim());
            }
        }
        return texts;
    }

    @Test
    public void startShowsWelcomeAndTheNameDialog() {
        MainActivity activity = launch().get();

        assertEquals("WELCOME", text(activity, R.id.textview_title));
        Dialog names = ShadowDialog.getLatestDialog();
        assertTrue(names.isShowing());
        assertNotNull(names.findViewById(R.id.edittext_player_1_name));
        // The name dialog can't be cancelled, so names must be given before play.
        assertFalse(shadowOf(names).isCancelable());
    }

    @Test
    public void bothNamesAreRequiredAndStoredUpperCasedAndTrimmed() {
        MainActivity activity = launch().get();
        Dialog names = ShadowDialog.getLatestDialog();
        EditText one = names.findViewById(R.id.edittext_player_1_name);
        EditText two = names.findViewById(R.id.edittext_player_2_name);

        // A blank name flags its own field with Required and keeps the dialog open.
        enterNames("", "bob");
        assertEquals("Required", one.getError().toString());
        enterNames("ann", "");
        assertEquals("Required", two.getError().toString());
        assertTrue(names.isShowing());

        // Surrounding spaces are dropped and names upper-cased: "  ann " becomes ANN.
        enterNames("  ann ", "bob");
        assertFalse(names.isShowing());
        assertEquals("ANN VS BOB", text(activity, R.id.textview_title));
        assertEquals("ANN's Turn", text(activity, R.id.textview_person_details));
    }

    @Test
    public void movesAlternateMarksAndPlayedCellsStopTakingTaps() {
        MainActivity activity = startGame();

        // The first player marks with ic_round and the second with ic_cross; a marked cell stops
        // being clickable.
        play(activity, 11);
        assertEquals(R.drawable.ic_round, image(activity, R.id.ib_11));
        assertEquals("BOB's Turn", text(activity, R.id.textview_person_details));
        assertFalse(activity.findViewById(R.id.ib_11).isClickable());

        play(activity, 12);
        assertEquals(R.drawable.ic_cross, image(activity, R.id.ib_12));
        assertEquals("ANN's Turn", text(activity, R.id.textview_person_details));
    }

    @Test
    public void playerTwoWinsShowsTheLineResetsAndClosesAfterTwoSeconds() {
        MainActivity activity = startGame();

        // Moves alternate ANN, BOB: BOB takes 12, 22 and 32, the middle column, on the sixth move.
        play(activity, 11, 12, 21, 22, 33, 32);
        assertEquals("Woohoo BOB won the match..!!", results().get(0));
        assertEquals("Press Refresh to Play again..!", text(activity, R.id.textview_person_details));
        int winLight = activity.getResources().getColor(R.color.winLight);
        assertEquals(winLight, ((ColorDrawable) activity.findViewById(R.id.ib_22).getBackground()).getColor());
        // The board is reset at once while the dialog is still up: images cleared, i1 back to 5,
        // turn back to 0, cells clickable again.
        assertEquals(android.R.color.transparent, image(activity, R.id.ib_11));
        assertEquals(5, activity.i1);
        assertEquals(0, activity.turn);
        assertTrue(activity.findViewById(R.id.ib_11).isClickable());

        Dialog result = ShadowDialog.getLatestDialog();
        // After two seconds of main-looper time the dialog closes, the win flag clears and the lit
        // cell gets its bg_button_even background back.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(result.isShowing());
        assertFalse(activity.isWinner);
        assertEquals("ANN's Turn", text(activity, R.id.textview_person_details));
        assertEquals(R.drawable.bg_button_even,
                shadowOf(activity.findViewById(R.id.ib_22).getBackground()).getCreatedFromResId());
    }

    @Test
    public void middleRowWinOpensOneResultNamingPlayerOne() {
        MainActivity activity = startGame();

        // ANN takes 21, 22 and 23 on the fifth move; the list holds exactly one result, so one win
        // opens one dialog.
        play(activity, 21, 11, 22, 12, 23);
        assertEquals(List.of("Woohoo ANN won the match..!!"), results());
        assertEquals("Press Refresh to Play again..!", text(activity, R.id.textview_person_details));
    }

    @Test
    public void eachOfTheEightLinesWinsAndMixedMarksDoNot() {
        MainActivity activity = startGame();

        // Cells are numbered 1 to 9 row by row: three rows, three columns and two diagonals; win()
        // returns the winning cells as digits.
        for (String line : new String[]{"123", "456", "789", "147", "258", "369", "159", "357"}) {
            activity.resetAll();
            for (char cell : line.toCharArray()) {
                // Digit minus '0' gives the cell number, e.g. '5' gives 5 and field i5.
                setCell(activity, cell - '0', 0);
            }
            assertEquals(line, activity.win());
        }
        activity.resetAll();
        // Two cells with code 0 and the third with code 1 make no line.
        setCell(activity, 1, 0);
        setCell(activity, 2, 0);
        setCell(activity, 3, 1);
        assertEquals("NO WINNER", activity.win());
    }

    private static void setCell(MainActivity activity, int cell, int code) {
        try {
            // Writes the field named i1 to i9 by reflection; a missing field becomes an
            // AssertionError so the test fails.
            MainActivity.class.getDeclaredField("i" + cell).setInt(activity, code);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void nineMovesWithNoLineAreADrawButALineOnTheNinthIsAWin() {
        MainActivity activity = startGame();

        // ANN holds 11, 13, 21 and 32 and BOB holds 12, 22, 23 and 31, and neither has a line.
        play(activity, 11, 12, 13, 22, 21, 23, 32, 31);
        // The layout switch is pressed mid-game; the ninth move after it still ends the game as a
        // draw.
        activity.findViewById(R.id.button_change_layout).performClick();
        play(activity, 33);
        assertEquals(List.of("Opps.. Nobody won the game Play Again..!!"), results());
        assertEquals(0, activity.turn);
        assertEquals(android.R.color.transparent, image(activity, R.id.ib_11));

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Same opening but BOB takes 33, so ANN's ninth move, 31, completes the left column 11,
        // 21, 31 and counts as a win, not a draw.
        play(activity, 11, 12, 13, 22, 21, 23, 32, 33, 31);
        assertEquals("Woohoo ANN won the match..!!", results().get(1));
        // Two results in all, the draw and the win, so a full board with a line opens no draw
        // dialog as well.
        assertEquals(2, results().size());
    }

    @Test
    public void refreshStartsANewGame() {
        MainActivity activity = startGame();
        play(activity, 11, 12);

        activity.findViewById(R.id.button_refresh).performClick();
        assertEquals(android.R.color.transparent, image(activity, R.id.ib_11));
        assertTrue(activity.findViewById(R.id.ib_11).isClickable());
        // Refresh restores each cell's start value: 5 for i1 and 6 for i2.
        assertEquals(5, activity.i1);
        assertEquals(6, activity.i2);
        assertEquals("ANN's Turn", text(activity, R.id.textview_person_details));
    }

    @Test
    public void adBannerHearsTheFailedLoadAndFollowsTheLifecycle() {
        ActivityController<MainActivity> controller = launch();
        // Runs the banner's posted load, whose failure the activity's listener logs under
        // HAYAN_INFO.
        ShadowLooper.idleMainLooper();

        assertTrue(ShadowLog.getLogsForTag("HAYAN_INFO").stream()
                .anyMatch(log -> log.msg.startsWith("Add is not loaded")));
        // Runs pause, resume, pause, stop and destroy in that order; the test fails if any of
        // these callbacks throws.
        controller.pause().resume().pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
    }

    @Test
    public void networkIsAvailableOnlyWhileConnected() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric starts with a connected active network.
        assertTrue(MainActivity.isNetworkAvailable(context));

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the check reports false.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(MainActivity.isNetworkAvailable(context));
    }
}
