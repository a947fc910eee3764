package unnamed;

/**
 * Logs whether the uniLogin upload succeeded; nothing else reacts to the result.
 */
final class SignInLogCallback implements SendCallback {
    final EventTracker owner;

    SignInLogCallback(EventTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(final boolean succeeded) {
        Logger.debug("logSignIn:[%s]", new StringBuilder(String.valueOf(succeeded)).toString());
    }
}
