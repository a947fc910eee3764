package com.unicom.android.game.resource.model;

/**
 * The More and Navigation enums carry the menu entries; DownloadSource and PathSource tag a
 * download with where it was started, by a zero-padded three-digit id.
 */
public final class Dictionary {

	public enum DownloadSource {
		DEFAULT("001"), PRIVILEGE("002"), UPDATE("003"), COCOSPLAY("004"), GIFT("005");

		public final String id;

		private DownloadSource(String id) {
			this.id = id;
		}
	}

	public enum PathSource {
		DEFAULT("001"), BANNER("002"), PRIVILEGE("003"), UPDATE_MANAGE("004"), COCOSPLAY("005"), GIFT("006");

		public final String id;

		private PathSource(String id) {
			this.id = id;
		}
	}
}
