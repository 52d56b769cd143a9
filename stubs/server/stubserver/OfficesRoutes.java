package stubserver;

/** Offices endpoints (data/offices.json). */
class OfficesRoutes {

    static void register(ApiServer server) {
    }
}
