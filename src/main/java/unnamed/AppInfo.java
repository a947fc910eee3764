/*
 * A mutable record for one game product, filled field by field or from a stored ApkResource or an
 * Infomation$ProductDetail message. Each constructor fills a different subset of fields and leaves
 * the rest at Java defaults (null, 0 or false). toResultModel hands the identifying fields to
 * DownloadPaths to build a DownloadSpec, and toString writes many fields as labelled text.
 */
package unnamed;

import com.unicom.game.remoting.protos.Infomation$ProductDetail;
import com.unicom.android.game.resource.model.ApkResource;
import com.unicom.android.log.DateFormatter;
import com.unicom.game.remoting.protos.Infomation;

import java.util.List;

public final class AppInfo {

    /**
     * Formatted date text, not a timestamp; both constructors fill it through
     * DateFormatter.formatDate.
     */
    public String appDate;
    public long apkSize;
    public String appName;
    public String description;
    public String iconUrl;
    public String packageName;
    public long productId;
    public int rate;
    public String updateTime;
    public String versionCode;
    public String versionName;

    public int hasSize;

    public String noSizeInfo;

    public int price;

    public String priceInfo;

    public String sizeInfo;

    public int type;

    public String appId;

    public String supplier;

    public String category;
    public int downloadCount;
    public int isFree;
    public String freeText;
    public int promotionFlag;
    public String promotionPrice;
    public int donotFree;
    public int favoriteFlag;
    public int downloadState;
    public int platform;
    public String archivePath;
    public int rank;
    public List<String> categories;
    public List<String> screenshots;
    public int isMoreSoft;
    public DownloadProgress progress;
    /** What the game cards show beside these: badge level, position in its list, notice, features. */
    public int badge;
    public int index;
    public boolean collected;
    public NoticeInfo notice;
    public List<String> features;
    public String installedVersion;
    public long releaseTime;

    public AppInfo() {
    }

    /**
     * Copies the stored resource's fields, formatting both times with DateFormatter; the (int)
     * cast on the rate drops any fractional part.
     */
    public AppInfo(ApkResource result) {
        appDate = DateFormatter.formatDate(result.mAddTime);
        apkSize = result.mApkSize;
        appName = result.mAppName;
        description = result.mDesc;
        iconUrl = result.mIconUrl;
        packageName = result.mPackageName;
        productId = result.mProductId;
        rate = (int) result.mRate;
        updateTime = DateFormatter.formatDate(result.mUpdateTime);
        versionCode = result.mVersionName;
        versionName = result.mVersionName;
        downloadState = result.mDownloadState;
        archivePath = result.mArchiveFilePath;
    }

    /**
     * The product id string is converted to a long by ProductIdParser. Unlike the ApkResource
     * constructor, this one leaves versionName, downloadState and archivePath at their defaults.
     */
    public AppInfo(Infomation$ProductDetail productDetail) {
        productId = ProductIdParser.parse(productDetail.getProductId());
        appName = productDetail.getAppName();
        versionCode = productDetail.getVersionName();
        iconUrl = productDetail.getIconUrl();
        packageName = productDetail.getPackageName();
        apkSize = productDetail.getApkSize();
        rate = (int) productDetail.getRate();
        appDate = DateFormatter.formatDate(productDetail.getAppDate());
        updateTime = DateFormatter.formatDate(productDetail.getUpdateTime());
        description = productDetail.getDescription();
    }

    /**
     * Passes parentPath straight through to DownloadPaths.createSpec with id, names, platform,
     * versions, icon and size; fields the constructor used did not set arrive as null or 0.
     */
    public final DownloadSpec toResultModel(String parentPath) {
        return DownloadPaths.createSpec(productId, appName, packageName,
                                        platform, versionCode, versionName, parentPath, iconUrl, apkSize);
    }

    @Override
    public final String toString() {
        // Labels keep their spelling as written. isCommend and downloadnum are printed as a
        // literal 0 and promotionStart and promotionEnd as null; none of them is read from a
        // field.
        return "productId : [" + productId + "]"
                + ", name : [" + appName + "]"
                + ", icon : [" + iconUrl + "]"
                + ", rate : [" + rate + "]"
                + ", price : [" + price + "]"
                + ", supplier : [" + supplier + "]"
                + ", desc : [" + description + "]"
                + ", type : [" + type + "]"
                + ", appId : [" + appId + "]"
                + ", isCommend : [" + 0 + "]"
                + ", size : [" + apkSize + "]"
                + ", dlCount : [" + downloadCount + "]"
                + ", catagory : [" + category + "]"
                + ", priceInfo : [" + priceInfo + "]"
                + ", sizeInfo : [" + sizeInfo + "]"
                + ", nosiziInfo : [" + noSizeInfo + "]"
                + ", isFree : [" + isFree + "]"
                + ", free : [" + freeText + "]"
                + ", isPromotion : [" + promotionFlag + "]"
                + ", promPrice : [" + promotionPrice + "]"
                + ", donoteIsFree : [" + donotFree + "]"
                + ", promotionStart : [" + null + "]"
                + ", promotionEnd : [" + null + "]"
                + ", versionCode : [" + versionCode + "]"
                + ", favoriteFlag : [" + favoriteFlag + "]"
                + ", appDate : [" + appDate + "]"
                + ", downloadnum : [" + 0 + "]"
                + ", updateTime : [" + updateTime + "]";
    }
}
