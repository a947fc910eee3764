// Stand-in for the Cocos Play engine host (not rebuilt): its proxy activity, which would load the
// plugin package named by the "extra.dex.path" extra. Here it is a plain activity that loads nothing.
package com.cyledor.cocosplay;

import android.app.Activity;

public class CocosProxyActivity extends Activity {
}
