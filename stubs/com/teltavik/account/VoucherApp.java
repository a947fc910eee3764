// Stand-in for the account SDK's VoucherApp (com.teltavik.account): an app a voucher applies to.
package com.teltavik.account;

import java.io.Serializable;

public class VoucherApp implements Serializable {
    private static final long serialVersionUID = 1L;
    public String appId;
    public String appName;
}
