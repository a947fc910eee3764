package unnamed;

/** The player's profile as the battle hall reads it: the package of the game played now. */
public final class UserProfile {
    private String currentPackage = "";

    public final String getCurrentPackage() {
        return currentPackage;
    }

    public final void setCurrentPackage(String packageName) {
        currentPackage = packageName == null ? "" : packageName;
    }
}
