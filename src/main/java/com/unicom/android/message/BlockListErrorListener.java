package com.unicom.android.message;

class BlockListErrorListener implements com.android.a.u {
    final MessageMainActivity activity;

    BlockListErrorListener(MessageMainActivity messageMainActivity) {
        activity = messageMainActivity;
    }

    @Override
    public void onErrorResponse(com.android.a.aa error) {
        error.getMessage();
        // Only the running flag is cleared; the error is not shown.
        activity.blockUserRequest.setRunning(false);
    }
}
