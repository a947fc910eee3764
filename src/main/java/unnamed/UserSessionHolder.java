package unnamed;

/**
 * The signed-in user's id, kept in AppPrefs.userId, and the page hosts the old API builds its
 * URIs on, each a path under the configured base URL.
 */
public final class UserSessionHolder {
    public static final Session session = new Session();
    public static final Session store = session;

    public static final HostUrl GHOME = new HostUrl("ghome/");
    public static final HostUrl CDOWN = new HostUrl("cdown/");
    public static final HostUrl AUXILIARY = new HostUrl("auxiliary/");
    public static final HostUrl TOP_DETAIL = new HostUrl("topscore/top_detail.jsp");

    public static final class Session {
        public final void setUserId(String userId) {
            AppPrefs.userId.set(userId);
        }

        public final void saveUserId(String userId) {
            AppPrefs.userId.set(userId);
        }
    }

    public static final class HostUrl {
        private final String path;

        HostUrl(String path) {
            this.path = path;
        }

        /** The base URL setting (empty when unset), a slash, then this host's path. */
        public final String getUrl() {
            String base = AppPrefs.baseUrl.get();
            if (base == null) {
                base = "";
            }
            return base.endsWith("/") ? base + path : base + "/" + path;
        }
    }
}
