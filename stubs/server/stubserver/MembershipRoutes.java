package stubserver;

/** Membership endpoints (data/membership.json). */
class MembershipRoutes {

    static void register(ApiServer server) {
    }
}
