package unnamed;

/**
 * The signed-in user as the old version keeps it app-wide: account fields from the login answer,
 * profile fields from the account detail, and the lottery counters from the prize answers.
 */
public final class UserInfo {

    public String id;
    public String username;
    public String nickname;
    /** 1 male, 2 female. */
    public int gender;
    public String wobean;
    public String createdAt;
    public String zteUa;
    public String zteUaInfo;
    public String zteLevel;
    public String avatarUrl;
    public String mood;
    public String mobile;
    public String level;
    public String woLevel;
    public int empiric;
    public int score;
    public int upgradePercent;
    public int lotteryChance;
    public String lotteryHint;
}
