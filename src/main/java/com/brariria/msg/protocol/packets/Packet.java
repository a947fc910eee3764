package com.brariria.msg.protocol.packets;

import org.apache.thrift.TBase;

/**
 * A push packet: its head and the Thrift struct of its body, plus the resend bookkeeping of the
 * client (allowed resends, resends done, first resend time and the current resend interval).
 */
public class Packet {
    PacketHead head;
    TBase content;
    private int mResendTimes;
    private int mResendFlag;
    private long mSendTime;
    private long mFactorTime;

    public Packet() {
        this.head = new PacketHead();
    }

    public Packet(byte order, int seq) {
        this.head = new PacketHead().setOrder(order).setSeq(seq);
    }

    public PacketHead getHead() {
        return head;
    }

    public Packet setHead(PacketHead head) {
        this.head = head;
        return this;
    }

    public TBase getContent() {
        return content;
    }

    public Packet setContent(TBase content) {
        this.content = content;
        return this;
    }

    public int getmResendTimes() {
        return mResendTimes;
    }

    public void setmResendTimes(int resendTimes) {
        this.mResendTimes = resendTimes;
    }

    public int getmResendFlag() {
        return mResendFlag;
    }

    public void mResendFlagAutoIncreasing() {
        mResendFlag++;
    }

    public long getmSendTime() {
        return mSendTime;
    }

    public void setmSendTime(long sendTime) {
        this.mSendTime = sendTime;
    }

    public long getmFactorTime() {
        return mFactorTime;
    }

    public void setmFactorTime(long factorTime) {
        this.mFactorTime = factorTime;
    }

    @Override
    public String toString() {
        return "Packet(" + head + ", " + content + ")";
    }
}
