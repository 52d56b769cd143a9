package stubserver;

/** Courses endpoints (data/courses.json). */
class CoursesRoutes {

    static void register(ApiServer server) {
    }
}
