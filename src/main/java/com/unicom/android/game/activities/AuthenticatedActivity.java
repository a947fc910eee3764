/*
 * Base for activities with a sliding side menu that also track whether they are stopped. Both
 * onCreate and onNewIntent rebuild the menu through setupMenu. It puts a fresh MoreFragment in the
 * behind view and posts a ReadyOnResumeRunnable to the main-thread handler. The public stopped
 * flag is set by onStop and onSaveInstanceState, and cleared by onStart, onResume and
 * onActivityResult.
 */
package com.unicom.android.game.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentTransaction;

import com.unicom.android.game.R;
import com.unicom.android.game.sliding.SlidingFragmentActivity;
import com.unicom.android.game.sliding.SlidingMenu;

import unnamed.MoreFragment;
import unnamed.ReadyOnResumeRunnable;

/**
 *         已验证的
 */
public abstract class AuthenticatedActivity extends
    SlidingFragmentActivity {

    public AuthenticatedActivity() {

    }

    /**
     * The menu is reset before it is configured, so repeated calls from onNewIntent start clean
     * instead of stacking settings. addMenu is only handed on to the posted runnable.
     */
    private void setupMenu(boolean addMenu) {

        setBehindContentView(getLayoutInflater().inflate(
                R.layout.menu_frame, null));

        SlidingMenu sm = getSlidingMenu();
        sm.reset();
        sm.setup();
        sm.setBehindOffset(0.35f);
        sm.setShadowDrawable(R.drawable.shadow_right);
        sm.setTouchMode(1);
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        final MoreFragment menuFragment = new MoreFragment();
        transaction.replace(R.id.menu_frame, menuFragment);
        transaction.commit();

        sm.setMode(1);
        ReadyOnResumeRunnable readyOnResumeRunnable =
            new ReadyOnResumeRunnable(this, addMenu);
        mainHandler.post(readyOnResumeRunnable);
    }

    /**
     * This calls the superclass onNewIntent directly and skips this class's override. As a result,
     * the intent is not stored with setIntent and the menu is not rebuilt.
     */
    protected final void handleNewIntent(final Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * The handler is created during construction, so it exists before onCreate calls setupMenu.
     */
    protected final Handler mainHandler =
        new Handler(Looper.getMainLooper());

    public abstract void onMenuOpenChanged(final boolean open);

    protected void onActivityResult(final int requestCode,
        final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.stopped = false;

    }

    public final boolean isStopped() {
        return stopped;
    }

    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupMenu(true);
    }

    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // addMenu is false only for a launcher intent, which is ACTION_MAIN together with
        // CATEGORY_LAUNCHER. A null action or any other intent gives true.
        setupMenu(!Intent.ACTION_MAIN.equals(intent.getAction()) || !intent
                .hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    protected void onResume() {
        super.onResume();
        this.stopped = false;
    }

    protected void onSaveInstanceState(Bundle outState) {
        this.stopped = true;
        super.onSaveInstanceState(outState);
    }

    protected void onStart() {
        super.onStart();
        this.stopped = false;
    }

    protected void onStop() {
        super.onStop();
        this.stopped = true;

    }

    public boolean stopped;
}
