/*
 * On a failed user-message request, clears the service's userListRequest running flag, which ends
 * its running state.
 */
package com.unicom.android.message;

class UserMessageErrorListener implements com.android.volley.Response.ErrorListener {
    final MessageService service;

    UserMessageErrorListener(MessageService messageService) {
        service = messageService;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        service.userListRequest.setRunning(false);
    }
}
