/*
 * Robolectric tests of the speech screen through its TextToSpeech lifecycle. On setup the screen
 * must request a voice-data check with request code 100, and open() answers it with a given
 * result. init() then fires the OnInitListener of the latest TextToSpeech with a status, as the
 * engine would. The shown and spoken text comes from DutemaActivity's or GintadActivity's static
 * fields, so choose() or building GintadActivity must happen before open(). The tests cover play
 * and stop, the failed check, an engine error, and shutdown on destroy.
 */
package com.garmetor.wicarima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class SaritanaActivityTest {

    /** Opens the speech screen and answers its voice-data check, as the engine would. */
    private static ActivityController<SaritanaActivity> open(int checkResult) {
        ActivityController<SaritanaActivity> screen = Robolectric.buildActivity(SaritanaActivity.class).setup();
        ShadowActivity shadow = shadowOf(screen.get());
        // This takes the next startActivityForResult request; asserting its action and request
        // code pins the request the screen must make.
        ShadowActivity.IntentForResult check = shadow.getNextStartedActivityForResult();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.getAction());
        assertEquals(100, check.requestCode);
        // Delivers the result to the screen's onActivityResult under the request's code.
        shadow.receiveResult(check.intent, checkResult, new Intent());
        return screen;
    }

    private static void choose(String text) {
        // DutemaActivity's onCreate copies "upper" into displayText and speechText and sets
        // speechSource to 1.
        Robolectric.buildActivity(DutemaActivity.class, new Intent().putExtra("upper", text)).setup();
    }

    private static TextToSpeech init(int status) {
        // Takes the most recently created TextToSpeech, which is the one the screen just opened.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(status);
        return tts;
    }

    private static String text(SaritanaActivity speech, int id) {
        return ((TextView) speech.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAndSpeaksTheChosenTextThenStops() {
        choose("Chosen text");
        SaritanaActivity speech = open(TextToSpeech.Engine.CHECK_VOICE_DATA_PASS).get();
        Button play = speech.findViewById(R.id.play);
        assertEquals("Chosen text", text(speech, R.id.tvt));
        // Play must stay unclickable until the engine reports that it is ready.
        assertFalse(play.isClickable());

        TextToSpeech tts = init(TextToSpeech.SUCCESS);
        assertEquals("Play", text(speech, R.id.play));
        assertTrue(play.isClickable());
        // Play toggles: the first click speaks and relabels the button Stop, and the second stops
        // speech and restores Play.
        play.performClick();
        assertEquals("Chosen text", shadowOf(tts).getLastSpokenText());
        assertEquals("Stop", text(speech, R.id.play));
        play.performClick();
        assertTrue(shadowOf(tts).isStopped());
        assertEquals("Play", text(speech, R.id.play));
    }

    @Test
    public void guideShowsAndSpeaksItsOwnText() {
        choose("Chosen text");
        // GintadActivity, built after choose(), sets displayText to the guide text and
        // speechSource to 0, so the guide text wins even though DutemaActivity.speechText still
        // holds "Chosen text".
        GintadActivity guide = Robolectric.buildActivity(GintadActivity.class).setup().get();
        SaritanaActivity speech = open(TextToSpeech.Engine.CHECK_VOICE_DATA_PASS).get();
        TextToSpeech tts = init(TextToSpeech.SUCCESS);
        speech.findViewById(R.id.play).performClick();
        assertEquals(guide.getString(R.string.guide_text), shadowOf(tts).getLastSpokenText());
        assertEquals(guide.getString(R.string.guide_text), text(speech, R.id.tvt));
    }

    @Test
    public void failedCheckOpensTheInstallerAndAnEngineErrorDisablesPlay() {
        // A failed check must lead to the voice-data install action.
        SaritanaActivity failed = open(TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL).get();
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(failed).getNextStartedActivity().getAction());

        SaritanaActivity unsupported = open(TextToSpeech.Engine.CHECK_VOICE_DATA_PASS).get();
        init(TextToSpeech.ERROR);
        // On an engine error, the button shows this message and cannot be clicked.
        assertEquals("Your device not supported", text(unsupported, R.id.play));
        assertFalse(unsupported.findViewById(R.id.play).isClickable());
    }

    @Test
    public void backLeavesAndStopsSpeechAndClosingShutsTheEngineDown() {
        choose("Chosen text");
        ActivityController<SaritanaActivity> screen = open(TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
        SaritanaActivity speech = screen.get();
        TextToSpeech tts = init(TextToSpeech.SUCCESS);
        speech.findViewById(R.id.play).performClick();
        RataActivityTest.click(speech, "Back");
        assertTrue(speech.isFinishing());
        assertTrue(shadowOf(tts).isStopped());
        // Finishing alone does not run onDestroy here, so the controller drives the screen to
        // destroy before the shutdown check.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(tts).isShutdown());
    }
}
