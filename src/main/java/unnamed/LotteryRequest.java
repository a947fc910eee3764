package unnamed;

/** Parameters of UnicunApi.drawLottery; no caller sets its fields. */
public class LotteryRequest {
}
