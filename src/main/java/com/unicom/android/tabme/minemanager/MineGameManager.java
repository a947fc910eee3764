/*
 * Process-wide singleton that builds the game list in stages. deliverGames hands back cached games
 * when any exist; otherwise it loads installed apps once, guarded by loadingLocalApps.
 * LocalAppsListener passes those apps to requestGameList, which posts their package names.
 * MyGameListListener then either delivers the matches as list type 1 or falls back to
 * requestEditorChoice, whose listener delivers type 2. The listener classes read and write this
 * class's package-private fields directly. setListener must run before any delivery, because
 * callback is called without a null check.
 */
package com.unicom.android.tabme.minemanager;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;
import com.unicom.android.manager.appdata.AppDataCache;
import com.unicom.android.manager.managertool.AppInformation;
import com.unicom.android.network.RequestDispatcher;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class MineGameManager {
	
	/**
	 * Created by the first getInstance call; later calls ignore their context, so the first
	 * context is used for every request.
	 */
	private static MineGameManager instance;
	
	boolean loadingLocalApps=false;
	GameListCallback callback;
	int listType=0;
	ArrayList appList;
	JSONArray cachedGames;

	private Context context;

	private String[] packageNames;
	RequestStarter starter;
	RequestDispatcher dispatcher;
	
	Response.Listener responseListener=new MyGameListListener(this);

	Response.ErrorListener errorListener=new MyGameListErrorListener(this);

	private MineGameManager(Context context){
		this.context=context;
		if (appList==null){
			appList=new ArrayList();
		}
	}
	
	public static synchronized MineGameManager getInstance(Context ctx) {
        if(instance == null)
        	instance = new MineGameManager(ctx);
        return instance;
	}
	
	final void requestEditorChoice(){
		if (starter==null){
			starter=new RequestStarter();
		}
		Log.d("MineGameManager","请求推荐");
		starter.startCachedRequest(context, "wogame/editorChoice.do", true, false, null, null, new EditorChoiceListener(this),new EditorChoiceErrorListener(this));
		
	}
	
	
	
	
	public void reset(){
		if (appList!=null){
			appList.clear();
			try {
				// An empty array rather than null: the next deliverGames sees length 0 and starts
				// a fresh load.
				cachedGames=new JSONArray("[]");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		listType=0;
		loadingLocalApps=false;
	}
	
	public void setListener(GameListCallback callback){
		this.callback=callback;
	}
	
	protected void requestGameList(ArrayList list) {
		// Leave this app itself out of the reported package list
		for (int i=0;i<list.size();i++){
			AppInformation info=(AppInformation) list.get(i);
			if (info.getPackageName().equals("com.unicom.android.game")){
				list.remove(i);
			}
		}
		int length=list.size();
		packageNames = new String[length];
		for (int i = 0; i < length; i++) {
			AppInformation info = (AppInformation) list.get(i);
			packageNames[i] = info.getPackageName();
		}
		JSONArray ja = RequestUtils.toJsonArray(packageNames);
		String[] params = { "package_name_list" };
		Object[] values = new Object[] { ja };
		String jsonParam = RequestUtils.toJsonString(params, values);
		Logger2.info(jsonParam);
		// A new dispatcher is made on every call; both game-list listeners clear the started flag
		// on this latest instance.
		dispatcher=new RequestDispatcher();
		dispatcher.sendRequest(context, "wogame/myGameList.do", false, false,
				new String[] { "jsondata" }, new String[] { jsonParam },
				responseListener, errorListener);
	}
	
	public void deliverGames(){
		if (cachedGames!=null&&cachedGames.length()>0){
			callback.onGamesLoaded(cachedGames,listType);
		}else{
			if (!loadingLocalApps){
				loadingLocalApps=true;
				AppDataCache.getInstance().loadApps(context,new LocalAppsListener(this));
			}
		}
	}

}
