package unnamed;

/**
 * A prize winner's delivery address, as sent with a prize claim.
 */
public final class AddressInfo {

    public final String fullName;
    public final String mobile;
    public final String postCode;
    public final String address;

    public AddressInfo(String fullName, String mobile, String postCode, String address) {
        this.fullName = fullName;
        this.mobile = mobile;
        this.postCode = postCode;
        this.address = address;
    }
}
