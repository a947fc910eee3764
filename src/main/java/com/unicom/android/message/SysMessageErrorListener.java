package com.unicom.android.message;

class SysMessageErrorListener implements com.android.a.u {
    final MessageService service;

    SysMessageErrorListener(MessageService messageService) {
        service = messageService;
    }

    @Override
    public void onErrorResponse(com.android.a.aa error) {
        // On failure only the running flag is cleared; nothing is saved.
        service.sysListRequest.setRunning(false);
    }
}
