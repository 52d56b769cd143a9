package stubserver;

/** About endpoints (data/about.json). */
class AboutRoutes {

    static void register(ApiServer server) {
    }
}
