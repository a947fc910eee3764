/*
 * Runs the shake-to-draw lottery screen. A click on the hand image or a strong enough motion
 * reading calls triggerShake, which checks the user's remaining chances. It then plays the shake
 * animation and starts the lottery in the hosting activity. When the animation ends,
 * onAnimationEnd chains a fade-out and fade-in of the hand and shows the light image, and the
 * shaking flag stays set until a dialog dismissal clears it. initialize must run first, because it
 * creates the timer, the sound pool and every child view reference the other methods use. A timer
 * task can then cycle recent winners through the view switcher.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.activities.ShakeMainActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import unnamed.AppPrefs;
import unnamed.RecordItem;
import unnamed.ShakeHandler;
import unnamed.ShakeTimerTask;
import unnamed.SoundPlayHandler;
import unnamed.UserInfo;

public class OverviewShakeView
        extends RelativeLayout
        implements DialogInterface.OnDismissListener, SensorEventListener, View.OnClickListener, Animation.AnimationListener, CompoundButton.OnCheckedChangeListener {

    private Context context;
    protected boolean soundEnabled = true;
    private Handler handler;
    /**
     * Set by a successful triggerShake and cleared only in onDismiss; while true, no new shake
     * starts and resetView does nothing.
     */
    private boolean shaking;
    private Animation shakeAnimation;
    /**
     * Decaying sum of changes in acceleration magnitude from onSensorChanged; a value above 6
     * starts a shake.
     */
    private float shakeForce;
    private ShakeMainActivity activity;
    private Animation lightAnimation;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    private Vibrator vibrator;
    private ImageView lightImage;
    private Bitmap lightBitmap;
    private ImageView handImage;
    private ViewSwitcher viewSwitcher;
    /**
     * Only set by setWinners with a non-empty list, so showNextWinner can take a modulo of its
     * size.
     */
    protected List<RecordItem> winners = null;
    private CheckBox soundSwitch;
    /**
     * Stream stopped when the shake animation ends and adjusted by the sound switch; it is written
     * only through setSoundStreamId.
     */
    private int soundStreamId;
    private SoundPool soundPool;
    /**
     * Null before initialize and after cancelTimer, and setWinners schedules nothing while it is
     * null.
     */
    private Timer timer;
    /**
     * Set once initialize has found all child views; setWinners requires it.
     */
    private boolean ready;
    /**
     * Holds 10 only until initialize sets both magnitudes to standard gravity, 9.80665.
     */
    private float lastAcceleration = 10.0F;
    private float currentAcceleration;
    /**
     * Maps key 1 to the sample id returned by SoundPool.load for the shake sound.
     */
    public Map<Integer, Integer> soundIds = new HashMap<Integer, Integer>();
    Handler shakeHandler;
    /**
     * Grows by one per showNextWinner call; the list position is this value modulo the list size.
     */
    private int winnerIndex;
    private boolean paused;
    private boolean disabled;

    public OverviewShakeView(Context context) {
        super(context);
        // Both handlers get this view, so messages posted to them act on its state.
        handler = new ShakeHandler(this);
        shakeHandler = new SoundPlayHandler(this);
        this.context = context;
    }

    public OverviewShakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new ShakeHandler(this);
        shakeHandler = new SoundPlayHandler(this);
        this.context = context;
    }

    public OverviewShakeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        handler = new ShakeHandler(this);
        shakeHandler = new SoundPlayHandler(this);
        this.context = context;
    }

    /**
     * These static accessors expose private state to code that holds a reference to the view.
     */
    public static int getSoundStreamId(OverviewShakeView shakeView) {
        return shakeView.soundStreamId;
    }

    public static SoundPool getSoundPool(OverviewShakeView shakeView) {
        return shakeView.soundPool;
    }

    public static Handler getHandler(OverviewShakeView shakeView) {
        return shakeView.handler;
    }

    /**
     * Hides and unloads the light image and restores the closed-hand drawable, but only when no
     * shake is in progress.
     */
    public static void resetView(OverviewShakeView shakeView) {
        if (!shakeView.shaking) {
            shakeView.lightImage.clearAnimation();
            shakeView.lightImage.setVisibility(View.INVISIBLE);
            // The bitmap is detached from the ImageView before recycle, so the view never draws a
            // recycled bitmap.
            if ((shakeView.lightBitmap != null) && (!shakeView.lightBitmap.isRecycled())) {
                shakeView.lightImage.setImageBitmap(null);
                shakeView.lightBitmap.recycle();
            }
            shakeView.handImage.setImageResource(R.drawable.hand_shake);
        }
    }

    public static void setSoundStreamId(OverviewShakeView shakeView, int streamId) {
        shakeView.soundStreamId = streamId;
    }

    public static boolean isShaking(OverviewShakeView shakeView) {
        return shakeView.shaking;
    }

    private void triggerShake() {
        // A paused or disabled view, or a shake already running, ignores both clicks and motion.
        if ((!this.paused) && (!this.shaking) && (!this.disabled)) {
            // The phone vibrates even when the user has no chance left and only the text dialog
            // follows.
            this.vibrator.vibrate(500L);
            UserInfo userInfo = UnicomApp.getInstance().getUserInfo();
            // A missing user or a chance count of zero or less shows the text dialog and leaves
            // shaking false.
            if ((userInfo == null) || (userInfo.lotteryChance <= 0)) {
                this.activity.showTextDialog();
                return;
            }
            ShakeMainActivity.doNothing();
            // Set before the animation starts, so further sensor events during the shake cannot
            // trigger again.
            this.shaking = true;
            this.activity.dismissPrizeDialog();
            this.handImage.setImageResource(R.drawable.hand_shake);
            this.lightImage.setVisibility(View.INVISIBLE);
            this.lightImage.clearAnimation();
            this.handImage.startAnimation(this.shakeAnimation);
            // The action bar's back flag stays enabled for the length of the shake animation;
            // onAnimationEnd switches it off.
            UnicomApp.getInstance().setActionBarBackEnabled(true);

            // Message 1 goes to the sound handler after 10 ms; onAnimationEnd removes any still
            // pending when the shake ends.
            shakeHandler.sendEmptyMessageDelayed(1, 10L);
            this.activity.startLottery();
        }
    }

    public static void onShakeCompleted(OverviewShakeView shakeView) {
        shakeView.activity.showImageDialog();
    }

    public static void showNextWinner(OverviewShakeView shakeView) {
        // The modulo cycles the list, so with 3 winners index 4 shows item 1.
        RecordItem r = shakeView.winners.get(shakeView.winnerIndex % shakeView.winners.size());

        // Joins the start time and priority with an ideographic space, U+3000.
        String s = new StringBuilder(String.valueOf(r.startTime)).append("\u3000").append(r.priority).toString();

        // The hidden child of the switcher is filled before showNext animates it in with the
        // top_in and bottom_out animations.
        TextView textView = (TextView) shakeView.viewSwitcher.getNextView();
        textView.setText(s);
        shakeView.viewSwitcher.showNext();
        shakeView.winnerIndex = (1 + shakeView.winnerIndex);
    }

    public final int getVolume() {
        AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        // Reads the ringer stream volume, and returns 0 while the sound switch is off.
        int i = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        if (!this.soundEnabled) {
            i = 0;
        }
        return i;
    }

    public final void cancelTimer() {
        if (this.timer != null) {
            // A cancelled Timer cannot take new tasks, so the field is cleared and later
            // setWinners calls schedule nothing.
            this.timer.cancel();
            this.timer = null;
        }
    }

    /**
     * Must run after the layout is inflated, since it looks up children by id. It must also
     * precede clicks, sensor events and setWinners, which use the fields set here.
     */
    public final void initialize(ShakeMainActivity activity) {
        timer = new Timer();
        this.activity = activity;
        // Allows up to five simultaneous streams.
        soundPool = new SoundPool(5, 1, 5);

        this.soundIds.put(1, this.soundPool.load(this.context, R.raw.shake, 1));
        this.vibrator = ((Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE));
        this.handImage = ((ImageView) findViewById(R.id.shake));
        this.shakeAnimation = AnimationUtils.loadAnimation(this.context, R.anim.dice_container_shake);
        this.shakeAnimation.setAnimationListener(this);
        this.lightAnimation = AnimationUtils.loadAnimation(this.context, R.anim.dice_container_open);
        this.lightAnimation.setAnimationListener(this);
        this.fadeInAnimation = AnimationUtils.loadAnimation(this.context, R.anim.fade_in);
        this.fadeInAnimation.setAnimationListener(this);
        this.fadeOutAnimation = AnimationUtils.loadAnimation(this.context, R.anim.fade_out);
        this.fadeOutAnimation.setAnimationListener(this);
        this.lightImage = ((ImageView) findViewById(R.id.light));

        this.soundSwitch = ((CheckBox) findViewById(R.id.sound_switch));
        this.soundSwitch.setOnCheckedChangeListener(this);
        // The saved preference sets both the flag and the checkbox; setChecked may fire
        // onCheckedChanged and write the same value back.
        this.soundEnabled = AppPrefs.shakeVoice.get();
        this.soundSwitch.setChecked(this.soundEnabled);

        this.lightImage.setVisibility(View.INVISIBLE);
        this.viewSwitcher = ((ViewSwitcher) findViewById(R.id.view_switcher));
        Animation inAnimation = AnimationUtils.loadAnimation(this.context, R.anim.top_in);
        this.viewSwitcher.setInAnimation(inAnimation);
        Animation outAnimation = AnimationUtils.loadAnimation(this.context, R.anim.bottom_out);
        this.viewSwitcher.setOutAnimation(outAnimation);

        this.handImage.setOnClickListener(this);

        ready = true;
        // Both magnitudes start at standard gravity, so a first reading from a device at rest
        // gives a change near zero.
        currentAcceleration = 9.80665F;
        this.lastAcceleration = 9.80665F;
    }

    public final void setWinners(List<RecordItem> winners) {
        // A null or empty list, or a call before initialize or after cancelTimer, changes nothing.
        if ((winners != null) && (winners.size() > 0) && (this.timer != null) && (this.ready)) {
            this.winners = winners;
            // Runs the timer task at once and then every 10 seconds; each accepted call schedules
            // another task on the same timer.
            this.timer.schedule(new ShakeTimerTask(this), 0L, 10000L);
        }
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }

    public final boolean isShaking() {
        return this.shaking;
    }

    public final void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The shake's end stops the sound, fades the hand out and shows the light. The fade-out's
        // end then swaps in the open hand and fades it in. Other animations end with no action.
        if (animation == this.shakeAnimation) {
            shakeHandler.removeMessages(1);
            soundPool.stop(soundStreamId);
            handImage.startAnimation(fadeOutAnimation);
            // Posts message 2 to the main handler 500 ms after the shake ends.
            handler.sendEmptyMessageDelayed(2, 500L);

            // Decoded fresh on each shake, and resetView recycles it.
            lightBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.light);
            lightImage.setImageBitmap(lightBitmap);
            lightImage.setVisibility(View.VISIBLE);
            lightImage.startAnimation(lightAnimation);
            UnicomApp.getInstance().setActionBarBackEnabled(false);
        } else if (animation == fadeOutAnimation) {
            handImage.setImageResource(R.drawable.hand_open);
            handImage.startAnimation(fadeInAnimation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener only reacts to the sound switch, whose state is saved to preferences in
        // either branch.
        if (buttonView.getId() == R.id.sound_switch) {
            if (isChecked) {
                soundEnabled = true;
                // Scales the ringer volume down by 7: a ringer volume of 7 gives 1.0 and 3 gives
                // about 0.43.
                float volume = getVolume() / 7.0F;
                soundPool.setVolume(soundStreamId, volume, volume);
            } else {
                AppPrefs.monthAlarm.get();
                soundEnabled = false;
                soundPool.setVolume(soundStreamId, 0, 0);
            }

            AppPrefs.shakeVoice.set(Boolean.valueOf(soundEnabled));
        }
    }

    @Override
    public void onClick(View view) {
        triggerShake();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Any dialog dismissal ends the shake cycle, so the next click or motion can start a new
        // one.
        paused = false;
        shaking = false;

        if (!this.shaking) {
            handler.sendEmptyMessageDelayed(1, 50L);
        } else {
            lightImage.setVisibility(View.GONE);
        }

        activity.refreshPoints();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        lastAcceleration = currentAcceleration;
        // Length of the three-axis sensor vector; for example, (0, 0, 9.8) gives 9.8.
        currentAcceleration = ((float) Math.sqrt(x * x + y * y + z * z));
        float delta = currentAcceleration - lastAcceleration;
        // Each step keeps 90% of the old force and adds the new change. From rest, a jump in
        // magnitude from 9.8 to 17 gives a force of 7.2, which passes the threshold of 6. Slow
        // drifts decay away.
        shakeForce = 0.9F * shakeForce + delta;

        if ((shakeForce > 6.0F) && (!shaking)) {
            triggerShake();
        }
    }
}
