/*
 * On a failed system-message request, clears the service's sysListRequest running flag; nothing
 * else is reported.
 */
package com.unicom.android.message;

class SysMessageErrorListener implements com.android.volley.Response.ErrorListener {
    final MessageService service;

    SysMessageErrorListener(MessageService messageService) {
        service = messageService;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        service.sysListRequest.setRunning(false);
    }
}
