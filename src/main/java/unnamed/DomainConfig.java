/*
 * Stores a main and an assistant server domain in preferences under keys built from domainKey. It
 * writes them only on first use and reads them back afterwards. A boolean flag stored under
 * domainKey itself marks them as saved, so a later construction with other domains keeps the
 * stored ones. With no assistant domain, the main domain is stored in its place.
 */
package unnamed;

import android.content.Context;

/**域名配置
 * */
public final class DomainConfig {
	
    public  Context context = null;
    public  String  domainKey = null;
    
    private String  mainDomain = null;
    private String  assistantDomain = null;   
    public  PreferenceStore prefs = null;
    
    private String  prefsName = "msg_domainhelper";	
    public  String  mainSuffix = "_main";
    public  String  assistantSuffix = "_assistant";
 

    public DomainConfig(final Context context,final String domainKey,final String mainDomain,final String assistantDomain)  {
    
    	this.context = context;
        this.domainKey = domainKey;
        this.mainDomain = mainDomain;
        this.assistantDomain = assistantDomain;
             
        if (prefs == null) {
        	prefs = new PreferenceStore(this.context, prefsName);
        }
         
        // Example: domainKey "push" stores the main domain under "push_main" and the assistant
        // under "push_assistant". The flag read here is "push" itself.
        if (!prefs.readBoolean(this.domainKey)) {
  	          String domain = this.mainDomain;
  	       
  	          if(this.domainKey != null && this.context != null)
  	          {
  	                prefs.putString(this.domainKey + this.mainSuffix, domain);
  	                prefs.commit();
  	                if(this.assistantDomain != null && !this.assistantDomain.equals(""))
  	                {
  	                     this.saveAssistantDomain(this.assistantDomain);
  	                }else{
  	                     this.saveAssistantDomain(this.mainDomain);
  	                }	                
  	                prefs.putBooleanTrue(this.domainKey);
  	                
  	          } else {
  	        	    // Reached when domainKey or context is null; nothing has been written for this
  	        	    // key at that point.
  	        	    throw new IllegalStateException("Cannot saveMainDomain : the value of key is nil.");
  	          }
         }
        // The second commit saves the flag written by putBooleanTrue.
        prefs.commit();
    }
    
    private void saveAssistantDomain(final String assistantDomain)  {
    	
        if(this.domainKey != null && this.context != null)
        {
                prefs.putString(this.domainKey + this.assistantSuffix, assistantDomain);
                prefs.commit();
        } else {
                throw new IllegalStateException("Cannot saveAssistantDomain : the value of key is nil.");
        }
    }

    public String getMainUrl() {
        // Returns what was stored on first use, not necessarily the domain passed to this
        // instance's constructor.
        return prefs.readString(this.domainKey + this.mainSuffix);
    }

    public String getAssistantUrl() {
        return prefs.readString(this.domainKey + this.assistantSuffix);
    }
}
