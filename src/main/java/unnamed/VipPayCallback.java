package unnamed;

/** Told when a VIP payment or unsubscription went through. */
public interface VipPayCallback {
    void onResult(VipPayController controller);
}
