package com.unicom.android.message;

class UserMessageErrorListener implements com.android.a.u {
    final MessageService service;

    UserMessageErrorListener(MessageService messageService) {
        service = messageService;
    }

    /**
     * On failure only the running flag is cleared; nothing is saved.
     */
    @Override
    public void onErrorResponse(com.android.a.aa error) {
        service.userListRequest.setRunning(false);
    }
}
