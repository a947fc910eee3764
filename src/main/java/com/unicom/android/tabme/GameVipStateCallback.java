package com.unicom.android.tabme;

/**
 * Receives the VIP state: 1 for member, 0 for non-member, -1 before any reply.
 */
public abstract interface GameVipStateCallback
{
  public abstract void onVipStateChanged(int state);
}
