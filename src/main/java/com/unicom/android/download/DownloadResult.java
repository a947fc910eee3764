/*
 * Plain holder for a product's download result code, description and URL, with a toString that
 * lists all four fields.
 */
package com.unicom.android.download;

public class DownloadResult {

    public String productId;
    
    public int result;
    
    public String desc;
    
    public String downloadUrl;

    @Override
    public String toString() {
        return "productId : [" + productId
                + "], result : [" + result
                + "], desc : [" + desc
                + "], downloadUrl : [" + downloadUrl + "]";                
    }
    
}
