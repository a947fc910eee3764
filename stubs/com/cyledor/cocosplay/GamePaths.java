// Stand-in for the Cocos Play engine host (not rebuilt): its game directory paths. The engine's
// game root is never set up here, so the root is empty and paths under it stay relative.
package com.cyledor.cocosplay;

public class GamePaths {

	public static String getRootDir() {
		return "";
	}
}
