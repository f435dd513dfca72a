/*
 * Runs a two-player noughts-and-crosses game on a 3x3 grid of image buttons, with player names
 * entered in a dialog at startup and a banner ad. Each cell has an int field that starts at a
 * distinct value and is set to 0 for a round mark or 1 for a cross, so win() can find a line just
 * by comparing three fields. onClick places the mark for whoever playerStatus says is on turn,
 * flips playerStatus, then calls win() and, on the ninth counted click with no winner, shows the
 * draw dialog. showWinnerDialog reads playerStatus to name the winner and then calls resetAll, so
 * the next game starts while the result dialog is still up. After two seconds the dialog closes
 * and setUpButton repaints the cells.
 */
package selsaro.crossround;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView iv_refresh, iv_change_view;
    RelativeLayout mRelativeLayoutAutomatic, mRelativeLayoutFreeHand;
    ProgressDialog dialog;
    TextView mTextViewPersonName, mTextViewTitle;
    ImageButton ib11, ib12, ib13, ib21, ib22, ib23, ib31, ib32, ib33;
    /**
     * 1 means playerOne moves next and places a round mark; 2 means playerTwo moves next and
     * places a cross. Each move flips it, so right after a move it names the player who did not
     * just move.
     */
    int playerStatus = 1;
    String playerOne = "P1";
    String playerTwo = "P2";
    /**
     * Counts clicks toward the draw check in onClick, which fires when it reaches 9; resetAll sets
     * it back to 0.
     */
    int turn;
    /**
     * Cell values for the grid read row by row (i1 is ib11, i5 is ib22, i9 is ib33). The start
     * values are all different and none is 0 or 1, so no line of three can match until all three
     * cells hold the same mark.
     */
    int i1 = 5, i2 = 6, i3 = 7, i4 = 8, i5 = 9, i6 = 10, i7 = 11, i8 = 12, i9 = 13;
    /**
     * Set by win() when a line matches; each cell case in onClick ignores taps while it is true.
     */
    boolean isWinner = false;
    private int mCurrentLayout = 0;

    /**
     * Starts a new game: clears the click count, cell values, marks, backgrounds and clickability,
     * and gives the first move back to playerOne. showWinnerDialog also calls it, so it runs after
     * every result as well as on refresh.
     */
    public void resetAll() {
        turn = 0;
        i1 = 5;
        i2 = 6;
        i3 = 7;
        i4 = 8;
        i5 = 9;
        i6 = 10;
        i7 = 11;
        i8 = 12;
        i9 = 13;
        // Backgrounds alternate even and odd, so the corners and centre get the even drawable and
        // the edge cells the odd one. This also overwrites any winLight colour win() set earlier.
        ib11.setImageResource(android.R.color.transparent);
        ib11.setBackgroundResource(R.drawable.bg_button_even);
        ib12.setImageResource(android.R.color.transparent);
        ib12.setBackgroundResource(R.drawable.bg_button_odd);
        ib13.setImageResource(android.R.color.transparent);
        ib13.setBackgroundResource(R.drawable.bg_button_even);
        ib21.setImageResource(android.R.color.transparent);
        ib21.setBackgroundResource(R.drawable.bg_button_odd);
        ib22.setImageResource(android.R.color.transparent);
        ib22.setBackgroundResource(R.drawable.bg_button_even);
        ib23.setImageResource(android.R.color.transparent);
        ib23.setBackgroundResource(R.drawable.bg_button_odd);
        ib31.setImageResource(android.R.color.transparent);
        ib31.setBackgroundResource(R.drawable.bg_button_even);
        ib32.setImageResource(android.R.color.transparent);
        ib32.setBackgroundResource(R.drawable.bg_button_odd);
        ib33.setImageResource(android.R.color.transparent);
        ib33.setBackgroundResource(R.drawable.bg_button_even);
        // Cells are made non-clickable once marked, so they must be re-enabled or the new board
        // could not be played.
        enableAll();
        isWinner = false;
        playerStatus = 1;
        mTextViewPersonName.setText(playerOne + "'s Turn");
    }

    AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views and listeners must be bound before showDialog, because its button writes the names
        // into mTextViewTitle and mTextViewPersonName.
        bindWidget();
        dialog = new ProgressDialog(this);
        showDialog();
        bindWidget();
        // Runs while the name dialog is still open; once both names are entered the dialog's
        // button replaces this title with the players' names.
        mTextViewTitle.setText("WELCOME");
    }


    /**
     * Looks up the grid buttons, the two header icons and both text views, routes all their clicks
     * to this activity's onClick, and starts loading the banner ad.
     */
    private void bindWidget() {
        mTextViewPersonName = findViewById(R.id.textview_person_details);
        mTextViewTitle = findViewById(R.id.textview_title);
        ib11 = findViewById(R.id.ib_11);
        ib12 = findViewById(R.id.ib_12);
        ib13 = findViewById(R.id.ib_13);
        ib21 = findViewById(R.id.ib_21);
        ib22 = findViewById(R.id.ib_22);
        ib23 = findViewById(R.id.ib_23);
        ib31 = findViewById(R.id.ib_31);
        ib32 = findViewById(R.id.ib_32);
        ib33 = findViewById(R.id.ib_33);
        iv_refresh = findViewById(R.id.button_refresh);
        iv_change_view = findViewById(R.id.button_change_layout);
        // Every click listener is this activity, so onClick tells the sources apart with
        // v.getId().
        iv_refresh.setOnClickListener(this);
        iv_change_view.setOnClickListener(this);
        ib11.setOnClickListener(this);
        ib12.setOnClickListener(this);
        ib13.setOnClickListener(this);
        ib21.setOnClickListener(this);
        ib22.setOnClickListener(this);
        ib23.setOnClickListener(this);
        ib31.setOnClickListener(this);
        ib32.setOnClickListener(this);
        ib33.setOnClickListener(this);

        /***
         *  Advertisement initialization and loading
         * **/
        mAdView = findViewById(R.id.addView);
        // The Mobile Ads SDK is initialised here, before the first ad request is built.
        MobileAds.initialize(this);

        // Marks the emulator as a test device, so requests made from an emulator get test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mAdView.loadAd(adRequest);
        // The listener only logs the ad's lifecycle events; it does not change any game state.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                Log.i("HAYAN_INFO", "Add is loaded");
            }

            @Override
            public void onAdClosed() {

                Log.i("HAYAN_INFO", "Add is Closed");
            }

            @Override
            public void onAdFailedToLoad(int error) {

                // The error argument is the SDK's numeric failure code, appended to the log line.
                Log.i("HAYAN_INFO", "Add is not loaded" + error);
            }

            @Override
            public void onAdLeftApplication() {
                Log.i("HAYAN_INFO", "Ad left application!");
            }

            @Override
            public void onAdOpened() {
                Log.i("HAYAN_INFO", "Add is opend");
            }
        });


    }


    /**
     * Repaints all nine cells with no marks and the alternating backgrounds, resets isWinner and
     * playerStatus, and shows playerOne's turn. Unlike resetAll it leaves turn, the cell values
     * and clickability alone. It runs when the result dialog times out, to clear the highlight
     * win() painted after the board was reset.
     */
    public void setUpButton() {
        ib11.setImageResource(android.R.color.transparent);
        ib11.setBackgroundResource(R.drawable.bg_button_even);
        ib12.setImageResource(android.R.color.transparent);
        ib12.setBackgroundResource(R.drawable.bg_button_odd);
        ib13.setImageResource(android.R.color.transparent);
        ib13.setBackgroundResource(R.drawable.bg_button_even);
        ib21.setImageResource(android.R.color.transparent);
        ib21.setBackgroundResource(R.drawable.bg_button_odd);
        ib22.setImageResource(android.R.color.transparent);
        ib22.setBackgroundResource(R.drawable.bg_button_even);
        ib23.setImageResource(android.R.color.transparent);
        ib23.setBackgroundResource(R.drawable.bg_button_odd);

        ib31.setImageResource(android.R.color.transparent);
        ib31.setBackgroundResource(R.drawable.bg_button_even);
        ib32.setImageResource(android.R.color.transparent);
        ib32.setBackgroundResource(R.drawable.bg_button_odd);
        ib33.setImageResource(android.R.color.transparent);
        ib33.setBackgroundResource(R.drawable.bg_button_even);
        isWinner = false;
        playerStatus = 1;
        mTextViewPersonName.setText(playerOne + "'s Turn");
    }

    @Override
    protected void onPause() {
        // Pauses the ad view while the activity is not in the foreground; the null check covers
        // the case where the ad view was never found.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Resumes the ad view paused in onPause before the activity comes back.
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad view when the activity is destroyed.
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    /**
     * Checks three rows, three columns and two diagonals in that order and stops at the first line
     * whose three cell values are equal. It returns that line's cell numbers (1 to 9, row by row),
     * or "NO WINNER". For example, if playerOne marks ib11, ib12 and ib13, then i1, i2 and i3 are
     * all 0 and the result is "123".
     */
    public String win() {
        if (i1 == i2 && i2 == i3) {
            isWinner = true;
            ib11.setBackgroundColor(getResources().getColor(R.color.winLight));
            ib12.setBackgroundColor(getResources().getColor(R.color.winLight));
            ib13.setBackgroundColor(getResources().getColor(R.color.winLight));
            mTextViewPersonName.setText("Press Refresh to Play again..!");
            // showWinnerDialog reads playerStatus before it calls resetAll. That reset clears the
            // board and isWinner, and the highlight and message set below then land on the fresh
            // board until setUpButton repaints it.
            showWinnerDialog(0);
            return "123";
        }

        if (i4 == i5 && i5 == i6) {
            // Only this row check disables the grid first. The resetAll inside showWinnerDialog
            // then makes the cells clickable again.
            disableAll();
            isWinner = true;
            showWinnerDialog(0);
            ib21.setBackgroundColor(getResources().getColor(R.color.winLight));
            ib22.setBackgroundColor(getResources().getColor(R.color.winLight));
            ib23.setBackgroundColor(getResources().getColor(R.color.winLight));
            mTextViewPersonName.setText("Press Refresh to Play again..!");
            return "456";
        }

        if (i7 == i8 && i8 == i9) {
            isWinner = true;
            showWinnerDialog(0);
            ib31.setBackgroundColor(getResources().getColor(R.color.winLight));
            ib32.setBackgroundColor(getResources().getColor(R.color.winLight));
            ib33.setBackgroundColor(getResources().getColor(R.color.winLight));
            mTextViewPersonName.setText("Press Refresh to Play again..!");
            return "789";
        }
        if (i1 == i4 && i4 == i7) {
            showWinnerDialog(0);
            isWinner = true;
            ib11.setBackgroundColor(getResources().getColor(R.color.winLight));
            ib21.setBackgroundColor(getResources().getColor(R.color.winLight));
            ib31.setBackgroundColor(getResources().getColor(R.color.winLight));
            mTextViewPersonName.setText("Press Refresh to Play again..!");
            return "147";
        }

        if (i2 == i5 && i5 == i8) {
            showWinnerDialog(0);
            isWinner = true;
            ib12.setBackgroundColor(getResources().getColor(R.color.winLight));
            ib22.setBackgroundColor(getResources().getColor(R.color.winLight));
            ib32.setBackgroundColor(getResources().getColor(R.color.winLight));
            mTextViewPersonName.setText("Press Refresh to Play again..!");
            return "258";
        }
        if (i3 == i6 && i6 == i9) {
            isWinner = true;
            showWinnerDialog(0);
            ib13.setBackgroundColor(getResources().getColor(R.color.winLight));
            ib23.setBackgroundColor(getResources().getColor(R.color.winLight));
            ib33.setBackgroundColor(getResources().getColor(R.color.winLight));
            mTextViewPersonName.setText("Press Refresh to Play again..!");
            return "369";
        }

        if (i1 == i5 && i5 == i9) {
            isWinner = true;
            showWinnerDialog(0);
            ib11.setBackgroundColor(getResources().getColor(R.color.winLight));
            ib22.setBackgroundColor(getResources().getColor(R.color.winLight));
            ib33.setBackgroundColor(getResources().getColor(R.color.winLight));
            mTextViewPersonName.setText("Press Refresh to Play again..!");
            return "159";
        }

        // Second diagonal: the top-right, centre and bottom-left cells.
        if (i3 == i5 && i5 == i7) {
            showWinnerDialog(0);
            ib13.setBackgroundColor(getResources().getColor(R.color.winLight));
            ib22.setBackgroundColor(getResources().getColor(R.color.winLight));
            ib31.setBackgroundColor(getResources().getColor(R.color.winLight));
            mTextViewPersonName.setText("Press Refresh to Play again..!");
            return "357";
        } else {
            isWinner = false;
            return "NO WINNER";
        }


    }


    /**
     * Shows a non-cancelable dialog asking for both player names. Its own button stores the names,
     * upper-cased and trimmed, in playerOne and playerTwo and updates the title and turn text.
     */
    public void showDialog() {
        // get player name dialog view
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.layout_dialog, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // set view to alertdialog builder
        alertDialogBuilder.setView(promptsView);


        final EditText mEditTextP1 = promptsView
                .findViewById(R.id.edittext_player_1_name);

        final EditText mEditTextP2 = promptsView
                .findViewById(R.id.edittext_player_2_name);
        Button button = promptsView
                .findViewById(R.id.button);

        // With cancel turned off, back and outside taps do nothing, so the dialog's button is the
        // only way to close it.
        alertDialogBuilder.setCancelable(false);


        // create alert dialog
        final AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
        // This click handler is on a button inside the custom layout, not a dialog button, so the
        // dialog stays open until both fields pass the checks.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length check runs after trim, so a name made only of spaces is required too.
                if (mEditTextP1.getText().toString().trim().length() == 0) {
                    mEditTextP1.setError("Required");
                    mEditTextP1.requestFocus();

                } else if (mEditTextP2.getText().toString().trim().length() == 0) {
                    mEditTextP2.setError("Required");
                    mEditTextP2.requestFocus();
                } else {
                    // Upper-casing comes before trimming, so "  ann " becomes "ANN".
                    playerOne = mEditTextP1.getText().toString().toUpperCase().trim();
                    playerTwo = mEditTextP2.getText().toString().toUpperCase().trim();

                    mTextViewTitle.setText(playerOne + " VS " + playerTwo);
                    mTextViewPersonName.setText(playerOne + "'s Turn");

                    alertDialog.dismiss();
                }
            }
        });


    }


    /**
     * Shows the result for two seconds: no == 0 announces a winner and no == 1 a draw. The winner
     * is taken from playerStatus as it stands before the reset in this method.
     */
    public void showWinnerDialog(int no) {
        // get result dialog view
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.layout_details, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // set view to alertdialog builder
        alertDialogBuilder.setView(promptsView);


        final TextView mTextViewDetails = promptsView.findViewById(R.id.textview_winner_information);

        if (no == 0) {
            // Status 1 means playerTwo made the last move, so playerTwo is shown as the winner.
            // For example, after playerTwo's cross completes a line, playerStatus has just flipped
            // to 1.
            if (playerStatus == 1) {
                mTextViewDetails.setText(Html.fromHtml("<br><br>Woohoo " + "<br>" + "<b>" + playerTwo + "</b>" + "<br>won the match..!!<br><br>"));
            }
            // Status 2 means playerOne's round mark made the last move.
            if (playerStatus == 2) {
                mTextViewDetails.setText(Html.fromHtml("<br><br>Woohoo " + "<br>" + "<b>" + playerOne + "</b>" + "<br>won the match..!!<br><br>"));
            }

        }

        if (no == 1) {

            // Draw text, used when onClick counts nine clicks with no winner.
            mTextViewDetails.setText(Html.fromHtml("<br><br>Opps..<br>" + " Nobody won the game <br> Play Again..!!<br><br>"));
        }

        // The board is reset before the dialog appears, so playerStatus must already have been
        // read above.
        resetAll();
        alertDialogBuilder.setCancelable(false);


        // create alert dialog
        final AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();

        // dismiss the dialog automatically after two seconds
        final Handler handler = new Handler();
        // If the dialog is still up after the delay, it closes it and repaints the cells. That
        // clears any winLight highlight win() set after the reset.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    setUpButton();
                }
            }
        };

        // If the dialog is dismissed any other way, the pending close is cancelled so it cannot
        // run later.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.removeCallbacks(runnable);
            }
        });

        // The Handler was created on the main thread, so the runnable runs there after 2000 ms,
        // where it can touch the views.
        handler.postDelayed(runnable, 2000);


    }


    /**
     * Sends each click by view id: refresh restarts the game, each of the nine cells places the
     * current player's mark, and the change-layout icon reaches only the default case.
     */
    @Override
    public void onClick(View v) {
        // Counts the refresh and cell clicks, not the change-layout icon, which is no move. The
        // refresh case resets it through resetAll, and the draw check compares it with 9.
        if (v.getId() != R.id.button_change_layout)
            turn++;

        Log.i("HAYAN_INFo_", "STATUS" + playerStatus);
        Log.i("HAYAN_INFo_", playerOne);
        Log.i("HAYAN_INFo_", playerTwo);
        switch (v.getId()) {
            // The click count was just raised; resetAll sets it back to 0.
            case R.id.button_refresh:
                resetAll();

                break;

            // Cell ib11 (value i1). Each cell case works the same way: lock the cell, place the
            // mark for playerStatus, flip the turn, then check for a win and a draw.
            case R.id.ib_11:
                if (!isWinner) {

                    // Locking the cell stops it from being marked twice; enableAll unlocks it on
                    // reset.
                    ib11.setClickable(false);
                    if (playerStatus == 1) {
                        ib11.setImageResource(R.drawable.ic_round);

                        // Round marks store 0 and cross marks store 1, so only three equal marks
                        // can complete a line.
                        i1 = 0;
                        mTextViewPersonName.setText(playerTwo + "'s Turn");
                        playerStatus = 2;

                    } else if (playerStatus == 2) {
                        ib11.setImageResource(R.drawable.ic_cross);
                        i1 = 1;
                        mTextViewPersonName.setText(playerOne + "'s Turn");
                        playerStatus = 1;
                    }
                    // Called after the turn flips, which is why showWinnerDialog reads the winner
                    // from the opposite status.
                    win();
                    // With nine counted clicks and no line found, the board is full, so the game
                    // is a draw. On a win, the reset inside showWinnerDialog has already set turn
                    // to 0, so this check does not fire.
                    if (turn == 9)
                        if (!isWinner) {
                            turn = 0;
                            showWinnerDialog(1);
                        }
                }
                break;


            // Cell ib12, stored in i2; same steps as ib_11.
            case R.id.ib_12:

                if (!isWinner) {

                    ib12.setClickable(false);
                    if (playerStatus == 1) {
                        ib12.setImageResource(R.drawable.ic_round);
                        Log.i("HAYAN_INFo_", "TRUE");
                        mTextViewPersonName.setText(playerTwo + "'s Turn");
                        playerStatus = 2;
                        i2 = 0;


                    } else if (playerStatus == 2) {
                        ib12.setImageResource(R.drawable.ic_cross);

                        mTextViewPersonName.setText(playerOne + "'s Turn");
                        playerStatus = 1;
                        i2 = 1;

                    }
                    win();
                    if (turn == 9)
                        if (!isWinner) {
                            turn = 0;
                            showWinnerDialog(1);
                        }
                }

                break;
            // Cell ib13, stored in i3.
            case R.id.ib_13:

                if (!isWinner) {
                    ib13.setClickable(false);
                    if (playerStatus == 1) {
                        i3 = 0;
                        ib13.setImageResource(R.drawable.ic_round);
                        Log.i("HAYAN_INFo_", "TRUE");
                        mTextViewPersonName.setText(playerTwo + "'s Turn");
                        playerStatus = 2;

                    } else if (playerStatus == 2) {
                        i3 = 1;
                        ib13.setImageResource(R.drawable.ic_cross);
                        mTextViewPersonName.setText(playerOne + "'s Turn");
                        playerStatus = 1;
                    }
                    win();
                    if (turn == 9)
                        if (!isWinner) {
                            turn = 0;
                            showWinnerDialog(1);
                        }
                }
                break;
            // Cell ib21, stored in i4.
            case R.id.ib_21:

                if (!isWinner) {
                    ib21.setClickable(false);
                    if (playerStatus == 1) {
                        i4 = 0;
                        ib21.setImageResource(R.drawable.ic_round);


                        Log.i("HAYAN_INFo_", "TRUE");
                        mTextViewPersonName.setText(playerTwo + "'s Turn");
                        playerStatus = 2;

                    } else if (playerStatus == 2) {
                        ib21.setImageResource(R.drawable.ic_cross);


                        i4 = 1;
                        mTextViewPersonName.setText(playerOne + "'s Turn");
                        playerStatus = 1;
                    }
                    win();
                    if (turn == 9)
                        if (!isWinner) {
                            turn = 0;
                            showWinnerDialog(1);
                        }
                }
                break;
            // Cell ib22, the centre, stored in i5; it is part of four of the eight lines win()
            // checks.
            case R.id.ib_22:

                if (!isWinner) {
                    ib22.setClickable(false);
                    if (playerStatus == 1) {
                        i5 = 0;
                        ib22.setImageResource(R.drawable.ic_round);

                        mTextViewPersonName.setText(playerTwo + "'s Turn");
                        playerStatus = 2;

                    } else if (playerStatus == 2) {
                        i5 = 1;
                        ib22.setImageResource(R.drawable.ic_cross);
                        mTextViewPersonName.setText(playerOne + "'s Turn");
                        playerStatus = 1;
                    }
                    win();
                    if (turn == 9)
                        if (!isWinner) {
                            turn = 0;
                            showWinnerDialog(1);
                        }

                }
                break;
            // Cell ib23, stored in i6.
            case R.id.ib_23:

                if (!isWinner) {
                    ib23.setClickable(false);
                    if (playerStatus == 1) {
                        i6 = 0;
                        ib23.setImageResource(R.drawable.ic_round);
                        mTextViewPersonName.setText(playerTwo + "'s Turn");
                        playerStatus = 2;

                    } else if (playerStatus == 2) {
                        i6 = 1;
                        ib23.setImageResource(R.drawable.ic_cross);

                        mTextViewPersonName.setText(playerOne + "'s Turn");
                        playerStatus = 1;
                    }
                    win();
                    if (turn == 9)
                        if (!isWinner) {
                            turn = 0;
                            showWinnerDialog(1);
                        }
                }
                break;
            // Cell ib31, stored in i7.
            case R.id.ib_31:

                if (!isWinner) {

                    ib31.setClickable(false);
                    if (playerStatus == 1) {
                        i7 = 0;
                        ib31.setImageResource(R.drawable.ic_round);

                        Log.i("HAYAN_INFo_", "TRUE");
                        mTextViewPersonName.setText(playerTwo + "'s Turn");
                        playerStatus = 2;


                    } else if (playerStatus == 2) {
                        i7 = 1;
                        ib31.setImageResource(R.drawable.ic_cross);
                        mTextViewPersonName.setText(playerOne + "'s Turn");
                        playerStatus = 1;
                    }
                    win();
                    if (turn == 9)
                        if (!isWinner) {
                            turn = 0;
                            showWinnerDialog(1);
                        }
                }
                break;
            // Cell ib32, stored in i8.
            case R.id.ib_32:

                if (!isWinner) {

                    ib32.setClickable(false);
                    if (playerStatus == 1) {
                        i8 = 0;

                        ib32.setImageResource(R.drawable.ic_round);
                        Log.i("HAYAN_INFo_", "TRUE");
                        mTextViewPersonName.setText(playerTwo + "'s Turn");
                        playerStatus = 2;


                    } else if (playerStatus == 2) {
                        i8 = 1;

                        ib32.setImageResource(R.drawable.ic_cross);
                        mTextViewPersonName.setText(playerOne + "'s Turn");
                        playerStatus = 1;
                    }
                    win();
                    if (turn == 9)
                        if (!isWinner) {
                            turn = 0;
                            showWinnerDialog(1);
                        }
                }
                break;
            // Cell ib33, stored in i9.
            case R.id.ib_33:

                if (!isWinner) {
                    ib33.setClickable(false);
                    if (playerStatus == 1) {
                        i9 = 0;
                        ib33.setImageResource(R.drawable.ic_round);

                        Log.i("HAYAN_INFo_", "TRUE");
                        mTextViewPersonName.setText(playerTwo + "'s Turn");
                        playerStatus = 2;


                    } else if (playerStatus == 2) {
                        i9 = 1;
                        ib33.setImageResource(R.drawable.ic_cross);


                        mTextViewPersonName.setText(playerOne + "'s Turn");
                        playerStatus = 1;
                    }
                    win();
                    if (turn == 9)
                        if (!isWinner) {
                            turn = 0;
                            showWinnerDialog(1);
                        }

                }
                break;
            // Reached by the change-layout icon, which does nothing here and was also left out of
            // the click count.
            default:
                break;
        }

    }


    /**
     * Makes every cell ignore taps; used by the second-row win check.
     */
    public void disableAll() {
        ib11.setClickable(false);
        ib12.setClickable(false);
        ib13.setClickable(false);
        ib21.setClickable(false);
        ib22.setClickable(false);
        ib23.setClickable(false);
        ib31.setClickable(false);
        ib32.setClickable(false);
        ib33.setClickable(false);
    }


    /**
     * Makes every cell tappable again; resetAll calls it to undo the per-cell locks from onClick.
     */
    public void enableAll() {
        ib11.setClickable(true);
        ib12.setClickable(true);
        ib13.setClickable(true);
        ib21.setClickable(true);
        ib22.setClickable(true);
        ib23.setClickable(true);
        ib31.setClickable(true);
        ib32.setClickable(true);
        ib33.setClickable(true);
    }


    /**
     * Reports whether the device's active network is connected.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, so that case returns
        // false instead of throwing.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
