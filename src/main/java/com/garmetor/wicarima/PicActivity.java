/*
 * Shows a full-screen poster picked by the static key MyPreference.currentScreen, then sends the
 * user on to a follow-up activity. onCreate inflates the layout and calls setupViews. setupViews
 * finds the two image views, has loadPoster put one of three bundled drawables into the large one
 * with Glide, and wires both click handlers. loadPoster and both handlers switch on that same key,
 * so it must be set before this activity starts. The close button maps each known key to its next
 * screen and finishes this one; back is swallowed.
 */
package com.garmetor.wicarima;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Keeps no state besides the two views; every decision it makes comes from static fields read from
 * other classes.
 */
public class PicActivity extends AppCompatActivity {
    /**
     * fullImage shows the poster and takes the forward tap; closeImage is the close control.
     */
    private ImageView fullImage, closeImage;

    /**
     * Looks up the views, loads the poster, then attaches listeners, so a tap can only arrive
     * after both views exist.
     */
    private void setupViews() {
        fullImage = findViewById(R.id.full_img);
        closeImage = findViewById(R.id.close_img);

        // Must come after fullImage is assigned, because Glide is given fullImage as its target.
        loadPoster(MyPreference.currentScreen);
        fullImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the branch, so the counter is 5 whichever screen follows.
                MyPreference.clickCount = 5;
                // "mainacti" opens SumitoraActivity without finishing, so this poster stays on the
                // back stack. Every other key, including ones loadPoster does not know, goes
                // through MainActivity.handlePosterClick and then finishes. currentScreen must not
                // be null here, or equals throws.
                if (MyPreference.currentScreen.equals("mainacti")) {
                    startActivity(new Intent(PicActivity.this, SumitoraActivity.class));
                } else {
                    MainActivity.handlePosterClick(PicActivity.this);
                    finish();
                }
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each case starts its screen and then finishes. A key with no case drops out of
                // the switch, so the tap does nothing, and since back is ignored the poster stays
                // up.
                switch (MyPreference.currentScreen) {
                    case "start_more_guide":
                        startActivity(new Intent(PicActivity.this, GintadActivity.class));
                        finish();
                        break;
                    case "mainacti":
                        startActivity(new Intent(PicActivity.this, SumitoraActivity.class));
                        finish();
                        break;
                    case "centeracti":
                        startActivity(new Intent(PicActivity.this, SunetinoActivity.class));
                        finish();
                        break;
                    case "start_speak_sound":
                        startActivity(new Intent(PicActivity.this, SaritanaActivity.class));
                        finish();
                        break;
                    // Both language keys reopen DutemaActivity with the name and heading held in
                    // LimatonActivity's static fields, so those fields must still hold the last
                    // values chosen there.
                    case "select_hindi":
                        startActivity(new Intent(PicActivity.this, DutemaActivity.class)
                                .putExtra("name", LimatonActivity.dataName)
                                .putExtra("upper", LimatonActivity.upperText)
                        );
                        finish();
                        break;
                    case "select_english":
                        startActivity(new Intent(PicActivity.this, DutemaActivity.class)
                                .putExtra("name", LimatonActivity.dataName)
                                .putExtra("upper", LimatonActivity.upperText)
                        );
                        finish();
                        break;
                    // The three start_btn keys reopen LimatonActivity with a fixed data name and a
                    // heading string. For example, "start_btn_six" sends "datasix" with the text
                    // of R.string.btn_five.
                    case "start_btn_six":
                        startActivity(new Intent(PicActivity.this, LimatonActivity.class)
                                .putExtra("name", "datasix")
                                .putExtra("upper", getResources().getString(R.string.btn_five))
                        );
                        finish();
                        break;
                    case "start_btn_two":
                        startActivity(new Intent(PicActivity.this, LimatonActivity.class)
                                .putExtra("name", "datatwo")
                                .putExtra("upper", getResources().getString(R.string.btn_one))
                        );
                        finish();
                        break;
                    case "start_btn_four":
                        startActivity(new Intent(PicActivity.this, LimatonActivity.class)
                                .putExtra("name", "datafour")
                                .putExtra("upper", getResources().getString(R.string.btn_three))
                        );
                        finish();
                        break;
                    // Leaving from the exit poster continues to AlomasActivity.
                    case "exitacti":
                        startActivity(new Intent(PicActivity.this, AlomasActivity.class));
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * Chooses one of three bundled posters for the key and hands it to Glide, which loads it into
     * fullImage asynchronously. Several keys share a drawable, e.g. "start_more_guide",
     * "start_btn_two" and "exitacti" all use poster three.
     */
    private void loadPoster(String screenName) {
        Bundle extras = PicActivity.this.getIntent().getExtras();
        // A switch on a String throws NullPointerException when the key is null, so currentScreen
        // must be set before onCreate runs.
        switch (screenName) {
            case "start_more_guide":
                Glide.with(PicActivity.this).load(R.drawable.inter_poster_three).into(fullImage);
                break;
            case "mainacti":
                Glide.with(PicActivity.this).load(R.drawable.inter_poster_one).into(fullImage);
                break;
            case "centeracti":
                Glide.with(PicActivity.this).load(R.drawable.inter_poster_two).into(fullImage);
                break;
            case "start_speak_sound":
                Glide.with(PicActivity.this).load(R.drawable.inter_poster_two).into(fullImage);
                break;
            case "select_hindi":
                if (extras != null) {
                    extras.getString("name");
                    extras.getString("upper");
                }
                Glide.with(PicActivity.this).load(R.drawable.inter_poster_one).into(fullImage);
                break;
            case "select_english":
                if (extras != null) {
                    extras.getString("name");
                    extras.getString("upper");
                }
                Glide.with(PicActivity.this).load(R.drawable.inter_poster_two).into(fullImage);
                break;
            case "start_btn_six":
                if (extras != null) {
                    extras.getString("name");
                    extras.getString("upper");
                }
                Glide.with(PicActivity.this).load(R.drawable.inter_poster_two).into(fullImage);
                break;
            case "start_btn_two":
                if (extras != null) {
                    extras.getString("name");
                    extras.getString("upper");
                }
                Glide.with(PicActivity.this).load(R.drawable.inter_poster_three).into(fullImage);
                break;
            case "start_btn_four":
                if (extras != null) {
                    extras.getString("name");
                    extras.getString("upper");
                }
                Glide.with(PicActivity.this).load(R.drawable.inter_poster_one).into(fullImage);
                break;
            case "exitacti":
                Glide.with(PicActivity.this).load(R.drawable.inter_poster_three).into(fullImage);
                break;
            // Unknown keys load nothing, and the view keeps whatever the layout gave it.
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored; the poster is left through the close button.
    }

    /**
     * setContentView must precede setupViews, since findViewById returns null until the layout is
     * inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_____photos);
        setupViews();
    }
}
